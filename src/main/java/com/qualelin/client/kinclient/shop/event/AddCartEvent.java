/*
 * Carries the spec id and quantity for an add-to-cart action, plus either a product id or a
 * reservation flag. Each constructor sets only its own fields, so the rest stay null or false.
 */
package com.qualelin.client.kinclient.shop.event;

public class AddCartEvent {

    public String specId;
    public String num;
    public String productId;
    public boolean isReservation;

    public AddCartEvent(String specId, String num) {
        this.specId = specId;
        this.num = num;
    }

    public AddCartEvent(String specId, String num, String productId) {
        this.specId = specId;
        this.num = num;
        this.productId = productId;
    }

    public AddCartEvent(String specId, String num, boolean isReservation) {
        this.specId = specId;
        this.num = num;
        this.isReservation = isReservation;
    }
}
