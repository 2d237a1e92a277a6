/*
 * Request carrying one order id, set by the constructor, for the "/qualelin/app/ceb/orderBy"
 * endpoint.
 */
package com.qualelin.module.paycost.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 根据订单编号查询充值记录
 */
public class ReqOrderBy extends BaseReqParams {

    /**
     * The field is package-private, so other classes in this package can read or change it
     * directly, and no accessor exists.
     */
    String orderId;

    public ReqOrderBy(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String getUrl() {
        return "/qualelin/app/ceb/orderBy";
    }
}
