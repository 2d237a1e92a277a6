/*
 * Request with no fields for the topic home page; only the path is defined here.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * @描述: 视界话题
 */
public class ReqTopic extends BaseReqParams {


    @Override
    public String getUrl() {
        return "/qualelin/app/topic/homePage";
    }
}
