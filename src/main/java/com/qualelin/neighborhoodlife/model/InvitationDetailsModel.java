/*
 * Holds one post: its author, text, comma-separated pictures and counters for likes and views.
 * Serializable, so every field must be serializable too; all of them are String or int.
 */
package com.qualelin.neighborhoodlife.model;

import java.io.Serializable;

/**
 * @Describe 帖子实体
 */
public class InvitationDetailsModel implements Serializable {
    private String id;
    //发帖人id
    private String userId;
    //发帖人姓名
    private String createBy;
    private String gmtCreate;
    private String content;
    private String projectName;
    //发帖人头像
    private String portrait;
    //图片，逗号分隔
    private String img;
    //点赞数
    private int give;
    //是否已赞 1:是
    private int isGive;
    //浏览数
    private int number;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getContent() {
        return content;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPortrait() {
        return portrait;
    }

    /**
     * Returns the raw comma-separated string, which callers must split themselves; for example
     * "a.jpg,b.jpg" yields two addresses.
     */
    public String getImg() {
        return img;
    }

    public int getGive() {
        return give;
    }

    /**
     * Together with setIsGive, lets a like toggle update the count and the flag locally; change
     * both so they stay consistent.
     */
    public void setGive(int give) {
        this.give = give;
    }

    public int getIsGive() {
        return isGive;
    }

    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }

    public int getNumber() {
        return number;
    }
}
