/*
 * Request parameters with no body fields, whose only job is to give the login endpoint path
 * through getUrl.
 */
package com.qualelin.module.base.service;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 有赞登录参数(用户由请求头token识别)
 */
public class ReqYouZanLogin extends BaseReqParams {
    @Override
    public String getUrl() {
        return "qualelin/app/youzan/login";
    }
}
