/*
 * Paging request for the coupon list. pageNum and pageSize are stored as given, with no range
 * check.
 */
package com.qualelin.module.coupons.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 我的卡券列表(分页)
 */
public class ReqCouponList extends BaseReqParams {

    private int pageNum;
    private int pageSize;

    public ReqCouponList(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/cdKey/list";
    }
}
