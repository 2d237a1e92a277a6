/*
 * Downloads the home-page adverts for a shopping project. setParams takes the project id,
 * getParams sends it as "projectId", and parseResponse decodes a JSON array into a list of
 * ShopAdvInfo. Unlike the other elements, the endpoint path comes from the
 * ConfigUtil.SERVER_SHOP_AD constant rather than a string literal.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.ShopAdvInfo;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 购物服务模块，首页广告信息下载
 */
public class ShopAdvElement extends BaseElement {

    private String projectId;

    private final String TAG = "ShopAdv";

    private String mUrl;
    /**
     * Fixed when the object is constructed, for example "Action.ShopAdv5000" at 5000 ms, and never
     * changed afterwards.
     */
    private String mAction = "Action.ShopAdv" + System.currentTimeMillis();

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
        return mUrl = ConfigUtil.getRequestUrl(ConfigUtil.SERVER_SHOP_AD, 2);
    }
    //2
    @Override
    public int getMethod() {
        // 0, as in the other lookup elements; in Volley's Request.Method numbering 0 is GET.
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
    public List<ShopAdvInfo> parseResponse(String response) {
        List<ShopAdvInfo> data;
        try {
            Gson gson = new Gson();
            // TypeToken keeps List<ShopAdvInfo> after erasure so each item decodes as ShopAdvInfo.
            Type listType = new TypeToken<List<ShopAdvInfo>>() {}.getType();
            data = gson.fromJson(response, listType);
        } catch (Exception e) {
            // Invalid JSON returns null, so callers must handle null as well as the empty list
            // that "[]" produces.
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
