/*
 * Read-only totals for the selected cart items: amount and count, both as strings.
 */
package com.qualelin.client.kinclient.shop.data;

/**
 * 购物车选中商品合计
 */
public class TrolleyPriceInfo {
    private String total;
    private String count;

    public String getTotal() {
        return total;
    }

    public String getCount() {
        return count;
    }
}
