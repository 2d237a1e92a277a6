/*
 * Carries one public integer, isPay, set by the constructor.
 */
package com.qualelin.client.kinclient.order.event;

public class ChangeOrderRenewal {

    public int isPay;

    public ChangeOrderRenewal(int isPay) {
        this.isPay = isPay;
    }
}
