/*
 * Builds the request that asks the server which platform coupons apply to a confirmed order. The
 * caller passes the order to setParams before the request is sent. toString then turns the order's
 * tenant list into a GetCouponBody JSON body: each tenant gets its chosen coupon, its price after
 * that coupon plus delivery, and its product lines, and the body also carries an order-wide total.
 * getParams returns null, so the JSON from toString is the only payload this class supplies, and
 * parseResponse maps the reply to a CouponListInfo.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.body.GetCouponBody;
import com.qualelin.client.kinclient.shop.data.ConfirmOrderNewInfo;
import com.qualelin.client.kinclient.shop.data.CouponListInfo;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 查询商品使用的平台优惠券
 */
public class GetPlatViableCouponElement extends BaseElement {
    /**
     * 打印TAG
     */
    private final String TAG = "GetPlatViableCoupon";
    /**
     * Action key is the fixed prefix followed by the creation time in milliseconds, so instances
     * created in different milliseconds get different keys.
     */
    private String mAction = (new StringBuilder("Action.GetPlatViableCoupon")).append(System.currentTimeMillis()).toString();
    private String mUrl;
    /**
     * Order being priced. setParams sets it and toString reads it; if it is still null, toString
     * fails inside its try and returns null.
     */
    ConfirmOrderNewInfo info;
    public GetPlatViableCouponElement() {
    }
    public void setParams(ConfirmOrderNewInfo info) {
        this.info = info;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        // Stores the built URL in mUrl as it returns it.
        return mUrl = ConfigUtil.getRequestUrl("/app/bizCoupon/getPlatformViableCouponIds", 2);
    }

    @Override
    public String toString() {
        // Any exception in the build below is printed and leaves this null as the result, for
        // example a tenant with no optimal coupon or a null product list.
        String result = null;
        try {
            GetCouponBody bodyInfo = new GetCouponBody();
            List<GetCouponBody.Company> companyProductList = new ArrayList<>();
            // Running order total after coupons, not counting delivery. If the tenant list is null
            // or empty it stays 0, and the body then carries an empty company list and "0.0".
            float perPrice = 0.0f;
            if(info.getTenantInfoList() != null && info.getTenantInfoList().size() > 0){
                Iterator<ConfirmOrderNewInfo.TenantInfo> tenantInfos = info.getTenantInfoList().iterator();
                while(tenantInfos.hasNext()){
                    ConfirmOrderNewInfo.TenantInfo tenantInfo = tenantInfos.next();
                    GetCouponBody.Company companyInfo = new GetCouponBody.Company();
                    companyInfo.setCouponId(tenantInfo.getOptimalCoupon().getCouponId());
                    companyInfo.setCompanyId(tenantInfo.getTenantId());
                    // Discounted goods price for this tenant. The floats are turned into strings,
                    // converted by PriceFormatUtil.convertBigDecimal, subtracted, turned back into
                    // a float and then clamped at zero.
                    float  totalPrice = PriceFormatUtil.convertBigDecimal(""+tenantInfo.getProductPrice()).subtract(PriceFormatUtil.convertBigDecimal(""+tenantInfo.getOptimalCoupon().getDiscountPrice())).floatValue();
                    if(totalPrice < 0){
                        totalPrice = 0;
                    }
                    // Delivery is added after the clamp, so a coupon larger than the goods never
                    // reduces it: goods 100, coupon 120 and delivery 10 give 0, then 10.
                    totalPrice = PriceFormatUtil.convertBigDecimal(""+totalPrice).add(PriceFormatUtil.convertBigDecimal(""+tenantInfo.getExpressPrice())).floatValue();
                    companyInfo.setTotalPrice(totalPrice);
                    List<GetCouponBody.Product> subProductList = new ArrayList<>();
                    for(ConfirmOrderNewInfo.Product product:tenantInfo.getProductList()){
                        GetCouponBody.Product  productInfo = new GetCouponBody.Product();
                        productInfo.setSubNum(product.getQuantity());
                        productInfo.setSpecId(product.getSpecId());
                        productInfo.setProductId(product.getProductId());
                        subProductList.add(productInfo);
                    }
                    companyInfo.setSubProductList(subProductList);
                    // Recomputes the same clamped discounted goods price, this time without
                    // delivery, for the order-wide total.
                    float  price = PriceFormatUtil.convertBigDecimal(""+tenantInfo.getProductPrice()).subtract(PriceFormatUtil.convertBigDecimal(""+tenantInfo.getOptimalCoupon().getDiscountPrice())).floatValue();
                    if(price < 0){
                        price = 0;
                    }
                    // Example: tenants with goods 100, coupon 30, delivery 10 and goods 50, coupon
                    // 60, delivery 5 send company totals 80 and 5, and a running total of 70 + 0 =
                    // 70.
                    perPrice = PriceFormatUtil.convertBigDecimal(""+perPrice).add(PriceFormatUtil.convertBigDecimal(""+price)).floatValue();
                    if(perPrice < 0){
                        perPrice = 0;

                    }
                    companyProductList.add(companyInfo);
                }
            }
            bodyInfo.setCompanyProductList(companyProductList);
            // Concatenating the float with an empty string gives text such as "70.0".
            bodyInfo.setTotalPriceAfterDiscount(perPrice+"");
            Gson gson = new Gson();
            result = gson.toJson(bodyInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int getMethod() {
        // Returns 1, unlike the list and detail requests here that return 0. It is paired with the
        // null getParams and the JSON body from toString.
        return 1;
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }

    @Override
    public CouponListInfo parseResponse(String response) {
        // Malformed JSON is printed and yields null, so callers must handle a null result.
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
