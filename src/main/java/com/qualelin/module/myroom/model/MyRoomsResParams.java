/*
 * Holds one room entry from a room-list response: project and room names and codes, the user's
 * identity type, name, ID card number, photo and mobile, a delivery flag and an approval status.
 * Plain getters and setters carry the fields. Three switch methods turn approveStatus into Android
 * string, color and drawable resource IDs, so a view can label and tint the status.
 * getIdentityEntity wraps identityType in an IdentityEntity.
 */
package com.qualelin.module.myroom.model;

import com.qualelin.common.entity.IdentityEntity;
import com.qualelin.module.myroom.R;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Serializable, so instances can be written with Java serialization; every field it declares is a
 * String, int or boolean.
 */
public class MyRoomsResParams implements Serializable {
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 项目编码
     */
    private String projectCode;
    /**
     * 房号
     */
    private String roomName;
    /**
     * 房号编码
     */
    private String roomCode;
    /**
     * 身份
     */
    private int identityType;
    /**
     * 是否已送达
     */
    private boolean deliveryStatus;
    /**
     * 审核状态
     */
    private int approveStatus;
    /**
     * 姓名
     */
    private String userName;
    /**
     * 身份证
     */
    private String idCardNumber;
    /**
     * 照片
     */
    private String fellowPhoto;


    private String mobile;

    /** 审批状态：0-审核中 1-已通过 2-已拒绝*/
    public static final int APPROVE_STATUS_REVIEWI = 0;
    public static final int APPROVE_STATUS_APPROVED = 1;
    public static final int APPROVE_STATUS_TURNED_DOWN = 2;
    /**
     * Retained only in source, so the annotation is absent from the class file and cannot be read
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApproveStatus {}

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    /**
     * Builds a new IdentityEntity from identityType on every call, so two calls give two separate
     * objects; being final, subclasses cannot change this mapping.
     */
    public final IdentityEntity getIdentityEntity() {
        return new IdentityEntity(getIdentityType());
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public boolean isDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(boolean deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    /**
     * Accepts any int without checking; a value outside 0 to 2 is stored as is and makes the three
     * resource methods below return 0.
     */
    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    /**
     * Maps approveStatus to a string resource, for example 1 gives module_myroom_approve_status1.
     * Any other value gives 0, which is not a valid resource ID, so a caller must check for 0
     * before looking the resource up.
     */
    public int getApproveStatusTitleRes() {
        switch (getApproveStatus()) {
            case APPROVE_STATUS_REVIEWI:
                return R.string.module_myroom_approve_status0;
            case APPROVE_STATUS_APPROVED:
                return R.string.module_myroom_approve_status1;
            case APPROVE_STATUS_TURNED_DOWN:
                return R.string.module_myroom_approve_status2;
            default:
                return 0;
        }
    }

    /**
     * Text color for the same status; string, color and background for one status share its
     * suffix, so 2 gives ..._status2 in all three methods.
     */
    public int getApproveStatusTitleColorRes() {
        switch (getApproveStatus()) {
            case APPROVE_STATUS_REVIEWI:
                return R.color.module_myroom_approve_status0;
            case APPROVE_STATUS_APPROVED:
                return R.color.module_myroom_approve_status1;
            case APPROVE_STATUS_TURNED_DOWN:
                return R.color.module_myroom_approve_status2;
            default:
                return 0;
        }
    }

    /**
     * Background drawable for the status label; returns 0 for an unknown status, like the two
     * methods above.
     */
    public int getApproveStatusTitleBgRes() {
        switch (getApproveStatus()) {
            case APPROVE_STATUS_REVIEWI:
                return R.drawable.module_myroom_bg_approve_status0;
            case APPROVE_STATUS_APPROVED:
                return R.drawable.module_myroom_bg_approve_status1;
            case APPROVE_STATUS_TURNED_DOWN:
                return R.drawable.module_myroom_bg_approve_status2;
            default:
                return 0;
        }
    }

    public String getFellowPhoto() {
        return fellowPhoto;
    }

    public void setFellowPhoto(String fellowPhoto) {
        this.fellowPhoto = fellowPhoto;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
