/*
 * Removes a cart entry by id. setParams stores the id, getParams sends it as "id", and
 * parseResponse returns null without reading the body. getMethod returns 0 here, although the add
 * element returns 1.
 */
package com.qualelin.client.kinclient.shop.download;

import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 购物服务模块，购物车内商品删除下载
 */

public class TrolleyDeleteElement extends BaseElement {

    private String id;

    private final String TAG = "TrolleyDelete";

    private String mUrl;
    private String mAction = "Action.TrolleyDelete" + System.currentTimeMillis();

    /**
     * If this is never called, the id is sent as a null value under "id".
     */
    public void setParams(String id) {
        this.id = id;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    //1
    @Override
    public String getUrl() {
        return mUrl = ConfigUtil.getRequestUrl("/app/bizShoppingCart/delShoppingCart", 2);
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
        map.put("id", id);
        return map;
    };
    //4
    @Override
    public Object parseResponse(String response) {
        // Always null, regardless of the response text.
        return null;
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
