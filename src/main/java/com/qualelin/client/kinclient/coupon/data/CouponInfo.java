/*
 * Holds one coupon as a list row on BaseDataInfo. Amount, discount and threshold values stay
 * strings as stored, and the validity times are strings too. Status codes for claiming and use are
 * the string codes noted beside the fields. Only couponName, selected and enabled have setters, so
 * a screen can rename a coupon and mark it picked or usable without touching the stored fields.
 */
package com.qualelin.client.kinclient.coupon.data;

import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;

/**
 * 优惠券
 */
public class CouponInfo extends BaseDataInfo {
    private String couponId;
    private String couponType; // 1 满减券 2 折扣券
    private String couponName;
    private String value;
    private String discountNum;
    private String minValue;
    private String description;
    private String useScope;
    private String startUseTime;
    private String endUseTime;
    private String getStatus; // 0 已领完 1 可领取 2 已领取
    private String useStatus; // 1 未使用 2/3 已使用 4 已过期
    private String coverPhoto;
    /**
     * Kept as a string, like value, discountNum and minValue, so no number parsing happens here.
     */
    private String discountPrice;
    /**
     * Local UI state with no link to the coupon fields, unlike getStatus and useStatus. It is
     * changed only through setSelected and setEnabled.
     */
    private boolean selected;
    private boolean enabled;

    public CouponInfo() {
    }

    /**
     * Passes the row type to BaseDataInfo so coupon rows and other row kinds can share one
     * adapter.
     */
    public CouponInfo(int dateType) {
        super(dateType);
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getValue() {
        return value;
    }

    public String getDiscountNum() {
        return discountNum;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getDescription() {
        return description;
    }

    public String getUseScope() {
        return useScope;
    }

    public String getStartUseTime() {
        return startUseTime;
    }

    public String getEndUseTime() {
        return endUseTime;
    }

    public String getGetStatus() {
        return getStatus;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
