/*
 * Read-only payment info returned after an order is placed: ids, the price actually due as a
 * string, and a title.
 */
package com.qualelin.client.kinclient.shop.data;

/**
 * 下单后的支付信息
 */
public class OrderPayInfo {
    private String actualId;
    private String actualPrice;
    private String subId;
    private String title;

    public String getActualId() {
        return actualId;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getSubId() {
        return subId;
    }

    public String getTitle() {
        return title;
    }
}
