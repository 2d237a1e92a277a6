/*
 * Wraps one access token for the fastLogin request; its getUrl path, unlike its siblings', starts
 * with a slash.
 */
package com.qualelin.module.login.bean.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class LoginByPhoneParams extends BaseReqParams {
    public LoginByPhoneParams(String accessToken) {
        this.accessToken = accessToken;
    }

    private String accessToken;

    @Override
    public String getUrl() {
        return "/qualelin/app/user/fastLogin";
    }
}
