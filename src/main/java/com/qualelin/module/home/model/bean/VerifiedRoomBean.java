/*
 * One house the user has verified. It holds codes and names for city, project, building and room,
 * the master-data ids, the identity and approval status, and a select flag that exists only for
 * the UI. Project, building and room fields, masterHouseId and select have setters; the city
 * fields, masterProjectId and both statuses are read-only.
 */
package com.qualelin.module.home.model.bean;

/**
 * 已认证的房屋
 */
public class VerifiedRoomBean {
    /*城市编码*/
    private String cityCode;
    /*城市名称*/
    private String cityName;
    /*项目编码*/
    private String projectCode;
    /*项目名称*/
    private String projectName;
    /*楼栋编码*/
    private String buildCode;
    /*楼栋名称*/
    private String buildName;
    /*房屋编码*/
    private String roomCode;
    /*房屋名称*/
    private String roomName;
    /*主数据房屋ID*/
    private String masterHouseId;
    /*主数据项目ID*/
    private String masterProjectId;
    /*身份 1:业主*/
    private int identityType;
    /*认证状态 1:已认证*/
    private int approveStatus;
    /*是否选中(界面状态)*/
    private boolean select;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    /**
     * Codes and names have separate setters, so set both of each pair to keep them describing the
     * same place.
     */
    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getBuildCode() {
        return buildCode;
    }

    public void setBuildCode(String buildCode) {
        this.buildCode = buildCode;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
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

    public String getMasterHouseId() {
        return masterHouseId;
    }

    /**
     * masterHouseId can be replaced but masterProjectId cannot, so changing the room through
     * setters keeps the master project id from the response.
     */
    public void setMasterHouseId(String masterHouseId) {
        this.masterHouseId = masterHouseId;
    }

    public String getMasterProjectId() {
        return masterProjectId;
    }

    /**
     * The field note gives 1 as owner; this class defines no constants for other values.
     */
    public int getIdentityType() {
        return identityType;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * This only changes this object's flag; keeping a single room selected across a list is up to
     * the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
