/*
 * Pairs an uploaded image's address with its sequence number; the index is set once and has no
 * getter.
 */
package com.qualelin.neighborhoodlife.model;

/**
 * @Describe 上传后的图片：序号及地址
 */
public class ImageModel {
    private int index;
    private String img;

    public ImageModel(int index, String img) {
        this.index = index;
        this.img = img;
    }

    public String getImg() {
        return img;
    }
}
