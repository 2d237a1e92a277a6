/*
 * Builds the POST request that adds a new shipping address from the ten fields given to setParams.
 * The caller fills the fields first. getParams then puts each one under a key of the same name,
 * getUrl builds the address from the insert path, and getHeaders takes its headers from
 * ConfigUtil. The response body is not parsed.
 */
package com.qualelin.client.kinclient.address.downlaod;

import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 添加新地址
 * </pre>
 */
public class AddAddressElement extends BaseElement {
    private final String TAG = "AddShippingAddress";
    /**
     * Appending the construction time in milliseconds gives instances made at different moments
     * different action strings.
     */
    private String mAction = "Action.AddShippingAddress" + System.currentTimeMillis();
    private String mUrl;

    private String contactName;
    private String contactTel;
    private String procCode;
    private String procName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private String addr;
    private String isUse;

    /**
     * Call this before getParams is read. Any field not set stays null and is put into the map as
     * null.
     */
    public void setParams(String contactName, String contactTel, String procCode,
                          String procName, String cityCode, String cityName, String districtCode,
                          String districtName, String addr, String isUse) {
        this.contactName = contactName;
        this.contactTel = contactTel;
        this.procCode = procCode;
        this.procName = procName;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.districtCode = districtCode;
        this.districtName = districtName;
        this.addr = addr;
        this.isUse = isUse;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = ConfigUtil.getRequestHeaders(3);
        return params;
    }

    @Override
    public String getUrl() {
        String path = "/app/postalAddress/insertPostalAddress";
        // Recomputed on each call and also kept in mUrl.
        mUrl = ConfigUtil.getRequestUrl(path, 2);
        return mUrl;
    }

    // 1: POST
    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("contactName", contactName);
        params.put("contactTel", contactTel);
        params.put("procCode", procCode);
        params.put("procName", procName);
        params.put("cityCode", cityCode);
        params.put("cityName", cityName);
        params.put("districtCode", districtCode);
        params.put("districtName", districtName);
        params.put("addr", addr);
        params.put("isUse", isUse);
        return params;
    }

    @Override
    public Object parseResponse(String response) {
        // Always null, so no data is taken from the reply.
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
