/*
 * Builds the request for the detail of one product by id. setParams stores the id and getParams
 * sends it as id with method code 0. parseResponse maps the reply to a ProductDetailInfo, or
 * returns null if Gson cannot parse it.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.ProductDetailInfo;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取商品详情
 */
public class ProductDetailElement extends BaseElement {
    /**
     * 打印TAG
     */
    private final String TAG = "ProductDetail";
    /**
     * Action key is the fixed prefix plus the creation time in milliseconds.
     */
    private String mAction = (new StringBuilder("Action.ProductDetail")).append(System.currentTimeMillis()).toString();
    private String mUrl;
    private String id;

    public ProductDetailElement() {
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
        return mUrl = ConfigUtil.getRequestUrl("/app/bizAppProduct/getProductInfo", 2);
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
    public ProductDetailInfo parseResponse(String response) {
        // Parse errors are printed and leave this null.
        ProductDetailInfo listInfo = null;
        try {
            Gson gson = new Gson();
            listInfo = gson.fromJson(response, ProductDetailInfo.class);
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
