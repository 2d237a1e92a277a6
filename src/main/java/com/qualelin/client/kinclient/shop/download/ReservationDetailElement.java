/*
 * Fetches the details of one reservation service item. setParams records the item id, getParams
 * sends it under the key "id", and parseResponse maps the JSON object onto ReservationDetailInfo.
 * Headers and URL come from ConfigUtil with the same numeric arguments as the other elements.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.ReservationDetailInfo;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 预约服务模块，获取预约服务项目详情下载
 */
public class ReservationDetailElement extends BaseElement {

    private String id;

    private final String TAG = "ReservationDetail";

    private String mUrl;
    private String mAction = "Action.ReservationDetail" + System.currentTimeMillis();

    /**
     * Call before the request is built; without it getParams still puts "id" into the map, but
     * with a null value, since HashMap accepts nulls.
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
        // Also stores the resolved URL in mUrl each time it is called.
        return mUrl = ConfigUtil.getRequestUrl("/app/bizReservationPerson/getNewReservationInfo", 2);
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
    }
    //4
    @Override
    public ReservationDetailInfo parseResponse(String response) {
        ReservationDetailInfo data;
        try {
            Gson gson = new Gson();
            // A single object, so the class literal is enough and no TypeToken is needed; a parse
            // exception falls through to null below.
            data = gson.fromJson(response, ReservationDetailInfo.class);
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
