package com.qualelin.module.home.model.bean;

/**
 * 社区文化
 */
public class RespCommunity {
    /*社团ID*/
    private String id;
    /*名称*/
    private String title;
    /*简介*/
    private String synopsis;
    /*成员人数*/
    private String num;
    /*图片*/
    private String img;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getNum() {
        return num;
    }

    public String getImg() {
        return img;
    }
}
