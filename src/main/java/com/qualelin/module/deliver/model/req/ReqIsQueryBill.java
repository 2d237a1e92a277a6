/*
 * Request parameters asking whether a room's bill may be viewed; it holds only the room code and
 * names its endpoint path.
 */
package com.qualelin.module.deliver.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class ReqIsQueryBill extends BaseReqParams {

    private String roomCode;

    public ReqIsQueryBill(String roomCode) {
        this.roomCode = roomCode;
    }

    @Override
    public String getUrl() {
        return "/qualelin/app/deliver/isQueryBill";
    }
}
