/*
 * Holds the token, member id and login time from a login response, each kept as a plain string
 * with a getter and setter.
 */
package com.qualelin.module.login.bean.response;

import com.qualelin.sdk.retrofit.param.BaseResParams;

public class User extends BaseResParams {

    /**
     * A null or never-set value reads back as "" here and in the other getters, so an absent token
     * and an empty one look the same to callers.
     */
    public String getToken() {
        return null == token ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMemberId() {
        return null == memberId ? "" : memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    private String token;

    private String memberId;

    public String getLoginTime() {
        return null == loginTime ? "" : loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    private String loginTime;

}
