/*
 * Request carrying only a room code; RoomServiceImpl.roomIsCertificateByRoomCode posts it and
 * delivers the answer to its observer as an Integer.
 */
package com.qualelin.module.myroom.model;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 查询房屋是否已有业主认证（1 已认证，0 未认证）
 */
public final class ReqCheckCertificate extends BaseReqParams {
    /**
     * 房屋编码
     */
    private String roomCode;

    public ReqCheckCertificate(String roomCode) {
        this.roomCode = roomCode;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/user/certification/roomIsCertificateByRoomCode";
    }
}
