/*
 * Read-only coupon record filled by deserialization. With no setters, each field holds only what
 * the response supplied.
 */
package com.qualelin.module.coupons.model.resp;

/**
 * 卡券
 */
public class RespCoupon {

    private int id;
    // 标题
    private String title;
    // 副标题
    private String subTitle;
    // 兑换码
    private String cdKey;
    // 有效期
    private String effectTime;
    // 使用规则
    private String useRule;
    // 是否已过期
    private boolean isExpired;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCdKey() {
        return cdKey;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public String getUseRule() {
        return useRule;
    }

    /**
     * The getter name adds an "is" prefix to the field name isExpired, giving isIsExpired.
     */
    public boolean isIsExpired() {
        return isExpired;
    }
}
