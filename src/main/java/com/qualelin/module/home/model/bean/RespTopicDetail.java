/*
 * The detail of one topic: HTML content, source, comment count and a like flag. The like flag is
 * the only field with a setter, so it can be flipped in place after a like request.
 */
package com.qualelin.module.home.model.bean;

/**
 * 话题详情
 */
public class RespTopicDetail {
    /*内容(HTML)*/
    private String content;
    /*来源*/
    private String source;
    /*评论总数*/
    private int commentCount;
    /*是否已点赞*/
    private boolean praise;

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }
}
