/*
 * Request description that fetches the coupons for one product. setParams stores the product id,
 * and getParams sends it under "productId" with method code 0. The URL and headers come from
 * ConfigUtil. parseResponse turns the JSON array in the reply into CouponInfo objects for the
 * coupon list screen's adapter.
 */
package com.qualelin.client.kinclient.coupon.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.coupon.data.CouponInfo;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品优惠券接口
 */
public class ProductCouponElement extends BaseElement {
    final private String TAG = "ProductCoupon";
    private String mUrl;
    /**
     * Unique per instance by creation time. Example: a time of 1000 gives
     * "Action.ProductCoupon1000".
     */
    private String mAction = "Action." + TAG + System.currentTimeMillis();

    private String productId;

    public void setParams(String productId) {
        this.productId = productId;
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
        return mUrl = ConfigUtil.getRequestUrl(ConfigUtil.SERVER_PRODUCT_COUPON, 2);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);

        return params;
    }

    @Override
    public List<CouponInfo> parseResponse(String response) {
        List<CouponInfo> list = null;

        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<CouponInfo> type, which
            // erasure would otherwise lose, so Gson builds CouponInfo elements.
            list = gson.fromJson(response, new TypeToken<List<CouponInfo>>() {
            }.getType());
        } catch (Exception e) {
            // Malformed JSON is only logged here, and the method returns null, so callers must
            // handle a null list.
            e.printStackTrace();
        }

        return list;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
