/*
 * Describes a request for an order's operation list on the BaseElement framework. setParams stores
 * the order id that getParams sends as orderId, getUrl and getHeaders come from ConfigUtil, and
 * parseResponse reads the body as a JSON array of OrderDetailJournal. The action string carries
 * the instance's creation time in milliseconds and stays fixed afterwards.
 */
package com.qualelin.client.kinclient.order.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.order.data.OrderDetailJournal;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class OrderDetailJournalElement extends BaseElement {

    private final String TAG = "OrderDetailJournal";
    private String mAction = "Action.OrderDetailJournal" + System.currentTimeMillis();
    private String mUrl;


    private String id;

    /**
     * Must be called before getParams; otherwise orderId goes into the map as null.
     */
    public void setParams( String id) {
        this.id = id;
    }


    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtil.getRequestUrl("/app/bizProductOrder/findOrderOperationList", 2);
        return mUrl;
    }
    @Override
    public int getMethod() {
        return 0;
    }
    @Override
    public Map<String, Object> getParams() {

        Map<String, Object> params = new HashMap<>();
        params.put("orderId", id);

        return params;
    }

    @Override
    public List<OrderDetailJournal> parseResponse(String responseBody) {
        try {
            // The anonymous TypeToken subclass keeps the full List<OrderDetailJournal> type, which
            // a plain class literal loses to erasure, so Gson builds OrderDetailJournal elements
            // rather than generic maps.
            Type type = new TypeToken<List<OrderDetailJournal>>() {}.getType();
            return new Gson().fromJson(responseBody,type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void clear() {

    }

    @Override
    public String getAction() {
        return mAction;
    }
}
