/*
 * Builds a paged query for the group-buy products of a project. setParams stores the project id,
 * page, page size, group status and type, and getParams sends all five with method code 0.
 * parseResponse turns the reply, a JSON array, into a list of GrouponProductInfo, or null if the
 * input is malformed.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.GrouponProductInfo;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团抢购列表
 */
public class GroupLootingListElement extends BaseElement {
    /**
     * 打印TAG
     */
    private final String TAG = "GroupLootingList";
    /**
     * Action key is the fixed prefix plus the creation time in milliseconds.
     */
    private String mAction = (new StringBuilder("Action.GroupLootingList")).append(System.currentTimeMillis()).toString();
    private String mUrl;
    private String projectId;
    private int page;
    private int limit;
    private String groupStatus;
    private String type;

    public GroupLootingListElement() {
    }
    /**
     * Values are stored as given, with no range check on page or limit; null strings go into the
     * map as null values.
     */
    public void setParams(String projectId, int page, int limit, String groupStatus, String type) {
        this.projectId = projectId;
        this.page = page;
        this.limit = limit;
        this.groupStatus = groupStatus;
        this.type = type;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        return mUrl = ConfigUtil.getRequestUrl("/app/bizProduct/getGroupProductList", 2);
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        // page and limit go in as Integer objects, not strings.
        params.put("page", page);
        params.put("limit", limit);
        params.put("groupStatus", groupStatus);
        params.put("type", type);
        return params;
    }

    @Override
    public List<GrouponProductInfo> parseResponse(String response) {
        List<GrouponProductInfo> listInfo = null;
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List element type, which erasure would
            // otherwise lose, so Gson builds GrouponProductInfo objects rather than maps.
            Type type = new TypeToken<List<GrouponProductInfo>>() {
            }.getType();
            // A reply that is not a JSON array throws and is caught, which gives null.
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
