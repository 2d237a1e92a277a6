/*
 * Asks for the detail of one topic, identified by the int id passed to the constructor, at a fixed
 * path.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * @描述: 话题详情
 */
public class ReqTopicDetail extends BaseReqParams {

    public ReqTopicDetail(int topicId) {
        this.topicId = topicId;
    }

    /*话题ID*/
    private int topicId;

    @Override
    public String getUrl() {
        return "qualelin/app/topic/detail";
    }
}
