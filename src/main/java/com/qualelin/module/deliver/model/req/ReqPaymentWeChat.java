/*
 * Same fields as ReqAreaWeChat, with a different endpoint path. Because of that, either request
 * can go through DeliverServiceImpl.getAreaWx.
 */
package com.qualelin.module.deliver.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 交付代缴费用的微信小程序
 */
public class ReqPaymentWeChat extends BaseReqParams {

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
        return "qualelin/app/deliver/getPaymentWxAppPageParam";
    }
}
