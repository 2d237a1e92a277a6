/*
 * Read-only list entry for a group-buy or flash-sale product: id, name, image, current and
 * original price, unit, group count, sales and a start and end time. Every value is a string with
 * no parsing here.
 */
package com.qualelin.client.kinclient.shop.data;

import java.util.List;

/**
 * 拼团/抢购商品列表项
 */
public class GrouponProductInfo {
    private String id;
    private String productName;
    private String imgUrl;
    private String price;
    private String originalPrice;
    private String unit;
    private String groupbuyNum;
    private String sales;
    /**
     * Times stay as strings, so any sorting or countdown by time must convert them first.
     */
    private String begTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getUnit() {
        return unit;
    }

    public String getGroupbuyNum() {
        return groupbuyNum;
    }

    public String getSales() {
        return sales;
    }

    public String getBegTime() {
        return begTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
