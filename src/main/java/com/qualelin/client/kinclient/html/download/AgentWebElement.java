/*
 * Describes one authorize request for the BaseElement request framework. setParams stores a page
 * URL, and getParams sends it as the "url" parameter. getUrl and getHeaders take the endpoint and
 * the headers from ConfigUtil. parseResponse turns the JSON reply into an AuthEntity.
 */
package com.qualelin.client.kinclient.html.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.html.data.AuthEntity;
import com.velbelia.tools.volley.BaseElement;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class AgentWebElement extends BaseElement {
    private final String TAG = "AgentWeb";
    /**
     * action
     */
    private String mAction;

    private String mUrl;

    private String urlHtml;


    public AgentWebElement() {
        // Appends the current millisecond count, so each instance gets its own action string; two
        // instances made in the same millisecond would share one.
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    public void setParams(String urlHtml) {
        this.urlHtml = urlHtml;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        // Builds the URL fresh on every call and caches it in mUrl; the 2 is passed to ConfigUtil
        // as given.
        mUrl = ConfigUtil.getRequestUrl("/app/auth2/authorize", 2);
        return mUrl;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        // urlHtml stays null until setParams is called, so setParams must run before the request
        // reads its params.
        map.put("url", urlHtml);
        return map;
    }

    @Override
    public AuthEntity parseResponse(String response) {
        // Any parse exception is printed and turned into a null result, so callers must handle
        // null.
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<AuthEntity>() {
            }.getType();

            AuthEntity bean = null;
            if (gson instanceof Gson) {
                // Parses through the monitoring agent's wrapper, using the TypeToken type for
                // AuthEntity.
                bean = (AuthEntity) NBSGsonInstrumentation.fromJson((Gson) gson, response, type);
            } else {
                bean = (AuthEntity) gson.fromJson(response, type);
            }

            return bean;
        } catch (Exception e) {
            e.printStackTrace();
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
