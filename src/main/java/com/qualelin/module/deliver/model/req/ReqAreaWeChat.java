/*
 * Request holding a room code and an identity type, set through setters and null until set, for
 * the area payment page-parameter endpoint.
 */
package com.qualelin.module.deliver.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 面积补差缴费的微信小程序
 */
public class ReqAreaWeChat extends BaseReqParams {

    private String roomCode;
    private String identityType;

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/deliver/getAreaWxAppPageParam";
    }
}
