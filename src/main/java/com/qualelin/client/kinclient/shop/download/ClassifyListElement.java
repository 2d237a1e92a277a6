/*
 * Fetches the product classification list for one business id with a GET request and parses the
 * JSON reply as a list of ProductClassifyInfo. setParams stores the id, getParams puts it in a map
 * under the key busId, and the headers and URL come from ConfigUtil. The action string is fixed
 * for each instance when it is constructed.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.ProductClassifyInfo;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyListElement extends BaseElement {

    private final String TAG = "ClassifyList";
    private String mAction;
    private String mUrl;

    private String busId;

    public ClassifyListElement() {
        super();
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    public void setParams( String busId){
        this.busId = busId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtil.getRequestUrl("/app/bizAppProduct/getClassifyList", 2);
        return mUrl;
    }

    @Override
    public Map<String, Object> getParams() {
        // A new map is built on each call; if setParams was never called, the busId value is null.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("busId", busId);
        return mMap;
    }

    @Override
    public List<ProductClassifyInfo> parseResponse(String response) {
        try {
            Gson gson = new Gson();
            // A TypeToken keeps the element type, which a plain List.class would lose; any parse
            // failure is printed and returns null.
            Type type = new TypeToken<List<ProductClassifyInfo>>(){}.getType();
            return gson.fromJson(response, type);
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
