/*
 * Field-less request that only names the "qualelin/app/recharge/cashier" endpoint path.
 */
package com.qualelin.module.paycost.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class PayWayParams extends BaseReqParams {

    public PayWayParams() {
    }

    @Override
    public String getUrl() {
        return "qualelin/app/recharge/cashier";
    }
}
