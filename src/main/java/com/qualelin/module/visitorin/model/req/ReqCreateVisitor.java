/*
 * Request body for creating a visitor invitation, posted by VisitorServiceImpl.createVisitor to
 * the path from getUrl and answered with a RespRecords. Fields are filled through setters; only
 * visitor name, phone and start time have getters. startTime and endTime are plain strings with no
 * format enforced here. carNumber is stored separately from visitorType, and nothing in this class
 * links the two.
 */
package com.qualelin.module.visitorin.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 新增访客邀请
 */
public class ReqCreateVisitor extends BaseReqParams {

    private String masterHouseId;
    private String houseId;
    private String projectCode;
    private String projectName;
    private String roomCode;
    private String roomName;
    private String visitorName;
    private String visitorPhone;
    private String startTime;
    private String endTime;
    /** 0 行人 1 车辆 */
    private int visitorType;
    private String carNumber;

    public void setMasterHouseId(String masterHouseId) {
        this.masterHouseId = masterHouseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorPhone() {
        return visitorPhone;
    }

    public void setVisitorPhone(String visitorPhone) {
        this.visitorPhone = visitorPhone;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Accepts any int; nothing here restricts it to the two values described on the field.
     */
    public void setVisitorType(int visitorType) {
        this.visitorType = visitorType;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/visitor/createVisitor";
    }
}
