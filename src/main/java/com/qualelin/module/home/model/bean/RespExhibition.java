/*
 * One exhibition work with its id, title, author, image and a short introduction; the introduction
 * is read from the field area.
 */
package com.qualelin.module.home.model.bean;

/**
 * 展览展会
 */
public class RespExhibition {
    /*展览ID*/
    private String id;
    /*作品名称*/
    private String name;
    /*作者*/
    private String creationName;
    /*简介*/
    private String area;
    /*图片*/
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreationName() {
        return creationName;
    }

    public String getArea() {
        return area;
    }

    public String getImg() {
        return img;
    }
}
