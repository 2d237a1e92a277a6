/*
 * Names the relative path of the verified-room request. The class declares no fields, so the
 * inherited JSON body serialises to an empty object.
 */
package com.qualelin.sdk.data;

import com.sdk.core.net.params.BaseRequestParams;

/**
 * 描    述: 获取当前用户验证房屋列表参数
 */
public class VerifiedRoomListParams extends BaseRequestParams {
    @Override
    public String getUrl() {
        return "qualelin/app/user/getVerifiedRoomData";
    }
}
