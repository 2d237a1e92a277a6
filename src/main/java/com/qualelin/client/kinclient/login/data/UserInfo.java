/*
 * Read-only pair of user id and display name. It has no setters, so its values come from
 * reflection, such as a JSON mapper.
 */
package com.qualelin.client.kinclient.login.data;

/**
 * 商城用户信息
 */
public class UserInfo {
    private String userId;
    private String name;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
