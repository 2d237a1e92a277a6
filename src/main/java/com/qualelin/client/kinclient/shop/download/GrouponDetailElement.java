/*
 * Builds the request for the detail of one group-buy product. setParams stores the id and
 * getParams sends it as id with method code 0. parseResponse maps the reply to a
 * GrouponDetailInfo.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.GrouponDetailInfo;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取团购拼团详情
 */
public class GrouponDetailElement extends BaseElement {
    /**
     * 打印TAG
     */
    private final String TAG = "GrouponDetail";
    /**
     * Action key is the fixed prefix plus the creation time in milliseconds.
     */
    private String mAction = (new StringBuilder("Action.GrouponDetail")).append(System.currentTimeMillis()).toString();
    private String mUrl;
    private String id;

    public GrouponDetailElement() {
    }
    /**
     * Call this before sending; if it is skipped, id is sent as null.
     */
    public void setParams(String id) {
        this.id = id;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        return mUrl = ConfigUtil.getRequestUrl("/app/bizAppProduct/getGroupProductInfo", 2);
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return params;
    }

    @Override
    public GrouponDetailInfo parseResponse(String response) {
        // Malformed JSON is printed and null is returned.
        GrouponDetailInfo listInfo = null;
        try {
            Gson gson = new Gson();
            listInfo = gson.fromJson(response, GrouponDetailInfo.class);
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
