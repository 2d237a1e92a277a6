/*
 * Builds the GET request that fetches the address currently in use and parses the reply as a
 * single ShippingAddressInfo. It sends no parameters: setParams does nothing and getParams returns
 * null.
 */
package com.qualelin.client.kinclient.address.downlaod;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.address.data.ShippingAddressInfo;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.util.Map;

/**
 * <pre>
 *     desc   : 使用地址
 * </pre>
 */
public class UsingAddressElement extends BaseElement {
    private final String TAG = "UsingAddress";
    private String mAction = "Action.UsingAddress" + System.currentTimeMillis();
    private String mUrl;

    public void setParams() {
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = ConfigUtil.getRequestHeaders(3);
        return params;
    }

    @Override
    public String getUrl() {
        String path = "/app/postalAddress/getUsePostalAddress";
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
        return null;
    }

    @Override
    public ShippingAddressInfo parseResponse(String response) {
        try {
            Gson gson = new Gson();

            // Expects a JSON object, not an array. Malformed input is caught below and gives null.
            ShippingAddressInfo data = gson.fromJson(response, ShippingAddressInfo.class);
            return data;
        } catch (Exception e) {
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
