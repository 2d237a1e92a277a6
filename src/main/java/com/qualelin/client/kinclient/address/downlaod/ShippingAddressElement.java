/*
 * Builds the GET request for one page of shipping addresses and turns the reply into a list of
 * ShippingAddressInfo. setParams supplies page and limit, which getParams puts into the map as
 * integers. getUrl and getHeaders both come from ConfigUtil.
 */
package com.qualelin.client.kinclient.address.downlaod;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.address.data.ShippingAddressInfo;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 地址列表
 * </pre>
 */
public class ShippingAddressElement extends BaseElement{
    private final String TAG = "ShippingAddress";
    private String mAction = "Action.ShippingAddress" + System.currentTimeMillis();
    private String mUrl;

    /**
     * Both stay 0 if setParams is never called.
     */
    private int page;
    private int limit;

    public void setParams(int page, int limit) {
        this.page = page;
        this.limit = limit;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = ConfigUtil.getRequestHeaders(3);
        return params;
    }

    @Override
    public String getUrl() {
        String path = "/app/postalAddress/getPostalAddressList";
        mUrl = ConfigUtil.getRequestUrl(path, 2);
        return mUrl;
    }

    // 0: GET
    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        return params;
    }

    @Override
    public List<ShippingAddressInfo> parseResponse(String response) {
        try {
            Gson gson = new Gson();
            // The TypeToken keeps the List's element type, which erasure would otherwise lose.
            // Without it, Gson would build maps instead of ShippingAddressInfo objects.
            Type listType = new TypeToken<List<ShippingAddressInfo>>() {
            }.getType();
            List<ShippingAddressInfo> datas = gson.fromJson(response,listType);
            return datas;
        } catch (Exception e) {
            // Parse failures are printed and fall through to return null, so callers must handle a
            // null list.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }
}
