/*
 * Builds a token request to /app/oauth/jmh/token with a key and a content string, both URL-encoded
 * as UTF-8, and Gson parses the reply into LoginInfo. setParams must be called before getParams,
 * because encoding a null key or null content throws NullPointerException. It uses the same method
 * code and header set as LoginElement.
 */
package com.qualelin.client.kinclient.home.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.login.data.LoginInfo;
import com.velbelia.tools.volley.BaseElement;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class JmhLoginElement extends BaseElement {
    private final String TAG = "JmhLogin";
    private String mAction;
    private String mUrl;
    private String content;
    private String key;

    public JmhLoginElement() {
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    /**
     * Stores the raw values; encoding happens only when getParams runs.
     */
    public void setParams(String key, String content) {
        this.key = key;
        this.content = content;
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
        mUrl = ConfigUtil.getRequestUrl("/app/oauth/jmh/token", 1);
        return mUrl;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        try {
            // Each value is form-encoded, so "a b+c" becomes "a+b%2Bc"; when both puts succeed,
            // the map holds exactly key and content.
            map.put("key", URLEncoder.encode(key,"utf-8"));
            map.put("content", URLEncoder.encode(content,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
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
            // Any parse failure prints the stack trace and returns null, not an exception.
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

    class LoginBody {
        public String key;
        public String content;
    }
}
