/*
 * Requests the detail of a snap-up product by id and decodes the reply into GrouponDetailInfo, the
 * same type used for group-buy details. setParams stores the id, getParams sends it as "id", and
 * getUrl resolves the product-info path through ConfigUtil.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.GrouponDetailInfo;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 快抢服务模块，快抢商品详情下载
 */

public class SnapupDetailElement extends BaseElement {

    private String id;

    private final String TAG = "SnapupDetail";

    private String mUrl;
    private String mAction = "Action.SnapupDetail" + System.currentTimeMillis();

    /**
     * Overwrites the id, so calling it again before the next request changes what getParams sends.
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
        return mUrl = ConfigUtil.getRequestUrl("/app/bizAppProduct/getBerserkProductInfo", 2);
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
        // The semicolon after this method body is an empty member declaration, allowed by Java and
        // without effect.
        return map;
    };
    //4
    @Override
    public GrouponDetailInfo parseResponse(String response) {
        GrouponDetailInfo data;
        try {
            Gson gson = new Gson();
            // Gson fills only fields whose names match JSON keys; any parse exception gives null.
            data = gson.fromJson(response, GrouponDetailInfo.class);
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
