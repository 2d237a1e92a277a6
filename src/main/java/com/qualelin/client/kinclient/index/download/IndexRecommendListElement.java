/*
 * Describes one GET request for the home page's recommended list. `setParams` supplies the project
 * id, page and limit, which `getParams` sends. Headers and the full URL come from `ConfigUtil`.
 * `parseResponse` turns a JSON array into a list of `ProductInfo`.
 */
package com.qualelin.client.kinclient.index.download;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.ProductInfo;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页 -- 查询精选列表
 */
public class IndexRecommendListElement extends BaseElement{
    private final String TAG = "IndexRecommend";
    private String mAction;
    private String mUrl;
    private String projectId;
    private int page;
    private int limit;

    public IndexRecommendListElement(){
        // The action string adds the creation time in milliseconds, so instances made at different
        // times get different actions. Two instances made in the same millisecond would share one.
        this.mAction = "Action." + TAG + System.currentTimeMillis();
    }

    /**
     * Must be called before the request runs; otherwise `getParams` sends a null `projectId` and 0
     * for both page and limit.
     */
    public void setParams(String projectId, int page, int limit){
        this.projectId = projectId;
        this.page = page;
        this.limit = limit;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers =  ConfigUtil.getRequestHeaders(3);
        return headers;
    }

    @Override
    public String getUrl() {
        // The URL is rebuilt on every call and cached in `mUrl`.
        mUrl = ConfigUtil.getRequestUrl("/app/bizAppHomePage/getRecommendList", 2);
        return mUrl;
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", this.projectId);
        // `page` and `limit` are autoboxed to `Integer`, since the map holds `Object` values.
        map.put("page", this.page);
        map.put("limit", this.limit);
        return map;
    }

    @Override
    public void clear() {

    }

    /**
     * Any parse exception is caught and printed, and the method then returns null, so callers must
     * handle a null list.
     */
    @Override
    public List<ProductInfo> parseResponse(String response) {
        List<ProductInfo> obj = null;
        try{
            Gson gson = new Gson();
            Type gsonType = new TypeToken<List<ProductInfo>>(){
            }.getType();
            obj = gson.fromJson(response, gsonType);
        }catch (Exception e){
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public String getAction() {
        return this.mAction;
    }
}
