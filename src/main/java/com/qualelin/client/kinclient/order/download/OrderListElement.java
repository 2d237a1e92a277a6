/*
 * Describes a paged order list request on the BaseElement framework. setParams stores a status
 * filter, page and limit; getParams turns them into the request map; and parseResponse reads the
 * body as a JSON array of OrderInfo. setParams must run before getParams, since getParams calls
 * equals on the status and a null status would throw NullPointerException. The action string gets
 * the creation time in milliseconds appended once.
 */
package com.qualelin.client.kinclient.order.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.order.data.OrderInfo;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class OrderListElement extends BaseElement {

    private final String TAG = "OrderList";
    private String mAction = "Action.OrderList" + System.currentTimeMillis();
    private String mUrl;


    private String subscribeStatus;
    private int page;
    private int limit;

    /**
     * Only stores the values; they take effect when getParams builds the map.
     */
    public void setParams(String subscribeStatus, int page,int limit) {
        this.subscribeStatus = subscribeStatus;
        this.page = page;
        this.limit = limit;
    }


    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtil.getRequestUrl("/app/bizProductOrder/findOrderList", 2);
        return mUrl;
    }

    @Override
    public int getMethod() {
        return 1;
    }
    @Override
    public Map<String, Object> getParams() {

        // Example: setParams("2", 1, 20) gives {orderStatus=2, page=1, limit=20}, while
        // setParams("99", 1, 20) gives {page=1, limit=20}.
        Map<String, Object> params = new HashMap<>();
        // status "99" sends no orderStatus filter
        if (!subscribeStatus.equals("99")){
            params.put("orderStatus", subscribeStatus);
        }

        // page and limit are autoboxed to Integer values in the map, while orderStatus goes in as
        // the String it was given.
        params.put("page", page);
        params.put("limit", limit);

        return params;
    }

    @Override
    public List<OrderInfo> parseResponse(String responseBody) {
        try {
            // TypeToken keeps the List<OrderInfo> element type for Gson; a parse failure is
            // printed and yields null instead of a list.
            Type type = new TypeToken<List<OrderInfo>>() {}.getType();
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
