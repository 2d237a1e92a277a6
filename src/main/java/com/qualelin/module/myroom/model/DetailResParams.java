/*
 * One person bound to a house, as returned in the list from
 * RoomServiceImpl.getAllBindUserByRoomCode; it has only getters, so nothing in this class sets the
 * fields.
 */
package com.qualelin.module.myroom.model;

/**
 * 房屋绑定人员（业主、共住人）
 */
public class DetailResParams {
    /**
     * 姓名
     */
    private String userName;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 身份类型，1为业主
     */
    private int identity;
    /**
     * 证件号
     */
    private String idCardNumber;
    /**
     * 当前用户能否解绑此人
     */
    private boolean canUnbind;

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIdentity() {
        return identity;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public boolean isCanUnbind() {
        return canUnbind;
    }
}
