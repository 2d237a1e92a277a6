/*
 * Read-only token record holding the access token, tenant and user id. With private fields and no
 * setters, values can only be filled by reflection, such as Gson.
 */
package com.qualelin.client.kinclient.login.data;

/**
 * 商城登录(/app/oauth/jmh/token)返回的令牌信息
 */
public class LoginInfo {

    private String access_token;
    private String tenant;
    private String userId;

    public String getAccess_token() {
        return access_token;
    }

    public String getTenant() {
        return tenant;
    }

    public String getUserId() {
        return userId;
    }
}
