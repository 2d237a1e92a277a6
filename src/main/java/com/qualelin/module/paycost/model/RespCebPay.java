/*
 * Result of placing a utility payment. After a successful order, both fields are handed to
 * CebWebViewActivity.launchCebWebView through this object.
 */
package com.qualelin.module.paycost.model;

import java.io.Serializable;

/**
 * 光大缴费下单结果
 */
public class RespCebPay implements Serializable {
    private String orderId;//订单号
    private String url;//支付页面

    public String getOrderId() {
        return orderId;
    }

    public String getUrl() {
        return url;
    }
}
