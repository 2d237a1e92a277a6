/*
 * Holds one binding application as shown on the review screen: who applied, for which project and
 * room, their identity and certificate, an optional family photo address and the review outcome.
 * BindReviewActivity fills it either from the server reply or from an intent extra. It then reads
 * the getters to fill its views and to build the approve or reject request.
 */
package com.qualelin.module.message.model;

import java.io.Serializable;

/**
 * Must stay Serializable because BindReviewActivity receives it through getSerializableExtra under
 * the key "data". A field that cannot be serialized would break that hand-off.
 */
public class BindApplyInfoData implements Serializable {

    /**
     * Numeric id of the application. The activity turns it into a string for
     * DealBindApplyReqParams, and it stays 0 when never set.
     */
    private int applyId;

    /**
     * 申请用户id
     */
    private String applyMemberId;
    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 审核状态 1：审核通过；2：审核未通过
     */
    private int approveStatus;

    /**
     * 房间code
     */
    private String roomCode;

    /**
     * 房间名称
     */
    private String roomName;

    /**
     * 申请人证件类型
     */
    private int certificateType;

    /**
     * 申请入住人的名字
     */
    private String applyName;

    /**
     * 申请人证件号
     */
    private String certificateNum;

    /**
     * 申请人身份
     */
    private int identityType;

    /**
     * 业主家人合照
     */
    private String fellowPhoto;

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public String getApplyMemberId() {
        return applyMemberId;
    }

    public void setApplyMemberId(String applyMemberId) {
        this.applyMemberId = applyMemberId;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getCertificateNum() {
        return certificateNum;
    }

    public void setCertificateNum(String certificateNum) {
        this.certificateNum = certificateNum;
    }

    /**
     * The identity code is passed to IdentityEntity, which supplies both the label put in front of
     * the applicant name and the title text on the review screen.
     */
    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public String getFellowPhoto() {
        return fellowPhoto;
    }

    public void setFellowPhoto(String fellowPhoto) {
        this.fellowPhoto = fellowPhoto;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
