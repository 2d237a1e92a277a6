/*
 * Bean for one topic comment. It holds an author flag, the reply count, the commenter's name, id
 * and avatar, the creation time, and the comment id and text. Each field is private behind a plain
 * getter and setter. No setter validates or converts its value, so the model returns exactly what
 * was stored.
 */
package com.qualelin.neighborhoodlife.model;

/**
 * @Describe 侃侃而聊评论内容
 */
public class TopicCommentModel {

    /**
     * isAuthor 是否是作者
     */
    private int isAuthor;
    /**
     * replyNum 回复数量
     */
    private int replyNum;
    /**
     * createBy 当前评论发起人的姓名
     */
    private String createBy;
    /**
     * Id of the commenter whose name is in createBy.
     */
    private String createId;
    /**
     * createImg 当前评论发起人的头像
     */
    private String createImg;

    /**
     * gmtCreate 评论时间
     */
    private String gmtCreate;
    /**
     * commentId 评论Id
     */
    private String commentId;
    /**
     * commentContent 评论内容
     */
    private String commentContent;

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    /**
     * isAuthor is an int flag, not a boolean, so callers must compare its value themselves.
     */
    public int getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    /**
     * Returns 0 when the reply count was never set.
     */
    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateImg() {
        return createImg;
    }

    public void setCreateImg(String createImg) {
        this.createImg = createImg;
    }

    /**
     * The creation time is kept as an unparsed String, so callers handle any formatting or
     * ordering.
     */
    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
