/*
 * Describes a Volley GET request for the module list of one project, which Gson turns into a list
 * of ModuleInfo. setParams stores the projectId, and getParams sends it with a fixed system value
 * of "1". ModuleHelper keeps one instance and calls setParams on it before each load, so the id
 * used is whichever was set last.
 */
package com.qualelin.client.kinclient.models.module;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc：向服务端发送Module请求
 */

public class GetModuleElement extends BaseElement<List<ModuleInfo>> {

    private String mAction;
    private final String TAG = "GetModule";
    private String mUrl;

    private String projectId;
    private String system;

    /**
     * Call this before the request is built; until then getParams maps projectId to null.
     */
    public void setParams(String pid) {
        projectId = pid;
    }

    /**
     * 添加毫秒戳，使每个实例的Action唯一
     */
    public GetModuleElement() {
        mAction = "Action.GetModule" + System.currentTimeMillis();
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtil.getRequestUrl("/app/module/getModuleList", 2);
        return mUrl;
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("projectId", this.projectId);
        params.put("system", "1");
        return params;
    }

    @Override
    public List<ModuleInfo> parseResponse(String response) {
        // list stays null when parsing throws, so a failed parse yields null, not an empty list.
        List<ModuleInfo> list = null;
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ModuleInfo objects instead of untyped maps.
            Type type = new TypeToken<List<ModuleInfo>>() {
            }.getType();
            list = NBSGsonInstrumentation.fromJson(gson, response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
