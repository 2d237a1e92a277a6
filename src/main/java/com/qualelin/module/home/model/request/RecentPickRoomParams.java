/*
 * Request for the recently picked room; it declares no fields, and only the path is supplied here.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * @描述: 最近选择房屋
 */
public class RecentPickRoomParams extends BaseReqParams {

    @Override
    public String getUrl() {
        return "/qualelin/app/user/getRecentPickRoom";
    }
}
