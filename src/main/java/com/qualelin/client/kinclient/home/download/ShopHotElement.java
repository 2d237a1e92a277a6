/*
 * Fetches the hot home-service list for one project: projectId from setParams is the only
 * parameter, ConfigUtil supplies the headers and the /app/hhs/findHotHomeServiceList URL, and the
 * JSON array reply is parsed into HotServiceEntity objects. It shares method code 0 and header set
 * 3 with the area requests.
 */
package com.qualelin.client.kinclient.home.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.home.data.HotServiceEntity;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopHotElement extends BaseElement {
    private final String TAG = "ShopHot";
    private String mAction;
    private String mUrl;
    private String projectId;

    public ShopHotElement() {
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    /**
     * Call before getParams; otherwise projectId is null and goes into the map as a null value.
     */
    public void setParams( String projectId) {
        this.projectId = projectId;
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
        mUrl = ConfigUtil.getRequestUrl("/app/hhs/findHotHomeServiceList", 2);
        return mUrl;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        return map;
    }

    @Override
    public List<HotServiceEntity> parseResponse(String response) {
        try {
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, which a plain List.class would lose,
            // so Gson builds HotServiceEntity items instead of maps.
            Type type = new TypeToken<List<HotServiceEntity>>(){}.getType();
            List<HotServiceEntity> dataEntity = gson.fromJson(response, type);
            return dataEntity;
        } catch (Exception e) {
            e.printStackTrace();
            // A reply that is not a JSON array of these objects gives null, so callers must check
            // for null before iterating.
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
