/*
 * A request that posts a comment on a topic or a reply to an existing comment. The constructor
 * fills all three fields, and getUrl returns a fixed path.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * @描述: 发表评论(parentId为0时评论话题, 否则回复该评论)
 */
public class ReqComment extends BaseReqParams {

    /**
     * For example, ReqComment(12, 0, text) comments on topic 12, while ReqComment(12, 57, text)
     * answers comment 57 under that topic.
     */
    public ReqComment(int topicId, int parentId, String content) {
        this.topicId = topicId;
        this.parentId = parentId;
        this.content = content;
    }

    /*话题ID*/
    private int topicId;
    /*被回复的评论ID*/
    private int parentId;
    /*评论内容*/
    private String content;

    @Override
    public String getUrl() {
        return "qualelin/app/topic/comment";
    }
}
