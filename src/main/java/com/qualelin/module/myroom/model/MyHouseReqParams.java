/*
 * Request with no fields of its own for the room list; only getUrl is overridden, returning a
 * fixed endpoint path.
 */
package com.qualelin.module.myroom.model;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * MyHouseReqParams
 * <p>
 * 我的房屋请求类
 */
public class MyHouseReqParams extends BaseReqParams {

    @Override
    public String getUrl() {
        return "qualelin/app/user/getMemberRoomList";
    }
}
