/*
 * Builds every server address from the server_url string resource. It gathers relative API paths
 * as constants and derives the H5 root and the OSS endpoint from the resource when the class
 * loads, so BaseApplication.getInstance() must already return an instance the first time the class
 * is touched. getRequestUrl joins the resource to a path, getRequestHeaders adds a bearer token
 * for logged-in calls, and getAlipayNotify goes through getRequestUrl.
 */
package com.qualelin.client.kinclient.config;

import android.text.TextUtils;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.utils.CacheUtil;
import com.qualelin.module.base.app.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 商城接口配置: 所有地址都以资源 server_url 为基础
 */
public class ConfigUtil {

    // 登录(密码方式)
    public static final String SERVER_LOGIN = "/app/oauth/token";
    public static final String SERVER_GET_USER_INFO = "/app/user/getUserInfo";
    public static final String SERVER_CURRENT_USER_INFO = "/app/user/getCurrentUserInfo";
    // 商城首页广告
    public static final String SERVER_SHOP_AD = "/app/bizAppHomePage/getAdvertisingList";
    // 优惠券
    public static final String SERVER_MY_COUPON = "/app/bizCoupon/getMyCouponList";
    public static final String SERVER_PRODUCT_COUPON = "/app/bizCoupon/getProductCouponList";
    public static final String SERVER_GET_COUPON = "/app/bizCoupon/receiveCoupon";
    public static final String SERVER_USABLE_COUPON = "/app/bizCoupon/getUsableCouponList";
    // 运费
    public static final String SERVER_COMPANY_POSTAGE = "/app/bizProductOrder/getCompanyPostage";
    // 开发票
    public static final String SERVER_BILL_ADD_INVOICE = "/app/bill/addInvoice";
    public static final String SERVER_BILL_ADD_INVOICE_PROPERTY = "/app/bill/addInvoiceProperty";
    // 支付宝异步通知
    public static final String SERVER_ALIPAY_NOTIFY = "/tool/pay/alipayNotify";
    // OSS临时授权与存储配置
    public static final String SERVER_GET_OSS_TOKEN = "/app/oss/getStsToken";
    public static final String SERVER_GET_OSS_CONFIG = "/app/oss/getOssConfig";

    // 小程序类型 正式版:0，测试版:1，体验版:2
    public static final int MINI_PROGRAM_OBJECT = 0;

    // H5页面根地址
    public static final String SERVER_HTML = getServerUrl() + "h5";
    // 购买协议
    public static final String SERVICE_SHOP_BUG_AGREEMENT_URL = SERVER_HTML + "/agreement/shopBuy";
    public static final String OSS_ENDPOINT = getServerUrl().replaceAll("/+$", "");

    private static String getServerUrl() {
        return BaseApplication.getInstance().getString(R.string.server_url);
    }

    /**
     * @param type 1 认证接口, 2 业务接口(同一服务器)
     */
    public static String getRequestUrl(String path, int type) {
        // Leading slashes are removed from path before appending, so "/app/oauth/token" and
        // "app/oauth/token" give the same URL. The type value does not change the result.
        return getServerUrl() + path.replaceFirst("^/+", "");
    }

    /**
     * @param type 2 登录前, 3 登录后(带上登录令牌)
     */
    public static Map<String, String> getRequestHeaders(int type) {
        Map<String, String> headers = new HashMap<>();
        // The token is read on every call, even when type is not 3.
        String token = CacheUtil.getLoginInfo().getAccess_token();
        // Any type other than 3, or an empty or null token, returns an empty map with no
        // Authorization header.
        if (type == 3 && !TextUtils.isEmpty(token)) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }

    public static String getAlipayNotify(String path) {
        return getRequestUrl(path, 2);
    }
}
