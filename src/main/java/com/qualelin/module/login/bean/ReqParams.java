/*
 * Holds a mobile number and verification code for a login request, with getUrl returning the
 * relative path that request uses.
 */
package com.qualelin.module.login.bean;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public final class ReqParams extends BaseReqParams {

    public ReqParams(String mobile, String verifyCode) {
        this.mobile = mobile;
        this.verifyCode = verifyCode;
    }

    private String mobile;
    private String verifyCode;

    @Override
    public String getUrl() {
        return "qualelin/app/user/loginByVerifyCode";
    }
}
