/*
 * Item model for a multi-image upload list. isAdd marks the plus-sign item, while a picture item
 * carries an image address and, optionally, a Uri.
 */
package com.qualelin.module.myroom.model;

import android.net.Uri;

/**
 * ImageBean
 *
 * 上传多图-数据模型
 *
 */
public class ImageBean {
    /**
     * 是否加号
     */
    private boolean isAdd;
    /**
     * 图片地址
     */
    private String imageUrl;
    /**
     * uri
     */
    private Uri uri;

    public ImageBean() {
    }

    /**
     * Leaves uri null; use the three-argument constructor or setUri when a Uri is also known.
     */
    public ImageBean(boolean isAdd, String imageUrl) {
        this.isAdd = isAdd;
        this.imageUrl = imageUrl;
    }

    public ImageBean(boolean isAdd, String imageUrl, Uri uri) {
        this.isAdd = isAdd;
        this.imageUrl = imageUrl;
        this.uri = uri;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
