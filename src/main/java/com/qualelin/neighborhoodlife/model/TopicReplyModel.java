/*
 * One reply under a comment: the replier's name, id and avatar, the creation time, the name and id
 * of the person replied to, and the reply text. There are only getters, so every value comes from
 * outside filling.
 */
package com.qualelin.neighborhoodlife.model;

/**
 * @Describe 评论的回复实体
 */
public class TopicReplyModel {
    private String id;
    //回复人姓名、id、头像
    private String createBy;
    private String createId;
    private String createImg;
    private String gmtCreate;
    //被回复人姓名、id
    private String replyBy;
    private String replyId;
    private String replyContent;

    public String getId() {
        return id;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateImg() {
        return createImg;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getReplyBy() {
        return replyBy;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyId() {
        return replyId;
    }
}
