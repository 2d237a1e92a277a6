/*
 * Describes a GET request that deletes an invoice header by id. setParams stores the id, getParams
 * sends it as the single "id" entry, and the headers and URL come from ConfigUtil.
 */
package com.qualelin.client.kinclient.invoice.download;

import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 删除发票抬头
 * </pre>
 */
public class InvoiceDeleteElement extends BaseElement {
    private final String TAG = "InvoiceDelete";
    private String mAction = "Action.InvoiceDelete" + System.currentTimeMillis();
    private String mUrl;
    private String id;

    /**
     * Call this before the request is built; otherwise the "id" entry holds null.
     */
    public void setParams(String id) {
        this.id = id;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = ConfigUtil.getRequestHeaders(3);
        return params;
    }

    @Override
    public String getUrl() {
        String path = "/app/bizInvoice/delInvoice";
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
        params.put("id", id);
        return params;
    }

    @Override
    public Object parseResponse(String response) {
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
