/*
 * Carries one verified room, as an element of the list in VerifiedRoomData that Gson fills from
 * the verified-room response. Every field is public, and only project code, room code and user
 * name also have getters.
 */
package com.qualelin.sdk.data;

/**
 * 描    述: 已认证的房屋
 */
public class VerifiedRoomBean {

    public String projectName;
    public String projectCode;
    public String buildName;
    public String buildCode;
    public String roomName;
    public String roomCode;
    public String cityCode;
    public String cityName;
    public String userName;
    public String mobile;
    public String idCardNumber;
    /** 身份类型 */
    public int identityType;

    public String getProjectCode() {
        return projectCode;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getUserName() {
        return userName;
    }
}
