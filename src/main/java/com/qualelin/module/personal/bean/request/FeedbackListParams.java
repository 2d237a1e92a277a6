/*
 * Request parameters with no fields of their own; getUrl returns the endpoint path for fetching
 * the feedback list.
 */
package com.qualelin.module.personal.bean.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class FeedbackListParams extends BaseReqParams {

    @Override
    public String getUrl() {
        return "qualelin/app/feedback/getFeedBackList";
    }
}
