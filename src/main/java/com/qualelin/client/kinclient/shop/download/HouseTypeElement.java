/*
 * Builds a paged query for the house types of the current project. setParams stores the page and
 * page size. getParams adds the project id read from CacheUtil when it runs, so it uses the
 * project cached at send time, not at setParams time. This request returns method code 1 together
 * with a parameter map, and parseResponse turns a JSON array into HouseTypeEntity objects.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.HouseTypeEntity;
import com.qualelin.client.kinclient.utils.CacheUtil;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取户型信息
 */
public class HouseTypeElement extends BaseElement {
    /**
     * 打印TAG
     */
    private final String TAG = "HouseType";
    /**
     * Action key is the fixed prefix plus the creation time in milliseconds.
     */
    private String mAction = (new StringBuilder("Action.HouseType")).append(System.currentTimeMillis()).toString();

    private String mUrl;
    private int page;
    private int limit;

    public HouseTypeElement() {
    }

    /**
     * Takes no project id; getParams reads it from CacheUtil.
     */
    public void setParams(int page, int limit) {
        this.page = page;
        this.limit = limit;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }


    @Override
    public String getUrl() {
        return mUrl = ConfigUtil.getRequestUrl("/app/bizHouseType/searchHouseType", 2);
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        // Read on each call, so changing the cached project between calls changes the request.
        params.put("projectId", CacheUtil.getProjectId());
        params.put("page", page);
        params.put("limit", limit);
        return params;
    }

    @Override
    public List<HouseTypeEntity> parseResponse(String response) {
        List<HouseTypeEntity> listInfo = null;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<HouseTypeEntity>>() {
            }.getType();
            // Returns null if the reply is malformed.
            listInfo = gson.fromJson(response, type);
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
