/*
 * Request for one utility payment order's details, identified by order number and transaction
 * date. Both are fixed at construction because the class has no setters.
 */
package com.qualelin.module.paycost.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 光大缴费订单详情
 */
public class ReqCebOrderDetail extends BaseReqParams {
    private String orderNo;
    private String tranDate;

    public ReqCebOrderDetail(String orderNo, String tranDate) {
        this.orderNo = orderNo;
        this.tranDate = tranDate;
    }

    @Override
    public String getUrl() {
        return "/qualelin/app/ceb/orderDetail";
    }
}
