/*
 * Request parameters for fetching a room's invoices; it carries one room code and returns its
 * endpoint path through getUrl.
 */
package com.qualelin.module.deliver.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class ReqInvoice extends BaseReqParams {

    private String roomCode;

    public ReqInvoice(String roomCode) {
        this.roomCode = roomCode;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/deliver/getInvoice";
    }
}
