/*
 * Request holding a room code and an identity type, both fixed in the constructor with no setters.
 * It is sent to the constant endpoint path that getUrl returns.
 */
package com.qualelin.module.myroom.model;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public final class DetailReqParams extends BaseReqParams {

    /**
     * 房屋编码
     */
    private String roomCode;
    /**
     * 身份类型
     */
    private int identityType;

    public DetailReqParams(String roomCode, int identityType) {
        this.roomCode = roomCode;
        this.identityType = identityType;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/user/getAllBindUserByRoomCode";
    }

}
