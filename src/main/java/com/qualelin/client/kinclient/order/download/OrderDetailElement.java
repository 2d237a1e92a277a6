/*
 * Describes one request for an order's detail on the BaseElement request framework. setParams
 * stores the order id, getUrl, getHeaders, getMethod and getParams supply the request pieces, and
 * parseResponse turns the body into an OrderDetailInfoNew with Gson. setParams must come before
 * getParams, or the map holds orderId mapped to null.
 */
package com.qualelin.client.kinclient.order.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.order.data.OrderDetailInfoNew;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;


public class OrderDetailElement extends BaseElement {

    private final String TAG = "OrderDetail";
    /**
     * The creation time in milliseconds is appended once, so instances made in different
     * milliseconds get different action strings, and each keeps its own for its lifetime.
     */
    private String mAction = "Action.OrderDetail" + System.currentTimeMillis();
    private String mUrl;


    private String id;

    public void setParams( String id) {
        this.id = id;
    }


    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        // Recomputes the URL on every call and stores it in mUrl before returning it.
        mUrl = ConfigUtil.getRequestUrl("/app/bizProductOrder/findOrderInfo", 2);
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
    public OrderDetailInfoNew parseResponse(String responseBody) {
        // Any parse failure, such as malformed JSON, is printed and becomes a null return, so
        // callers must handle null.
        try {
            return new Gson().fromJson(responseBody, OrderDetailInfoNew.class);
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
