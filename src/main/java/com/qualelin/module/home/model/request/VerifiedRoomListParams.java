/*
 * Request for the list of verified rooms; it declares no fields of its own.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * @描述: 已认证房屋列表
 */
public class VerifiedRoomListParams extends BaseReqParams {

    @Override
    public String getUrl() {
        return "qualelin/app/user/getVerifiedRoomList";
    }
}
