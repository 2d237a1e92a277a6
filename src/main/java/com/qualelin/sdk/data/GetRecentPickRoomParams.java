/*
 * Supplies the endpoint path for the request that fetches the user's recent picked room.
 */
package com.qualelin.sdk.data;

import com.sdk.core.net.params.BaseRequestParams;

/**
 * 描    述: 获取用户房屋信息
 */
public class GetRecentPickRoomParams extends BaseRequestParams {
    @Override
    public String getUrl() {
        return "qualelin/app/user/getRecentPickRoom";
    }
}
