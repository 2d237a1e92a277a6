/*
 * Describes one request for the full area list: ConfigUtil supplies the headers and the
 * /app/area/getAll URL, no parameters are sent, and Gson parses the response text into a list. The
 * getters and parseResponse are BaseElement overrides, and BaseElement decides when they are
 * called.
 */
package com.qualelin.client.kinclient.home.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class AreaDataElement extends BaseElement {
    private final String TAG = "AreaData";
    private String mAction;
    private String mUrl;

    public AreaDataElement() {
        // The action string is "Action.AreaData" followed by the current millisecond count, so two
        // instances differ unless they are created in the same millisecond.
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
        mUrl = ConfigUtil.getRequestUrl("/app/area/getAll", 2);
        return mUrl;
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }

    @Override
    public List<Object> parseResponse(String response) {
        try {
            Gson gson = new Gson();
            // Elements are typed as Object, so Gson turns each entry into maps, strings, doubles
            // or booleans rather than a model class.
            Type type = new TypeToken<List<Object>>(){}.getType();
            List<Object> dataEntity = gson.fromJson(response, type);
            return dataEntity;
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed JSON gives null instead of an exception, so callers must handle a null
            // list.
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
