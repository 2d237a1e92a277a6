/*
 * Holds the image URL returned by an upload, readable only through its getter.
 */
package com.qualelin.module.base.service;

/**
 * 图片上传结果
 */
public class FileResult {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
