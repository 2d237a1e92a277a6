/*
 * Requests the details of one company by id with a GET request and maps the JSON reply onto a
 * CompanyDetailInfo. getParams reads companyId into a new map each time it is called, so setParams
 * has to run before the parameters are taken. The headers and URL come from ConfigUtil.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.CompanyDetailInfo;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

public class CompanyDetailElement extends BaseElement {

    private final String TAG = "CompanyDetail";
    private String mAction;
    private String mUrl;

    private String companyId;

    public CompanyDetailElement() {
        super();
        // The action is the tag plus the construction time in milliseconds, so it stays the same
        // for the life of the object.
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    public void setParams(String companyId){
        this.companyId = companyId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtil.getRequestUrl("/app/bizAppProduct/getCompanyInfo", 2);
        return mUrl;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("companyId", companyId);
        return mMap;
    }

    @Override
    public CompanyDetailInfo parseResponse(String response) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(response, CompanyDetailInfo.class);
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

    @Override
    public int getMethod() {
        // GET
        return 0;
    }
}
