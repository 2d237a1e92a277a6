/*
 * Builds a POST request that sends order fields to the buyCompanyProduct path and maps the reply
 * onto an OrderPayInfo. A caller fills the fields through setParams. getParams supplies no map;
 * toString instead copies those fields into a ParamInfo, adds fixed source and order type values
 * and serializes the result to JSON with Gson. Headers and the URL come from ConfigUtil, and the
 * action string is fixed when the object is constructed.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.data.CompanyProductInfo;
import com.qualelin.client.kinclient.shop.data.OrderPayInfo;
import com.velbelia.tools.volley.BaseElement;

import java.util.List;
import java.util.Map;

public class BuyGrouponElement extends BaseElement {
    private final String TAG = "BuyGroupon";
    private String mAction;
    private String mUrl;

    private String contactName;
    private String contactTel;
    private String procCode;
    private String addr;
    private String projectId;
    private String source;
    private List<CompanyProductInfo> companyProductList;
    private String cityCode;
    private String addressId;
    public String actualTotalPrice;
    public String platformCouponId;

    public BuyGrouponElement() {
        super();
        // The action joins the tag with the creation time in milliseconds, giving
        // "Action.BuyGroupon" followed by that count; two elements created in the same millisecond
        // get the same action.
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    /**
     * Only stores the arguments, with no checks or copies; the product list stays the caller's
     * list, so changes made to it before toString runs show up in the JSON.
     */
    public void setParams(String contactName, String contactTel, String procCode, String addr, String projectId, List<CompanyProductInfo> companyProductList, String cityCode, String addressId, String actualTotalPrice, String platformCouponId) {
        this.contactName = contactName;
        this.contactTel = contactTel;
        this.procCode = procCode;
        this.addr = addr;
        this.projectId = projectId;
        this.companyProductList = companyProductList;
        this.cityCode = cityCode;
        this.addressId = addressId;
        this.actualTotalPrice = actualTotalPrice;
        this.platformCouponId = platformCouponId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        // The URL is rebuilt and cached in mUrl on every call.
        mUrl = ConfigUtil.getRequestUrl("/app/bizProductOrder/buyCompanyProduct", 2);
        return mUrl;
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }

    @Override
    public String toString() {
        ParamInfo mInfo = new ParamInfo();
        mInfo.contactName = contactName;
        mInfo.contactTel = contactTel;
        mInfo.procCode = procCode;
        mInfo.addr = addr;
        mInfo.projectId = projectId;
        mInfo.companyProductList = companyProductList;
        // Source and order type are fixed constants here rather than values passed to setParams.
        mInfo.source = "1";
        mInfo.orderType = "2";
        mInfo.cityCode = cityCode;
        mInfo.addressId = addressId;
        mInfo.actualTotalPrice = actualTotalPrice;
        mInfo.platformCouponId = platformCouponId;
        try {
            Gson gson = new Gson();
            return gson.toJson(mInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public OrderPayInfo parseResponse(String response) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(response, OrderPayInfo.class);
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
        // POST
        return 1;
    }

    class ParamInfo {
        public String contactName;
        public String contactTel;
        public String procCode;
        public String addr;
        public String projectId;
        public List<CompanyProductInfo> companyProductList;
        public String source;

        public String orderType;

        public String cityCode;
        public String addressId;
        public String actualTotalPrice;
        public String platformCouponId;
    }
}
