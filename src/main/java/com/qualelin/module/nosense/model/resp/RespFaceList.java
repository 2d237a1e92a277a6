/*
 * One resident of a house with the state of their passage face, returned as a list by
 * NoSenseServiceImpl.getVisitorList; it has only getters and is Serializable, so an entry can be
 * passed between screens in an Intent or Bundle.
 */
package com.qualelin.module.nosense.model.resp;

import java.io.Serializable;

/**
 * 房屋的一位住户及其通行人脸
 */
public class RespFaceList implements Serializable {

    private String userName;
    private String mobile;
    private int identityType;
    private String projectName;
    private String roomCode;
    private String roomName;
    /** "00" 未录入 "01" 已录入 */
    private String status;
    /**
     * status is a two-character string, so it is compared as text with equals("01") rather than
     * parsed as a number.
     */
    private String faceUrl;

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIdentityType() {
        return identityType;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getStatus() {
        return status;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
