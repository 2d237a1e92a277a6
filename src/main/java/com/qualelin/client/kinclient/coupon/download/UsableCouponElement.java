/*
 * Request description that asks which coupons can be used for an order. Contact data, project id
 * and the ordered company products go into setParams. getParams returns null, and toString instead
 * builds a JSON object from these values through ParamInfo. The request uses method code 1, with
 * the URL and headers from ConfigUtil. The reply is parsed into a CouponInfo list the same way as
 * for product coupons.
 */
package com.qualelin.client.kinclient.coupon.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.coupon.data.CouponInfo;
import com.qualelin.client.kinclient.shop.data.CompanyProductInfo;
import com.velbelia.tools.volley.BaseElement;

import java.util.List;
import java.util.Map;

/**
 * 可用优惠券接口
 */
public class UsableCouponElement extends BaseElement {
    final private String TAG = "UsableCoupon";
    private String mUrl;
    private String mAction = "Action." + TAG + System.currentTimeMillis();

    private String contactName;
    private String contactTel;
    private String procCode;
    private String addr;
    private String projectId;
    private List<CompanyProductInfo> companyProductList;
    /**
     * Never assigned; toString writes the source value into ParamInfo directly.
     */
    private String source;

    public void setParams(
            String contactName,
            String contactTel,
            String procCode,
            String addr,
            String projectId,
            List<CompanyProductInfo> companyProductList
    ) {
        this.contactName = contactName;
        this.contactTel = contactTel;
        this.procCode = procCode;
        this.addr = addr;
        this.projectId = projectId;
        this.companyProductList = companyProductList;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        return mUrl = ConfigUtil.getRequestUrl(ConfigUtil.SERVER_USABLE_COUPON, 2);
    }

    @Override
    public Map<String, Object> getParams() {
        // No key-value parameters; the request's data is the JSON built by toString.
        return null;
    }

    @Override
    public String toString() {
        // Fields are copied into ParamInfo so that Gson writes only these seven keys and not the
        // request's own state, such as its URL or action.
        ParamInfo info = new ParamInfo();
        info.contactName = contactName;
        info.contactTel = contactTel;
        info.procCode = procCode;
        info.addr = addr;
        info.projectId = projectId;
        info.companyProductList = companyProductList;
        // Always sent as "1", whatever the source field holds.
        info.source = "1";

        String json = null;

        try {
            Gson gson = new Gson();
            // Gson leaves out null fields by default, so any value not passed to setParams is
            // missing from the JSON rather than sent as null. The product list is written as a
            // nested array.
            json = gson.toJson(info);
        } catch (Exception e) {
            // On failure this is only logged and toString returns null.
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public List<CouponInfo> parseResponse(String response) {
        List<CouponInfo> list = null;

        try {
            Gson gson = new Gson();
            list = gson.fromJson(response, new TypeToken<List<CouponInfo>>() {
            }.getType());
        } catch (Exception e) {
            // Malformed JSON leaves the result null, which the caller must handle.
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

    /**
     * JSON shape of the request, with one key per field. The field names are the JSON keys, so
     * renaming a field changes what is sent.
     */
    class ParamInfo {
        public String contactName;
        public String contactTel;
        public String procCode;
        public String addr;
        public String projectId;
        public List<CompanyProductInfo> companyProductList;
        public String source;
    }
}
