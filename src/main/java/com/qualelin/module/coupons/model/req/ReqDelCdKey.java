/*
 * Carries only the coupon id and the delete endpoint path. The id is stored unchecked, so -1
 * passes through as is.
 */
package com.qualelin.module.coupons.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 删除卡券, id 为 -1 时清除全部已过期卡券
 */
public class ReqDelCdKey extends BaseReqParams {

    private int id;

    public ReqDelCdKey(int id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/cdKey/delete";
    }
}
