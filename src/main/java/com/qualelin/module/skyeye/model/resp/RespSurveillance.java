/*
 * Holds one camera entry from the surveillance list. respUrl is the only settable field, so an
 * address fetched later can be stored on the list item that already exists.
 */
package com.qualelin.module.skyeye.model.resp;

/**
 * 小区的一个摄像头
 */
public class RespSurveillance {

    private String deviceId;
    private String deviceName;
    /** 设备状态，如 "在线" */
    private String deviceStatus;
    /** 播放地址（测试设备随列表给出，其余按需获取） */
    private String respUrl;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getRespUrl() {
        return respUrl;
    }

    public void setRespUrl(String respUrl) {
        this.respUrl = respUrl;
    }
}
