/*
 * Paging request for expired coupons. It has the same fields as the coupon list request and
 * differs only in endpoint path.
 */
package com.qualelin.module.coupons.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 已过期卡券列表(分页)
 */
public class ReqExpiredList extends BaseReqParams {

    private int pageNum;
    private int pageSize;

    public ReqExpiredList(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/cdKey/expiredList";
    }
}
