/*
 * Read-only description of a house bound after owner certification, returned as a list by
 * RoomServiceImpl.ownerCertification; being Serializable, an instance can be put into an Intent or
 * Bundle to hand it to another screen.
 */
package com.qualelin.module.myroom.model;

import java.io.Serializable;

/**
 * 业主认证成功后绑定的房屋
 */
public final class OwnerCerResParams implements Serializable {
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 房屋名称
     */
    private String roomName;
    /**
     * 业主姓名
     */
    private String ownerName;
    /**
     * 业主手机号
     */
    private String mobile;
    /**
     * 证件号
     */
    private String idCardNumber;

    public String getProjectName() {
        return projectName;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }
}
