/*
 * Request parameters for the member identity of one room, which is given by its room code.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class MemberIdentityParams extends BaseReqParams {


    public MemberIdentityParams(String roomCode) {
        this.roomCode = roomCode;
    }

    private String roomCode;

    /**
     * The path is the same for every room code.
     */
    @Override
    public String getUrl() {
        return "qualelin/app/user/getMemberIdentity";
    }
}
