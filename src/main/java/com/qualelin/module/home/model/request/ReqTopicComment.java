/*
 * Asks for the comment list of one topic, identified by the int id passed to the constructor, at a
 * fixed path.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * @描述: 话题评论列表
 */
public class ReqTopicComment extends BaseReqParams {

    public ReqTopicComment(int topicId) {
        this.topicId = topicId;
    }

    /*话题ID*/
    private int topicId;

    @Override
    public String getUrl() {
        return "qualelin/app/topic/commentList";
    }
}
