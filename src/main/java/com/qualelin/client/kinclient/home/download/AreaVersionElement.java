/*
 * Describes the request for the area data version: ConfigUtil supplies the headers and the
 * /app/area/getVersion URL, no parameters are sent, and the body comes back as a raw string
 * without parsing.
 */
package com.qualelin.client.kinclient.home.download;

import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.util.Map;

public class AreaVersionElement extends BaseElement {
    private final String TAG = "AreaVersion";
    private String mAction;
    private String mUrl;

    public AreaVersionElement() {
        // The action string is "Action.AreaVersion" plus the current millisecond count.
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtil.getRequestUrl("/app/area/getVersion", 2);
        return mUrl;
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }

    @Override
    public String parseResponse(String response) {
        // Returned unchanged, so the caller does any trimming or JSON decoding.
        return response;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }
}
