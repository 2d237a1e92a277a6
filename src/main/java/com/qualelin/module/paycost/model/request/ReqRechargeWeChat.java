/*
 * Request for the parameters that open the property payment mini program for a room and identity
 * type. PayCostServiceImpl.getRechargeWeChat posts it and delivers a RespWeChat.
 */
package com.qualelin.module.paycost.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 物业缴费小程序
 */
public class ReqRechargeWeChat extends BaseReqParams {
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
        return "qualelin/app/recharge/getWxAppPageParam";
    }
}
