/*
 * Read-only response holding one cookie as a key and a value; it has no setters, so
 * deserialization fills both fields.
 */
package com.qualelin.module.base.service;

/**
 * 有赞登录结果: 同步到有赞的cookie
 */
public class RespYouZanLogin {
    private String cookie_key;
    private String cookie_value;

    public String getCookie_key() {
        return cookie_key;
    }

    public String getCookie_value() {
        return cookie_value;
    }
}
