/*
 * Builds the request that asks which coupons of one tenant apply to that tenant's goods. setParams
 * stores one tenant from the order, and toString wraps it as the only company in a GetCouponBody,
 * with its product lines and goods price, then serialises it with Gson. Unlike the platform coupon
 * request, it sets no coupon id, no delivery price and no order-wide total. getParams returns
 * null, so the JSON from toString is the payload, and parseResponse maps the reply to a
 * CouponListInfo.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.body.GetCouponBody;
import com.qualelin.client.kinclient.shop.data.ConfirmOrderNewInfo;
import com.qualelin.client.kinclient.shop.data.CouponListInfo;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 查询商品使用的商家优惠券
 */
public class GetTenantViableCouponElement extends BaseElement {
    /**
     * 打印TAG
     */
    private final String TAG = "GetTenantViableCoupon";
    /**
     * Action key is the fixed prefix plus the creation time in milliseconds.
     */
    private String mAction = (new StringBuilder("Action.GetTenantViableCoupon")).append(System.currentTimeMillis()).toString();
    private String mUrl;
    /**
     * Tenant to query. toString reads it, so setParams must be called first.
     */
    private ConfirmOrderNewInfo.TenantInfo tenantInfo;
    public GetTenantViableCouponElement() {
    }
    public void setParams(ConfirmOrderNewInfo.TenantInfo tenantInfo) {
        this.tenantInfo = tenantInfo;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        return mUrl = ConfigUtil.getRequestUrl("/app/bizCoupon/getTenantViableCouponIds", 2);
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }

    @Override
    public String toString() {
        // A null tenant or a null product list throws inside the try; the exception is printed and
        // null is returned.
        String result = null;
        try {

            GetCouponBody bodyInfo = new GetCouponBody();

            GetCouponBody.Company companyInfo = new GetCouponBody.Company();
            companyInfo.setCompanyId(tenantInfo.getTenantId());
            // Sends the goods price as given, before any coupon and without delivery.
            companyInfo.setTotalPrice(tenantInfo.getProductPrice());
            List<GetCouponBody.Product> subProductList = new ArrayList<>();
            // Adds one body entry per order line, copying product id, spec id and quantity in list
            // order.
            for(ConfirmOrderNewInfo.Product product:tenantInfo.getProductList()){
                GetCouponBody.Product  productInfo = new GetCouponBody.Product();
                productInfo.setProductId(product.getProductId());
                productInfo.setSpecId(product.getSpecId());
                productInfo.setSubNum(product.getQuantity());
                subProductList.add(productInfo);
            }
            companyInfo.setSubProductList(subProductList);
            List<GetCouponBody.Company> companyProductList = new ArrayList<>();
            // The body holds a list of companies, so this single tenant is wrapped in a
            // one-element list.
            companyProductList.add(companyInfo);
            bodyInfo.setCompanyProductList(companyProductList);
            Gson gson = new Gson();
            result = gson.toJson(bodyInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public CouponListInfo parseResponse(String response) {
        // Stays null when parsing fails.
        CouponListInfo listInfo = null;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<CouponListInfo>() {
            }.getType();
            listInfo = gson.fromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listInfo;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
