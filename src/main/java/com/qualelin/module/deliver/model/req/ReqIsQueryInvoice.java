/*
 * Request parameters asking whether a room's invoice may be viewed; it holds only the room code
 * and returns its endpoint path.
 */
package com.qualelin.module.deliver.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class ReqIsQueryInvoice extends BaseReqParams {

    private String roomCode;

    public ReqIsQueryInvoice(String roomCode) {
        this.roomCode = roomCode;
    }

    @Override
    public String getUrl() {
        return "/qualelin/app/deliver/isQueryInvoice";
    }
}
