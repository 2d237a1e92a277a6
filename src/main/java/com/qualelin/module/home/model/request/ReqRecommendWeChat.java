/*
 * Request with no fields of its own; getUrl returns a fixed path under the same banner endpoints
 * as the house recommendation list.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * @描述: 首页推荐微信
 */
public class ReqRecommendWeChat extends BaseReqParams {

    @Override
    public String getUrl() {
        return "qualelin/app/banner/getHouseRecommendWxAppPageParam";
    }
}
