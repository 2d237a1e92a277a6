/*
 * Request with no fields of its own that only supplies the "qualelin/app/bill/getBillList" path.
 */
package com.qualelin.module.paycost.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class InvoiceBillParams extends BaseReqParams {


    public InvoiceBillParams() {

    }

    @Override
    public String getUrl() {
        return "qualelin/app/bill/getBillList";
    }
}
