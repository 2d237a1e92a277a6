/*
 * Describes a parameterless GET request for the current user's information and parses the JSON
 * reply into CurrentUserInfo. It uses the same header selector and URL helper as the payment
 * elements, but takes its path from a ConfigUtil constant instead of a literal.
 */
package com.qualelin.client.kinclient.personal.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.personal.data.CurrentUserInfo;
import com.velbelia.tools.volley.BaseElement;

import java.util.Map;

public class CurrentUserInfoElement extends BaseElement {
    private String TAG = "CurrentUserInfo";
    private String mAction;
    private String mUrl;

    public CurrentUserInfoElement() {
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    /**
     * There is nothing to set for this request. The method is empty and getParams returns null.
     */
    public void setParams() {

    }

    @Override
    public int getMethod() {
        // GET
        return 0;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        // mUrl is overwritten on each call with the resolved URL.
        mUrl = ConfigUtil.getRequestUrl(ConfigUtil.SERVER_CURRENT_USER_INFO, 2);
        return mUrl;
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }

    @Override
    public CurrentUserInfo parseResponse(String response) {
        try {
            Gson gson = new Gson();
            // A parse failure is printed and yields null, so callers must handle a null result.
            CurrentUserInfo results = gson.fromJson(response, CurrentUserInfo.class);
            return results;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
