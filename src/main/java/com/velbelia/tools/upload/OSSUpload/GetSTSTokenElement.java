/*
 * Describes a parameterless GET for temporary storage credentials. URL and headers come from
 * ConfigUtil, and the JSON reply is parsed into an OSSTokenBean.
 */
package com.velbelia.tools.upload.OSSUpload;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.util.Map;

/**
 * 获取OSS临时授权(STS)
 */
public class GetSTSTokenElement extends BaseElement<OSSTokenBean> {

    private final String mAction = "Action.GetSTSToken" + System.currentTimeMillis();

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public String getUrl() {
        return ConfigUtil.getRequestUrl(ConfigUtil.SERVER_GET_OSS_TOKEN, 2);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        // Returns null rather than an empty map, since the request carries no parameters.
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public OSSTokenBean parseResponse(String response) {
        try {
            // A parsing error is logged and gives null instead of throwing.
            return new Gson().fromJson(response, OSSTokenBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void clear() {
    }
}
