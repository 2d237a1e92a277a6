/*
 * Fetches one page of cart items for a project. setParams records the project id, page number and
 * page size, getParams sends all three, and parseResponse decodes a JSON array into a list of
 * TrolleyInfo. Each setParams call replaces the previous paging values, so loading another page
 * means calling it again with a new page value before the request is built.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.TrolleyInfo;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 购物服务模块，购物车商品信息下载
 */

public class TrolleyListElement extends BaseElement {

    private String projectId;
    /**
     * Both ints default to 0 when setParams has not been called, so the request would then carry
     * page 0 and limit 0.
     */
    private int page;
    private int limit;

    private final String TAG = "TrolleyList";

    private String mUrl;
    private String mAction = "Action.TrolleyList" + System.currentTimeMillis();

    public void setParams(String projectId, int page, int limit) {
        this.projectId = projectId;
        this.page = page;
        this.limit = limit;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    //1
    @Override
    public String getUrl() {
        return mUrl = ConfigUtil.getRequestUrl("/app/bizShoppingCart/getShoppingCartList", 2);
    }
    //2
    @Override
    public int getMethod() {
        return 0;
    }
    //3
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        // page and limit are boxed to Integer in the map, unlike the String values sent by the
        // other elements.
        map.put("page", page);
        map.put("limit", limit);
        return map;
    }
    //4
    @Override
    public List<TrolleyInfo> parseResponse(String response) {
        List<TrolleyInfo> data;
        try {
            Gson gson = new Gson();
            // TypeToken keeps List<TrolleyInfo> after erasure so items decode as TrolleyInfo
            // rather than maps.
            Type listType = new TypeToken<List<TrolleyInfo>>() {}.getType();
            data = gson.fromJson(response, listType);
        } catch (Exception e) {
            // Bad JSON gives null, which callers must tell apart from an empty page.
            data = null;
            e.printStackTrace();
        }

        return data;
    }
    //5
    @Override
    public void clear() {

    }
    //6
    @Override
    public String getAction() {
        return mAction;
    }

}
