/*
 * Read-only holder for the current user's projectId; it has no setter, so only reflection can fill
 * it.
 */
package com.qualelin.client.kinclient.personal.data;

/**
 * 商城当前用户信息
 */
public class CurrentUserInfo {

    private String projectId;

    public String getProjectId() {
        return projectId;
    }
}
