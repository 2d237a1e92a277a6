/*
 * Describes one POST request that updates a shopping-cart entry, with the entry id and new buy
 * quantity passed as form parameters. setParams must run before getParams, or both map values are
 * null. The response body is ignored, since parseResponse returns null.
 */
package com.qualelin.client.kinclient.shop.download;

import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

public class TrolleyUpdateElement extends BaseElement {

    private final String TAG = "TrolleyUpdate";
    /**
     * The creation time in milliseconds is appended, so instances made in different milliseconds
     * get different action strings.
     */
    private String mAction = "Action.TrolleyUpdate" + System.currentTimeMillis();
    private String mUrl;

    private String id;
    private String buyNum;

    public void setParams(String id, String buyNum) {
        this.id = id;
        this.buyNum = buyNum;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        // The URL is rebuilt from ConfigUtil on every call, and mUrl keeps the latest value.
        mUrl = ConfigUtil.getRequestUrl("/app/bizShoppingCart/updateShoppingCart", 2);
        return mUrl;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("buyNum", buyNum);
        return map;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public Object parseResponse(String response) {
        return null;
    }

    @Override
    public void clear() {

    }

    // POST
    @Override
    public int getMethod() {
        return 1;
    }
}
