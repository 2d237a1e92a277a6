/*
 * Answer returned when paying again from a saved account. The point value decides which of the
 * other fields are filled. The remaining fields carry the city and payment item needed to
 * continue.
 */
package com.qualelin.module.paycost.model;

import java.util.List;

/**
 * 用缴费记录里的账户再次缴费：point 1 需重新填写信息，2 已查到账单
 */
public class RespCebUsed {
    /**
     * An absent value parses to the int default of 0, which matches neither documented case.
     */
    private int point;
    private String cityName;
    private List<RespCebItem> resDian;//电费的缴费项目
    private RespCebItem respCebItem;//要填写信息的缴费项目
    /**
     * Typed as RespCebBill, the same result type that getCebBill returns, so the same bill screens
     * can read it.
     */
    private RespCebBill resWater;//查到的账单
    private String paymentItemId;
    private String paymentItemCode;
    private String paymentItemName;
    /**
     * filed1 to filed5 share their names with the extra fields of ReqCebBill.
     */
    private String filed1;
    private String filed2;
    private String filed3;
    private String filed4;
    private String filed5;

    public int getPoint() {
        return point;
    }

    public String getCityName() {
        return cityName;
    }

    public List<RespCebItem> getResDian() {
        return resDian;
    }

    public RespCebItem getRespCebItem() {
        return respCebItem;
    }

    public RespCebBill getResWater() {
        return resWater;
    }

    public String getPaymentItemId() {
        return paymentItemId;
    }

    public String getPaymentItemCode() {
        return paymentItemCode;
    }

    public String getPaymentItemName() {
        return paymentItemName;
    }

    public String getFiled1() {
        return filed1;
    }

    public String getFiled2() {
        return filed2;
    }

    public String getFiled3() {
        return filed3;
    }

    public String getFiled4() {
        return filed4;
    }

    public String getFiled5() {
        return filed5;
    }
}
