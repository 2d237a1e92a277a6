/*
 * Request for a utility bill query, posted as JSON by PayCostServiceImpl.getCebBill to the path
 * that getUrl returns. It names the payment item, the account, the utility type and the city, plus
 * five extra fields. Being Serializable, a partly filled request can be handed between screens
 * before it is sent.
 */
package com.qualelin.module.paycost.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

import java.io.Serializable;

/**
 * 查询水电燃气账单
 */
public class ReqCebBill extends BaseReqParams implements Serializable {
    private String paymentItemId;//缴费项目id
    private String paymentItemCode;//缴费项目编码
    private String billKey;//缴费账号
    /**
     * Both type and flag are strings, so the code 1 is sent as "1", not as a number.
     */
    private String type;//1 电 2 水 3 燃气
    private String cityName;
    private String businessFlow;
    private String flag;//1 查询 2 按输入金额重新查询
    /**
     * filed1 to filed5 are the only fields with getters, so they are the values callers can read
     * back after filling the request.
     */
    private String filed1;
    private String filed2;
    private String filed3;
    private String filed4;
    private String filed5;

    public void setPaymentItemId(String paymentItemId) {
        this.paymentItemId = paymentItemId;
    }

    public void setPaymentItemCode(String paymentItemCode) {
        this.paymentItemCode = paymentItemCode;
    }

    public void setBillKey(String billKey) {
        this.billKey = billKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setBusinessFlow(String businessFlow) {
        this.businessFlow = businessFlow;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFiled1() {
        return filed1;
    }

    public void setFiled1(String filed1) {
        this.filed1 = filed1;
    }

    public String getFiled2() {
        return filed2;
    }

    public void setFiled2(String filed2) {
        this.filed2 = filed2;
    }

    public String getFiled3() {
        return filed3;
    }

    public void setFiled3(String filed3) {
        this.filed3 = filed3;
    }

    public String getFiled4() {
        return filed4;
    }

    public void setFiled4(String filed4) {
        this.filed4 = filed4;
    }

    public String getFiled5() {
        return filed5;
    }

    public void setFiled5(String filed5) {
        this.filed5 = filed5;
    }

    @Override
    public String getUrl() {
        return "/qualelin/app/ceb/bill";
    }
}
