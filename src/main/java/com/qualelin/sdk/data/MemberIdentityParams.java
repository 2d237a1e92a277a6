/*
 * Request parameters carrying a room code, sent to the member-identity path that getUrl returns.
 */
package com.qualelin.sdk.data;

import com.sdk.core.net.params.BaseRequestParams;

/**
 * 描    述: 获取账号会员身份参数
 */
public class MemberIdentityParams extends BaseRequestParams {

    public String roomCode;

    public MemberIdentityParams(String roomCode) {
        this.roomCode = roomCode;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/user/getMemberIdentity";
    }
}
