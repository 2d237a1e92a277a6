/*
 * One topic comment as returned by the comment list, with its replies nested in replyList as
 * further RespTopicComment objects. Only the like flag and the like count have setters, so both
 * can be changed in place, for example after a like request.
 */
package com.qualelin.module.home.model.bean;

import java.util.List;

/**
 * 话题评论
 */
public class RespTopicComment {
    /*评论ID*/
    private int id;
    /*评论人*/
    private String userName;
    /*头像*/
    private String avatar;
    /*内容*/
    private String content;
    /*时间*/
    private String createTime;
    /*点赞数*/
    private int praiseNum;
    /*是否已点赞*/
    private boolean praise;
    /*是否自己的评论*/
    private boolean mine;
    /*回复列表*/
    private List<RespTopicComment> replyList;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    /**
     * Nothing here links this count to praise, so a caller that toggles the like updates both. For
     * example, a count of 4 with praise false becomes 5 with praise true.
     */
    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public boolean isMine() {
        return mine;
    }

    /**
     * Replies use the same type, so a reply can hold replies of its own; the depth is whatever the
     * response contains.
     */
    public List<RespTopicComment> getReplyList() {
        return replyList;
    }
}
