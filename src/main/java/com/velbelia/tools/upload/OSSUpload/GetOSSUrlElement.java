/*
 * Describes one GET request for the storage configuration to the BaseElement request machinery.
 * URL and headers come from ConfigUtil, and the single isPub query value comes from setParams. The
 * JSON reply is parsed into an OSSBucketBean.
 */
package com.velbelia.tools.upload.OSSUpload;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取OSS存储配置
 */
public class GetOSSUrlElement extends BaseElement<OSSBucketBean> {

    /**
     * The action tag is fixed at construction by appending the current millisecond time, so
     * instances created in different milliseconds get different tags.
     */
    private final String mAction = "Action.GetOSSUrl" + System.currentTimeMillis();
    private String isPub;

    public void setParams(String isPub) {
        this.isPub = isPub;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public String getUrl() {
        return ConfigUtil.getRequestUrl(ConfigUtil.SERVER_GET_OSS_CONFIG, 2);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        // isPub is null until setParams has been called.
        params.put("isPub", isPub);
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public OSSBucketBean parseResponse(String response) {
        try {
            // Malformed JSON is logged and yields null, so callers must handle a null bean.
            return new Gson().fromJson(response, OSSBucketBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void clear() {
    }
}
