/*
 * Builds the request that fetches share content for one object. setParams stores a business code
 * and an object id, and getParams sends them as busCode and objectId with method code 0.
 * parseResponse maps the reply to a ShareDataEntity and returns null if the JSON is malformed.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.ShareDataEntity;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取分享内容数据
 */
public class GetShareDataElement extends BaseElement {
    /**
     * 打印TAG
     */
    private final String TAG = "GetShareData";
    /**
     * Action key is the fixed prefix plus the creation time in milliseconds.
     */
    private String mAction = (new StringBuilder("Action.GetShareData")).append(System.currentTimeMillis()).toString();
    private String mUrl;
    private String busCode;
    private String objectId;

    public GetShareDataElement() {
    }
    /**
     * Call this before getParams; otherwise both values go into the parameter map as null.
     */
    public void setParams(String busCode, String objectId) {
        this.busCode = busCode;
        this.objectId = objectId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        // Also keeps the built URL in mUrl.
        return mUrl = ConfigUtil.getRequestUrl("/app/bizAppShare/getShareInfo", 2);
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("busCode", busCode);
        params.put("objectId", objectId);
        return params;
    }

    @Override
    public ShareDataEntity parseResponse(String response) {
        // Parse errors are printed and leave this null.
        ShareDataEntity listInfo = null;
        try {
            Gson gson = new Gson();
            listInfo = gson.fromJson(response, ShareDataEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listInfo;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
