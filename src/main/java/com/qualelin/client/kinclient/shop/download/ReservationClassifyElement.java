/*
 * Describes a request for the reservation service classify list. The endpoint path is resolved
 * through ConfigUtil, and the headers come from ConfigUtil with the same argument every element
 * here uses. No parameters are sent, and parseResponse turns the returned JSON array into a list
 * of ProductClassifyInfo.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.ProductClassifyInfo;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * @describe 预约服务模块，获取预约服务分类列表信息下载
 */
public class ReservationClassifyElement extends BaseElement {

    private final String TAG = "ReservationClassify";

    private String mUrl;
    /**
     * Built once per instance from the construction time, so an object made at 12345 ms holds
     * "Action.ReservationClassify12345" and getAction returns that same value for its whole life.
     */
    private String mAction = "Action.ReservationClassify" + System.currentTimeMillis();

    public void setParams() {
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    //1
    @Override
    public String getUrl() {
        return mUrl = ConfigUtil.getRequestUrl("/app/bizReservationPerson/getServiceClassifyList", 2);
    }
    //2
    @Override
    public int getMethod() {
        return 0;
    }
    //3
    @Override
    public Map<String, Object> getParams() {
        // Null means the request carries no parameter map; setParams above stores nothing either.
        return null;
    }
    //4
    @Override
    public List<ProductClassifyInfo> parseResponse(String response) {
        List<ProductClassifyInfo> data;
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type that erasure would
            // drop, so Gson builds ProductClassifyInfo objects rather than maps.
            Type listType = new TypeToken<List<ProductClassifyInfo>>() {}.getType();
            data = gson.fromJson(response, listType);
        } catch (Exception e) {
            // Malformed JSON yields null after the stack trace is printed; Gson also returns null
            // for an empty response string.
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
