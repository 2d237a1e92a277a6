/*
 * Request parameters for a room's payment details; the constructor sets the only field, and getUrl
 * names the endpoint.
 */
package com.qualelin.module.deliver.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class ReqPayInfo extends BaseReqParams {

    /*
    根据房间Code获取计费信息
    * */
    private String roomCode;

    public ReqPayInfo(String roomCode) {
        this.roomCode = roomCode;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/deliver/getPayInfo";
    }
}
