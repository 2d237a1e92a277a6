/*
 * Builds a password-grant login request: the mobile number and password from setParams go into the
 * username, password and grant_type fields sent to the ConfigUtil login URL, and Gson parses the
 * reply into LoginInfo. Unlike JmhLoginElement, it encodes nothing here.
 */
package com.qualelin.client.kinclient.home.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.login.data.LoginInfo;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

public class LoginElement extends BaseElement {
    private final String TAG = "Login";
    private String mAction;
    private String mUrl;
    private String mobile;
    private String password;

    public LoginElement() {
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    /**
     * Call before the request is sent; getParams reads these fields as they are at that moment.
     */
    public void setParams(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(2);
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtil.getRequestUrl(ConfigUtil.SERVER_LOGIN, 1);
        return mUrl;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        // The literal "#c" is appended to the mobile, so "123" is sent as "123#c", and a null
        // mobile is sent as "null#c".
        map.put("username", mobile+"#c");
        map.put("password", password);
        // grant_type is always the fixed value "password".
        map.put("grant_type", "password");
        return map;
    }

    @Override
    public LoginInfo parseResponse(String response) {
        try {
            Gson gson = new Gson();
            LoginInfo dataEntity = gson.fromJson(response, LoginInfo.class);
            return dataEntity;
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed JSON gives null after the stack trace is printed.
            return null;
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }
}
