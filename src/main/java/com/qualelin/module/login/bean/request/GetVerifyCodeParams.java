/*
 * Carries only the mobile number for a verification-code request; getUrl returns the
 * sms/getVerifyCode path tied to it.
 */
package com.qualelin.module.login.bean.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class GetVerifyCodeParams extends BaseReqParams {

    public GetVerifyCodeParams(String mobile) {
        this.mobile = mobile;
    }

    private String mobile;

    @Override
    public String getUrl() {
        return "qualelin/app/sms/getVerifyCode";
    }
}
