/*
 * Describes one GET request for the default invoice header. The headers and URL come from
 * ConfigUtil, no query parameters are sent, and parseResponse maps the JSON body onto a single
 * InvoiceInfo. No getter depends on another, so a caller may invoke them in any order.
 */
package com.qualelin.client.kinclient.invoice.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.invoice.data.InvoiceInfo;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 默认发票抬头
 * </pre>
 */
public class InvoiceDefaultElement extends BaseElement {
    private final String TAG = "InvoiceDefault";
    /**
     * Set once per instance from the current time in milliseconds, so each element gets its own
     * action string unless two are created in the same millisecond.
     */
    private String mAction = "Action.InvoiceDefault" + System.currentTimeMillis();
    private String mUrl;

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = ConfigUtil.getRequestHeaders(3);
        return params;
    }

    @Override
    public String getUrl() {
        String path = "/app/bizInvoice/getDefaultInvoice";
        // The URL is rebuilt from the path and cached in mUrl on every call.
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
        // A fresh empty map is returned on each call because this endpoint takes no parameters.
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    public InvoiceInfo parseResponse(String response) {
        // Any Gson failure is printed and turned into null, so callers must null-check the result.
        try {
            return new Gson().fromJson(response, InvoiceInfo.class);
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
