/*
 * Carries one product review for display: score, text, reviewer nickname and avatar, creation
 * time, image URLs and spec name, all kept exactly as given with no parsing or checks.
 */
package com.qualelin.client.kinclient.shop.productdata;

import com.qualelin.client.kinclient.base.BaseEntity;
import java.util.List;

/**
 * 商品评价
 */
public class ProductCommentEntity extends BaseEntity {
    /**
     * The score is a string, so any comparison or star count needs parsing first.
     */
    private String commentScore;
    private String content;
    private String nickName;
    private String userHeadUrl;
    private String createTime;
    /**
     * Stays null until setImgUrlList is called, so readers must handle both null and an empty
     * list.
     */
    private List<String> imgUrlList;
    private String specName;

    public String getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this entity.
     */
    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public String getSpecName() {
        return specName;
    }
}
