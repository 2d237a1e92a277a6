/*
 * Request parameters naming a room code for the "qualelin/app/recharge/list" endpoint.
 */
package com.qualelin.module.paycost.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class BillListParams extends BaseReqParams {

    /**
     * No getter or setter exists, so only the constructor sets this value.
     */
    private String roomCode;

    public BillListParams(String roomCode) {
        this.roomCode = roomCode;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/recharge/list";
    }
}
