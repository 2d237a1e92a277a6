/*
 * Holds one detail record: an id, a details text, two int counters, a video address and an int
 * isGive value, all read and written through plain getters and setters. toString prints every
 * field, with strings quoted and numbers bare.
 */
package com.qualelin.projectdelivery.model;

public class PdHoomBookDetailModel {

    private String id;
    private String details;
    /**
     * Both counters are ints and read 0 until set; nothing here changes them except their setters.
     */
    private int thumbsNum;
    private int viewNum;
    private String videoUrl;
    /**
     * An int, so it reads 0 when never set; the meaning of its values is not defined in this
     * class.
     */
    private int isGive;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getThumbsNum() {
        return thumbsNum;
    }

    public void setThumbsNum(int thumbsNum) {
        this.thumbsNum = thumbsNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getIsGive() {
        return isGive;
    }

    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }

    @Override
    public String toString() {
        return "PdHoomBookDetailModel{" +
                "id='" + id + '\'' +
                ", details='" + details + '\'' +
                ", thumbsNum=" + thumbsNum +
                ", viewNum=" + viewNum +
                ", videoUrl='" + videoUrl + '\'' +
                ", isGive=" + isGive +
                '}';
    }
}
