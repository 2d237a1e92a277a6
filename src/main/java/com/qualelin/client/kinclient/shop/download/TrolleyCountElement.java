/*
 * Reads the number of items in the cart for one project. setParams takes the project id, getParams
 * sends it as "projectId", and parseResponse decodes the JSON object into TrolleyPriceInfo.
 * TrolleyPriceElement uses that same type for cart totals. Headers and URL come from ConfigUtil.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.TrolleyPriceInfo;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 购物服务模块，购物车商品数量下载
 */

public class TrolleyCountElement extends BaseElement {
    private String projectId;

    private final String TAG = "TrolleyCount";

    private String mUrl;
    /**
     * Fixed at construction from the current time in milliseconds and returned unchanged by
     * getAction.
     */
    private String mAction = "Action.TrolleyCount" + System.currentTimeMillis();

    public void setParams(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    //1
    @Override
    public String getUrl() {
        return mUrl = ConfigUtil.getRequestUrl("/app/bizShoppingCart/getShoppingCartCount", 2);
    }
    //2
    @Override
    public int getMethod() {
        // 0, like the other lookup elements, while the add element uses 1.
        return 0;
    }
    //3
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        return map;
    }
    //4
    @Override
    public TrolleyPriceInfo parseResponse(String response) {
        TrolleyPriceInfo data;
        try {
            Gson gson = new Gson();
            // The class literal is enough for a single object; a parse exception gives null after
            // the stack trace.
            data = gson.fromJson(response, TrolleyPriceInfo.class);
        } catch (Exception e) {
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
