/*
 * Read-only view of one visitor invitation. VisitorServiceImpl.createVisitor and getVisitorById
 * return it, and RespVisitorList carries a page of them. Besides the visitor, time and location
 * fields, it holds shareUrl, shareTitle and shareImgUrl for sharing the invitation. Its int id has
 * the same type that ReqDeleteById takes. startTime is kept as a string, not parsed.
 */
package com.qualelin.module.visitorin.model.resp;

/**
 * 一条访客邀请（来访记录、出入证明）
 */
public class RespRecords {

    private int id;
    private String visitorName;
    private String visitorPhone;
    /** 0 行人 1 车辆 */
    private int visitorType;
    private String carNumber;
    private String startTime;
    private String projectName;
    private String roomName;
    private String shareUrl;
    private String shareTitle;
    private String shareImgUrl;

    public int getId() {
        return id;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public String getVisitorPhone() {
        return visitorPhone;
    }

    public int getVisitorType() {
        return visitorType;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }
}
