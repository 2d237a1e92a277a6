/*
 * Holds the new avatar URL for an update request and names that request's relative endpoint path
 * through getUrl.
 */
package com.qualelin.module.owner.infomation.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class UpAvatarParams extends BaseReqParams {

    private String avatarUrl;

    public UpAvatarParams(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/user/updateAvatar";
    }
}
