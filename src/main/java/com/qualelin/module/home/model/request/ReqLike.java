/*
 * One request type covers likes on both topics and comments and works as a toggle, so the client
 * sends the same request to like and to unlike.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * @描述: 点赞(commentId为空时对话题点赞, 否则对评论点赞, 再点一次取消)
 */
public class ReqLike extends BaseReqParams {

    public ReqLike(String commentId, String topicId) {
        this.commentId = commentId;
        this.topicId = topicId;
    }

    /*评论ID*/
    private String commentId;
    /*话题ID*/
    private String topicId;

    @Override
    public String getUrl() {
        return "qualelin/app/topic/like";
    }
}
