/*
 * Builds the POST request that checks whether delivery is available for a province code under a
 * tenant id. setParams stores both values, getParams sends them under their own names, and the
 * reply is not parsed.
 */
package com.qualelin.client.kinclient.address.downlaod;

import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 地址配送查询
 * </pre>
 */
public class VerifyDeliveryAddressElement extends BaseElement {
    private final String TAG = "VerifyDeliveryAddress";
    private String mAction = "Action.VerifyDeliveryAddress" + System.currentTimeMillis();
    private String mUrl;

    /**
     * Both stay null until setParams runs; if it never runs, they go into the map as null.
     */
    private String tenantId;
    private String procCode;

    public void setParams(String tenantId, String procCode) {
        this.tenantId = tenantId;
        this.procCode = procCode;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = ConfigUtil.getRequestHeaders(3);
        return params;
    }

    @Override
    public String getUrl() {
        String path = "/app/postalAddress/verifyAddressDelivery";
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
        params.put("tenantId", tenantId);

        params.put("procCode", procCode);
        return params;
    }

    @Override
    public Object parseResponse(String response) {
        // Always null, so no data is read from the reply.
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
