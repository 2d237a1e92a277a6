/*
 * Request description for claiming one coupon by its id. setParams must be called before
 * getParams, which sends the id under the key "couponId". The URL and headers come from
 * ConfigUtil, and the request uses method code 0. The response body is not parsed.
 */
package com.qualelin.client.kinclient.coupon.download;

import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 领取优惠券接口
 */
public class GetCouponElement extends BaseElement {
    final private String TAG = "GetCoupon";
    private String mUrl;
    /**
     * Built once per instance from the tag and the creation time in milliseconds. Example: a time
     * of 1000 gives "Action.GetCoupon1000".
     */
    private String mAction = "Action." + TAG + System.currentTimeMillis();

    private String couponId;

    public void setParams(String couponId) {
        this.couponId = couponId;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        // Rebuilt on every call and cached in mUrl.
        return mUrl = ConfigUtil.getRequestUrl(ConfigUtil.SERVER_GET_COUPON, 2);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);

        return params;
    }

    @Override
    public Object parseResponse(String response) {
        // Returns null for any response, so callers get no parsed value from a claim.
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
