/*
 * Describes a Volley GET request for the user's information, with headers and URL built by
 * ConfigUtil and no query parameters, and turns the JSON reply into a UserInfo through Gson,
 * called via NBSGsonInstrumentation.fromJson.
 */
package com.qualelin.client.kinclient.login.download;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.login.data.UserInfo;
import com.velbelia.tools.volley.BaseElement;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.util.Map;

/**
 * desc：向服务端请求获取用户信息的接口类
 */

public class GetUserInfoElement extends BaseElement<UserInfo> {

    private String mAction;
    private final String TAG = "GetUserInfo";
    private String mUrl;

    public GetUserInfoElement() {
        mAction = "Action.GetUserInfo" + System.currentTimeMillis(); //添加毫秒戳，使每个实例的Action唯一
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        // The URL is rebuilt from ConfigUtil on every call and kept in mUrl, so it reflects the
        // configuration at the time of the request.
        mUrl = ConfigUtil.getRequestUrl(ConfigUtil.SERVER_GET_USER_INFO, 2);
        return mUrl;
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        // Returning null means the request carries no query parameters.
        return null;
    }

    @SuppressWarnings("all")
    @Override
    public UserInfo parseResponse(String response) {
        // us stays null if parsing throws, so a malformed reply gives null rather than an
        // exception, and callers must check for null.
        UserInfo us = null;
        try {
            Gson gson = new Gson();
        us = NBSGsonInstrumentation.fromJson(gson,response, UserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return us;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

    public void setParams() {

    }
}
