/*
 * Adds a product to the shopping cart. setParams stores the project, product, spec and quantity,
 * and getParams sends all four. getMethod returns 1 rather than the 0 used by the lookup elements.
 * parseResponse ignores the body and returns null, so the parsed result carries nothing.
 */
package com.qualelin.client.kinclient.shop.download;

import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 购物服务模块，购物车内添加商品下载
 */

public class TrolleyAddElement extends BaseElement {

    private String projectId;
    private String productId;
    private String specId;
    private String buyNum;

    private final String TAG = "TrolleyAdd";

    private String mUrl;
    private String mAction = "Action.TrolleyAdd" + System.currentTimeMillis();

    /**
     * buyNum is kept as a String and sent exactly as given, for example "3", with no numeric check
     * here.
     */
    public void setParams(String projectId, String productId, String specId, String buyNum) {
        this.projectId = projectId;
        this.productId = productId;
        this.specId = specId;
        this.buyNum = buyNum;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    //1
    @Override
    public String getUrl() {
        return mUrl = ConfigUtil.getRequestUrl("/app/bizShoppingCart/saveShoppingCart", 2);
    }
    //2
    @Override
    public int getMethod() {
        return 1;
    }
    //3
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("productId", productId);
        map.put("specId", specId);
        map.put("buyNum", buyNum);
        // Any argument left unset is sent as a null value under its key, since HashMap accepts
        // null values.
        return map;
    };
    //4
    @Override
    public Object parseResponse(String response) {
        // Always null, whatever the server returns.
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
