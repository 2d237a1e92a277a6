/*
 * Describes one POST request that performs an operation on an incident. The caller fills
 * incidentId, operateCode and description through setParams, and the overridden getters then
 * supply the URL, headers and body. setParams must run before getParams, because getParams copies
 * the fields as they stand at that moment and an unset field goes in as null. The response is
 * dropped, since parseResponse returns null.
 */
package com.qualelin.client.kinclient.repair.download;

import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 工单操作
 * </pre>
 */
public class IncidentOperateElement extends BaseElement {
    private final String TAG = "IncidentOperate";
    /**
     * The creation time in milliseconds is appended, so instances created in different
     * milliseconds return different strings from getAction.
     */
    private String mAction = "Action.IncidentOperate" + System.currentTimeMillis();
    private String mUrl;
    private String incidentId;
    private String operateCode;
    private String description;

    public void setParams(String incidentId, String operateCode, String description) {
        this.incidentId = incidentId;
        this.operateCode = operateCode;
        this.description = description;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = ConfigUtil.getRequestHeaders(3);
        return params;
    }

    @Override
    public String getUrl() {
        String path = "/app/incident/operate";
        // The URL is rebuilt from the fixed path on every call and cached in mUrl.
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
        params.put("incidentId", incidentId);
        params.put("operateCode", operateCode);
        params.put("description", description);
        return params;
    }

    @Override
    public Object parseResponse(String response) {
        // Null on every response, so a caller learns only that the request succeeded and gets no
        // data object.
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
