/*
 * Read-only mall advertisement: image, a skip kind, url, skip business type, business category and
 * product id.
 */
package com.qualelin.client.kinclient.shop.data;

/**
 * 商城广告
 */
public class ShopAdvInfo {
    private String advertisingImg;
    private String skipBus; // 1 业务详情 2 H5
    /**
     * Used alongside skipBus; the class does not check which of url or productId is filled for a
     * given skip kind.
     */
    private String skipUrl;
    private String skipBusType;
    private String bus_classify;
    private String productId;

    public String getAdvertisingImg() {
        return advertisingImg;
    }

    public String getSkipBus() {
        return skipBus;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public String getSkipBusType() {
        return skipBusType;
    }

    public String getBus_classify() {
        return bus_classify;
    }

    public String getProductId() {
        return productId;
    }
}
