/*
 * Holds mini program jump data read from a response: app id, original id, page path and a version
 * type code, with getters only.
 */
package com.qualelin.module.base.model;

/**
 * 微信小程序跳转信息
 */
public class RespWeChat {
    private String appId;
    // 小程序原始id
    private String originalId;
    // 小程序页面路径
    private String path;
    // 0正式版 1开发版 2体验版
    private int miniProgramType;

    public String getAppId() {
        return appId;
    }

    public String getOriginalId() {
        return originalId;
    }

    public String getPath() {
        return path;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }
}
