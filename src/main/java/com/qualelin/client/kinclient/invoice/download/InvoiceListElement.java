/*
 * Describes a paged GET request for the invoice header list. setParams sets page and limit,
 * getParams sends both as numbers, and parseResponse turns the JSON array body into a list of
 * InvoiceInfo. The headers and URL come from ConfigUtil.
 */
package com.qualelin.client.kinclient.invoice.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.invoice.data.InvoiceInfo;
import com.velbelia.tools.volley.BaseElement;
import java.lang.reflect.Type;
import java.util.List;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 发票抬头列表
 * </pre>
 */
public class InvoiceListElement extends BaseElement {
    private final String TAG = "InvoiceList";
    private String mAction = "Action.InvoiceList" + System.currentTimeMillis();
    private String mUrl;
    private int page;
    private int limit;

    /**
     * Without this call both values stay 0, and getParams sends page=0 and limit=0.
     */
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
        String path = "/app/bizInvoice/getInvoiceList";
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
        // The values go in as boxed Integers, not strings; for example, page 2 and limit 20 are
        // stored as 2 and 20.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        return params;
    }

    @Override
    public List<InvoiceInfo> parseResponse(String response) {
        try {
            // The anonymous TypeToken subclass keeps the generic type List<InvoiceInfo> at
            // runtime. Passing List.class would lose the element type, and Gson would build
            // generic maps instead of InvoiceInfo objects.
            Type listType = new TypeToken<List<InvoiceInfo>>() {
            }.getType();
            return new Gson().fromJson(response, listType);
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
