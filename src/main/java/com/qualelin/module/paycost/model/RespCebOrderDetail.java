/*
 * Detail of one utility payment order as returned by the server: the order number, amount, status,
 * transaction date, payment item, payee company, account number, holder name and channel.
 */
package com.qualelin.module.paycost.model;

/**
 * 光大缴费订单详情
 */
public class RespCebOrderDetail {
    private String orderNo;
    private String payAmount;
    /**
     * Both status and payType are strings, so the codes beside them are matched as text. Any
     * status other than 3, 2, 4 or 8 counts as still processing.
     */
    private String status;//3 成功 2/4/8 失败 其余处理中
    private String tranDate;
    private String paymentItemName;
    private String companyName;
    private String billKey;
    private String customerName;
    private String payType;//11 银联 21 微信 32 支付宝

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getTranDate() {
        return tranDate;
    }

    public String getPaymentItemName() {
        return paymentItemName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBillKey() {
        return billKey;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPayType() {
        return payType;
    }
}
