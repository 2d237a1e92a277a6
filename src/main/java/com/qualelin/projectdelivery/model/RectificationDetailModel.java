/*
 * Holds one rectification record as strings: id, code, content, creation and modification times,
 * the creator, a state code and separate year and day parts for both times. It also keeps two
 * lists of the nested Image type, one for problem pictures and one for record entries. Everything
 * is read and written through getters and setters.
 */
package com.qualelin.projectdelivery.model;

import java.util.ArrayList;

public class RectificationDetailModel {
    private String rectifyId;
    private String rectifyCode;
    private String content;
    private String createTime;
    /**
     * Timestamps and their year and day parts are stored as separate strings and are not derived
     * from each other here; callers must keep them consistent.
     */
    private String modifyTime;
    private String creatorName;
    private String createPhone;
    /**
     * The state is a string, so it is compared as text, for example "3" rather than 3.
     */
    private String state; //0初始状 1已响应 //2整改中 3整改完成 4待确认 5已评论 6完成 7延期 8驳回
    private String createYear;
    private String modifyYear;
    private String createDay;
    private String modifyDay;

    private ArrayList<Image> problemImages;
    /**
     * Holds the same Image type as problemImages, so both lists accept identical entries.
     */
    private ArrayList<Image> RectificationRecord;

    public String getRectifyId() {
        return rectifyId;
    }

    public void setRectifyId(String rectifyId) {
        this.rectifyId = rectifyId;
    }

    public String getRectifyCode() {
        return rectifyCode;
    }

    public void setRectifyCode(String rectifyCode) {
        this.rectifyCode = rectifyCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatePhone() {
        return createPhone;
    }

    public void setCreatePhone(String createPhone) {
        this.createPhone = createPhone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreateYear() {
        return createYear;
    }

    public void setCreateYear(String createYear) {
        this.createYear = createYear;
    }

    /**
     * Accessor named "Date" but backed by the createDay field, so anything matching fields by name
     * sees createDay, not createDate.
     */
    public String getCreateDate() {
        return createDay;
    }

    public void setCreateDate(String createDay) {
        this.createDay = createDay;
    }

    public String getModifyYear() {
        return modifyYear;
    }

    public void setModifyYear(String modifyYear) {
        this.modifyYear = modifyYear;
    }

    /**
     * Likewise backed by modifyDay, not by a field named modifyDate.
     */
    public String getModifyDate() {
        return modifyDay;
    }

    public void setModifyDate(String modifyDay) {
        this.modifyDay = modifyDay;
    }

    public ArrayList<Image> getProblemImages() {
        return problemImages;
    }

    public void setProblemImages(ArrayList<Image> problemImages) {
        this.problemImages = problemImages;
    }

    public ArrayList<Image> getRectificationRecord() {
        return RectificationRecord;
    }

    /**
     * The parameter differs only in case from the field, so the assignment needs no this. prefix.
     */
    public void setRectificationRecord(ArrayList<Image> rectificationRecord) {
        RectificationRecord = rectificationRecord;
    }

    /**
     * Links one picture url to its rectification through rectifyId; fields are public and set
     * directly.
     */
    public static class Image {
        public String id;
        public String rectifyId;
        public String url;
    }
}
