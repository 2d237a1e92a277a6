/*
 * Holds a house picked level by level from city through project, block, building, unit and floor
 * down to room, with a code and a display name for each level plus separate master house and
 * project ids. Being Serializable, it can go through Java serialization, and HouseEvent carries it
 * after a room is picked.
 */
package com.qualelin.common.entity;

import java.io.Serializable;

/**
 * 描    述: 选择的房屋: 城市 → 项目 → 区域 → 楼栋 → 单元 → 楼层 → 房间
 */
public class HouseEntity implements Serializable {

    /**
     * Each level keeps a code and a name side by side; each setter changes only its own field, so
     * a code and its name drift apart if only one of them is set.
     */
    private String cityCode;
    private String cityName;
    private String projectCode;
    private String projectName;
    private String blockCode;
    private String blockName;
    private String buildCode;
    private String buildName;
    private String unitCode;
    private String unitName;
    private String floorCode;
    private String floorName;
    private String roomCode;
    private String roomName;
    /**
     * The two master ids are stored on their own and are never derived from the level codes above.
     */
    private String masterHouseId;
    private String masterProjectId;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getBlockCode() {
        return blockCode;
    }

    public void setBlockCode(String blockCode) {
        this.blockCode = blockCode;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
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

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getFloorCode() {
        return floorCode;
    }

    public void setFloorCode(String floorCode) {
        this.floorCode = floorCode;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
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

    public void setMasterHouseId(String masterHouseId) {
        this.masterHouseId = masterHouseId;
    }

    public String getMasterProjectId() {
        return masterProjectId;
    }

    public void setMasterProjectId(String masterProjectId) {
        this.masterProjectId = masterProjectId;
    }
}
