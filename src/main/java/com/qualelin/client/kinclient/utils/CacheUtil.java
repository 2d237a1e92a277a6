/*
 * Keeps session state in static fields shared across the process: the login flag, login info,
 * project id and current user info. Each is set and read through a static accessor. Nothing here
 * saves them, so values last only as long as the loaded class.
 */
package com.qualelin.client.kinclient.utils;

import com.qualelin.client.kinclient.login.data.LoginInfo;
import com.qualelin.client.kinclient.personal.data.CurrentUserInfo;

public class CacheUtil {

    private static boolean isLogin;
    private static LoginInfo mLoginInfo;
    private static String mProjectId;
    private static CurrentUserInfo mCurrentUserInfo;

    public static boolean isLogin() {
        return isLogin;
    }

    public static void setLogin(boolean login) {
        isLogin = login;
    }

    public static LoginInfo getLoginInfo() {
        // Never returns null. When nothing is stored it returns a new LoginInfo that is not kept,
        // so changes made to it are lost.
        return mLoginInfo == null ? new LoginInfo() : mLoginInfo;
    }

    public static void setLoginInfo(LoginInfo loginInfo) {
        mLoginInfo = loginInfo;
    }

    public static String getProjectId() {
        return mProjectId;
    }

    public static void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public static CurrentUserInfo getCurrentUserInfo() {
        // Unlike getLoginInfo, this returns null until a user is set.
        return mCurrentUserInfo;
    }

    public static void setCurrentUserInfo(CurrentUserInfo currentUserInfo) {
        mCurrentUserInfo = currentUserInfo;
    }
}
