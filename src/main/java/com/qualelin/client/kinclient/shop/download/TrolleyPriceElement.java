/*
 * Asks the server for the totals of the chosen cart items. setParams takes the project id, a
 * specIds string and a selectIsAll flag, and getParams sends them as three parameters.
 * parseResponse decodes the JSON object into TrolleyPriceInfo. Headers and URL are resolved
 * through ConfigUtil like every other element here.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.TrolleyPriceInfo;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 购物服务模块，购物车内商品(多个)总价格计算下载
 */

public class TrolleyPriceElement extends BaseElement {

    private String projectId;
    /**
     * A single String; any joining of several ids into it happens before setParams, not here.
     */
    private String specIds;
    /**
     * Passed through unchanged as a String, not a boolean.
     */
    private String selectIsAll;

    private final String TAG = "TrolleyPrice";

    private String mUrl;
    private String mAction = "Action.TrolleyPrice" + System.currentTimeMillis();

    public void setParams(String projectId, String specIds, String selectIsAll) {
        this.projectId = projectId;
        this.specIds = specIds;
        this.selectIsAll = selectIsAll;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    //1
    @Override
    public String getUrl() {
        return mUrl = ConfigUtil.getRequestUrl("/app/bizShoppingCart/getShoppingStatisInfo", 2);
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
        map.put("specIds", specIds);
        map.put("selectIsAll", selectIsAll);
        return map;
    }
    //4
    @Override
    public TrolleyPriceInfo parseResponse(String response) {
        TrolleyPriceInfo data;
        try {
            Gson gson = new Gson();
            // On a parse exception the result is null after the stack trace.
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
