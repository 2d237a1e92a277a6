/*
 * One page of coupons: records holds this page's items, and total is a count read from the
 * response.
 */
package com.qualelin.module.coupons.model.resp;

import java.util.List;

/**
 * 卡券分页列表
 */
public class RespCouponList {

    private List<RespCoupon> records;
    private int total;

    public List<RespCoupon> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
