/*
 * Read-only confirmation data for booking a reservation service. It holds the chosen spec,
 * quantity, prices, merchant, the best coupon and the morning and afternoon booking windows. Price
 * and totalPrice are floats and quantity is an int, while every other value is a string with no
 * parsing here.
 */
package com.qualelin.client.kinclient.shop.data;

/**
 * 预约服务确认信息
 */
public class ReservationConfirmOrderNewInfo {
    /**
     * Unit price as a float; totalPrice is a separate value, and the class does not compute it
     * from price and quantity.
     */
    private float price;
    private String reservationId;
    private String productImage;
    private String reservationName;
    private int quantity;
    private String specId;
    private String reservationImage;
    private String specName;
    private String unit;
    /**
     * Best coupon, typed as ConfirmOrderNewInfo.OptimalCoupon so the reservation flow shares the
     * coupon model of the ordinary order confirmation.
     */
    private ConfirmOrderNewInfo.OptimalCoupon optimalCoupon;
    private float totalPrice;
    private String companyId;
    private String companyName;
    /**
     * The platform-coupon flag is a string, not a boolean, so callers compare its text.
     */
    private String isPlatformCoupon;
    private String dataScopeVal;
    /**
     * Four separate strings make up two time windows; the class does not check that a start comes
     * before its end.
     */
    private String forenoonStartTime;
    private String forenoonEndTime;
    private String afternoonStartTime;
    private String afternoonEndTime;

    public float getPrice() {
        return price;
    }

    public String getReservationId() {
        return reservationId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getReservationName() {
        return reservationName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSpecId() {
        return specId;
    }

    public String getReservationImage() {
        return reservationImage;
    }

    public String getSpecName() {
        return specName;
    }

    public String getUnit() {
        return unit;
    }

    public ConfirmOrderNewInfo.OptimalCoupon getOptimalCoupon() {
        return optimalCoupon;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIsPlatformCoupon() {
        return isPlatformCoupon;
    }

    public String getDataScopeVal() {
        return dataScopeVal;
    }

    public String getForenoonStartTime() {
        return forenoonStartTime;
    }

    public String getForenoonEndTime() {
        return forenoonEndTime;
    }

    public String getAfternoonStartTime() {
        return afternoonStartTime;
    }

    public String getAfternoonEndTime() {
        return afternoonEndTime;
    }
}
