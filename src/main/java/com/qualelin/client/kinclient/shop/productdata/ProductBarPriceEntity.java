/*
 * Price bar of the detail page for group-buy or flash-sale items, extending BaseEntity. It holds a
 * type, prices, unit, start and end times, group status, current time and a countdown. Every field
 * has a getter and setter, and no value is derived from another here.
 */
package com.qualelin.client.kinclient.shop.productdata;

import com.qualelin.client.kinclient.base.BaseEntity;

/**
 * 详情-拼团/抢购价格条
 */
public class ProductBarPriceEntity extends BaseEntity {
    /**
     * Int type whose values are not defined in this class.
     */
    private int type;
    private String price;
    private String originalPrice;
    private String unit;
    private String startTime;
    private String endTime;
    /**
     * String status, of the same form as GrouponDetailInfo.groupStatus.
     */
    private String groupStatus;
    private String currentTime;
    /**
     * Long countdown stored as set; the class does not compute it from startTime, endTime or
     * currentTime, so the caller must keep it consistent with them.
     */
    private long countDownTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public long getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }
}
