/*
 * Minimal order list row holding only an id; with no setter, only reflection can set it.
 */
package com.qualelin.client.kinclient.order.data;

/**
 * 旧版订单列表项
 */
public class OrderInfoOld {
    private String id;

    public String getId() {
        return id;
    }
}
