/*
 * Read-only holder for a single payment string, payInfo, which only reflection can set.
 */
package com.qualelin.client.kinclient.pay.data;

/**
 * 支付信息
 */
public class PaymentInfo {
    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }
}
