/*
 * Carries the fields for a request that unbinds a fellow from a room, set once through the
 * constructor, with getUrl giving the endpoint path.
 */
package com.qualelin.module.myroom.model;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class UnBindFellowReqParams extends BaseReqParams {
    /**
     * 被解绑人手机号
     */
    private String phoneNumber;
    /**
     * 房号编码
     */
    private String roomCode;
    /**
     * 房号名称
     */
    private String roomName;
    /**
     * 解绑人身份
     */
    private int identityType;

    public UnBindFellowReqParams(String phoneNumber, String roomCode, String roomName, int identityType) {
        this.phoneNumber = phoneNumber;
        this.roomCode = roomCode;
        this.roomName = roomName;
        this.identityType = identityType;
    }

    @Override
    public String getUrl() {
        // Relative path with no leading slash, so when it is passed as a Retrofit @Url it is
        // resolved against the base URL.
        return "qualelin/app/user/certification/unbindFellowRoom";
    }
}
