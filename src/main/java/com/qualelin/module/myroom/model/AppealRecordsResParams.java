/*
 * Serializable model of one appeal record: id, time, review status, room name, document image
 * addresses and the rejection reason. Getters and setters give plain field access. getStatusStr
 * maps the numeric review status to the text shown to the user.
 */
package com.qualelin.module.myroom.model;

import java.io.Serializable;

/**
 * AppealRecordsResParams
 *
 * 申诉记录响应参数
 *
 */
public final class AppealRecordsResParams implements Serializable {
    /**
     * 申诉id
     */
    private int applyId;
    /**
     * 申诉时间
     */
    private String applyTime;
    /**
     * 0:审核中，1: 通过，2:未通过
     */
    private int approveStatus;
    /**
     * 房屋名称
     */
    private String roomName;
    /**
     * 前证图
     */
    private String certificateFrontUrl;
    /**
     * 反证图
     */
    private String certificateReverseUrl;
    /**
     * 房产证
     */
    private String roomCertificateUrl;
    /**
     * 拒绝原因
     */
    private String remark;

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getCertificateFrontUrl() {
        return certificateFrontUrl;
    }

    public void setCertificateFrontUrl(String certificateFrontUrl) {
        this.certificateFrontUrl = certificateFrontUrl;
    }

    public String getCertificateReverseUrl() {
        return certificateReverseUrl;
    }

    public void setCertificateReverseUrl(String certificateReverseUrl) {
        this.certificateReverseUrl = certificateReverseUrl;
    }

    public String getRoomCertificateUrl() {
        return roomCertificateUrl;
    }

    public void setRoomCertificateUrl(String roomCertificateUrl) {
        this.roomCertificateUrl = roomCertificateUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Switches on approveStatus and returns the matching label for 0, 1 and 2. Any other value,
     * for example 3 or -1, falls to default, so callers always get a non-null string.
     */
    public String getStatusStr() {
        String status;
        switch (approveStatus) {
            case 0:
                status = "审核中";
                break;

            case 1:
                status = "通过";
                break;

            case 2:
                status = "未通过";
                break;

            // An unknown code yields an empty string. A status that was never set stays at the int
            // default 0 and gets the label for 0, not this empty one.
            default:
                status = "";
                break;
        }
        return status;
    }
}
