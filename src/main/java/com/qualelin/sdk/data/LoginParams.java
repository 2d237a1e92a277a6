/*
 * Login request carrying a mobile number and verification code; getUrl binds it to a login path
 * relative to a base not set here.
 */
package com.qualelin.sdk.data;

import com.sdk.core.net.params.BaseRequestParams;

/**
 * 描    述: 登录请求参数
 */

public class LoginParams extends BaseRequestParams {

    public String mobile;
    public String verifyCode;


    public LoginParams(String mobile, String verifyCode) {
        this.mobile = mobile;
        this.verifyCode = verifyCode;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/user/loginByVerifyCode";
    }

}
