/*
 * A request to delete one of the user's own comments, naming both the comment and its topic.
 * Unlike ReqComment, it takes both ids as strings.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * @描述: 删除自己的评论
 */
public class ReqDeleteComment extends BaseReqParams {

    public ReqDeleteComment(String commentId, String topicId) {
        this.commentId = commentId;
        this.topicId = topicId;
    }

    /*评论ID*/
    private String commentId;
    /*话题ID*/
    private String topicId;

    @Override
    public String getUrl() {
        return "qualelin/app/topic/deleteComment";
    }
}
