/*
 * Models the logged-in user together with the house picked last. Every field is public and most
 * also have getters or setters, so both paths read and write the same state. The nested
 * RecentPickRoom keeps a reduced copy of a chosen house, and being Serializable lets the whole
 * user, room included, go through Java serialization.
 */
package com.qualelin.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 描    述: 登录用户, 以JSON保存在偏好设置 "User"; token不为空即已登录
 */
public class UserEntity implements Serializable {

    /**
     * Because the fields are public, code may change them without any setter; sex, for example,
     * has a setter but no getter and must be read from the field.
     */
    public String token;
    public String memberId;
    public String mobile;
    public String userName;
    public String avatarUrl;
    public String email;
    /** 性别 */
    public int sex;
    /** 注册天数 */
    public int registerDays;
    /** 注册来源: 2 为系统已帮用户绑定房产 */
    public int registerSource;
    /** 是否显示"回家"商城 */
    public boolean showHuiJia;
    /**
     * Declared as List<?>, so its elements come back untyped and callers must cast them; it has a
     * setter but no getter.
     */
    public List<?> certificateList;
    /** 当前选择的房屋 */
    public RecentPickRoom recentPickRoom;

    public String getToken() {
        return token;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getRegisterDays() {
        return registerDays;
    }

    public void setRegisterDays(int registerDays) {
        this.registerDays = registerDays;
    }

    /**
     * Returns the raw code; per the field note 2 means the system bound the house, and no other
     * value is interpreted here.
     */
    public int getRegisterSource() {
        return registerSource;
    }

    public boolean isShowHuiJia() {
        return showHuiJia;
    }

    public void setCertificateList(List<?> certificateList) {
        this.certificateList = certificateList;
    }

    /**
     * Returns null until a room has been set, so callers must check before reading its fields.
     */
    public RecentPickRoom getRecentPickRoom() {
        return recentPickRoom;
    }

    /**
     * Replaces the whole room object; since the field is public, callers can also edit the held
     * room in place, which changes this user too.
     */
    public void setRecentPickRoom(RecentPickRoom recentPickRoom) {
        this.recentPickRoom = recentPickRoom;
    }

    /**
     * 最近选择的房屋
     */
    public static class RecentPickRoom implements Serializable {
        /**
         * Keeps only the city, project, building and room levels with codes and names plus the two
         * master ids; block, unit and floor from HouseEntity have no place here.
         */
        public String cityCode;
        public String cityName;
        public String projectCode;
        public String projectName;
        public String buildCode;
        public String buildName;
        public String roomCode;
        public String roomName;
        public String masterHouseId;
        public String masterProjectId;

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
}
