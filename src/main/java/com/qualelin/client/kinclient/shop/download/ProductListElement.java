/*
 * Builds a paged query for the products of a project within a classify id. setParams stores the
 * four values, and getParams sends them with method code 0, with page and limit as Integers.
 * parseResponse turns the JSON array reply into ProductInfo objects.
 */
package com.qualelin.client.kinclient.shop.download;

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
 * 获取商品列表
 */
public class ProductListElement extends BaseElement {
    /**
     * 打印TAG
     */
    private final String TAG = "ProductList";
    /**
     * Action key is the fixed prefix plus the creation time in milliseconds.
     */
    private String mAction = (new StringBuilder("Action.ProductList")).append(System.currentTimeMillis()).toString();
    private String mUrl;

    private String projectId;
    private String classifyId;
    private int page;
    private int limit;

    public ProductListElement() {
    }
    /**
     * Values are sent unchanged; a null projectId or classifyId goes into the map as null.
     */
    public void setParams(String projectId, String classifyId, int page, int limit) {
        this.projectId = projectId;
        this.classifyId = classifyId;
        this.page = page;
        this.limit = limit;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        return mUrl = ConfigUtil.getRequestUrl("/app/bizAppProduct/getProductList", 2);
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("classifyId", classifyId);
        params.put("page", page);
        params.put("limit", limit);
        return params;
    }

    @Override
    public List<ProductInfo> parseResponse(String response) {
        List<ProductInfo> listInfo = null;
        try {
            Gson gson = new Gson();
            // The TypeToken subclass keeps the List element type so Gson builds ProductInfo
            // objects.
            Type type = new TypeToken<List<ProductInfo>>() {
            }.getType();
            // A malformed reply or one that is not an array is caught and gives null.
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
