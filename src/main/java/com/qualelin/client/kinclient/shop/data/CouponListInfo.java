/*
 * Holds two lists of CouponInfo, one for valid and one for invalid coupons, as a Serializable
 * bean; the setters store the given list references and the getters return them, null until set.
 */
package com.qualelin.client.kinclient.shop.data;

import com.qualelin.client.kinclient.coupon.data.CouponInfo;

import java.io.Serializable;
import java.util.List;

public class CouponListInfo implements Serializable{
    private List<CouponInfo> validCoupon;
    private List<CouponInfo> invalidCoupon;

    public List<CouponInfo> getValidCoupon() {
        return validCoupon;
    }

    public void setValidCoupon(List<CouponInfo> validCoupon) {
        this.validCoupon = validCoupon;
    }

    public List<CouponInfo> getInvalidCoupon() {
        return invalidCoupon;
    }

    public void setInvalidCoupon(List<CouponInfo> invalidCoupon) {
        this.invalidCoupon = invalidCoupon;
    }
}
