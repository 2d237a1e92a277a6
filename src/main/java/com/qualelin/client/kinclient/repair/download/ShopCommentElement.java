/*
 * Describes one POST request that saves a comment on a product order. The comment is made of a
 * rating value, a label, a description, image ids and the order id. The caller must call setParams
 * first. getParams then packs the five fields into the body map: appraisalVal goes in as an
 * Integer, and the others go in as strings or null. Headers and URL come from ConfigUtil with the
 * same arguments that IncidentOperateElement uses. parseResponse returns null, so callers learn
 * only whether the request succeeded.
 */
package com.qualelin.client.kinclient.repair.download;

import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 商品订单评价
 * </pre>
 */
public class ShopCommentElement extends BaseElement {
    private final String TAG = "ShopComment";
    private String mAction = "Action.ShopComment" + System.currentTimeMillis();
    private String mUrl;
    /**
     * Stays 0 if setParams is never called, because int fields default to zero; it is sent as a
     * number, not a string.
     */
    private int appraisalVal;
    private String label;
    private String description;
    /**
     * Passed through as one string; this class does not join or split several ids.
     */
    private String imgIds;
    private String orderId;

    public void setParams(int appraisalVal, String label, String description, String imgIds, String orderId) {
        this.appraisalVal = appraisalVal;
        this.label = label;
        this.description = description;
        this.imgIds = imgIds;
        this.orderId = orderId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = ConfigUtil.getRequestHeaders(3);
        return params;
    }

    @Override
    public String getUrl() {
        String path = "/app/bizProductComment/saveComment";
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
        params.put("appraisalVal", appraisalVal);
        params.put("label", label);
        params.put("description", description);
        params.put("imgIds", imgIds);
        params.put("orderId", orderId);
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
