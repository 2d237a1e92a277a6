/*
 * Result of placing a property fee order: the order id and a JSON string of payment parameters,
 * which the caller parses for the chosen channel.
 */
package com.qualelin.module.paycost.model.request;

/**
 * 物业缴费下单结果
 */
public class PayResult {
    private String orderId;//订单号
    private String body;//支付参数（JSON），银联为 {"tn": 交易流水号}

    public String getOrderId() {
        return orderId;
    }

    public String getBody() {
        return body;
    }
}
