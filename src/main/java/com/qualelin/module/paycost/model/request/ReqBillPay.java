/*
 * Mutable request bean for the "/qualelin/app/ceb/pay" endpoint. Its String fields are filled one
 * at a time through setters after default construction. It implements Serializable, so an instance
 * can be written with Java serialization. Its getUrl path begins with a slash, unlike most sibling
 * requests.
 */
package com.qualelin.module.paycost.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-arg one leaves every field null until its setter
 * runs. No serialVersionUID is declared either, so Java derives one from the class shape. Adding,
 * removing or retyping fields changes that value, and instances serialized under the old shape can
 * then no longer be read.
 */
public class ReqBillPay extends BaseReqParams implements Serializable {

    private String queryAcqSsn;
    private String billQueryResultDataModel;
    /**
     * Amounts are held as Strings, so this class does no numeric parsing or rounding, and each
     * getter returns exactly the text that was set.
     */
    private String payAmount;
    //缴费金额
    private String billAmount;
    //查询返回的缴费项目的id
    private String paymentItemId;
    private String paymentItemCode;
    //缴费账号
    private String billKey;
    private String redirectUrl;
    /**
     * filed1 through filed5 are five extra String slots with plain accessors, and this class gives
     * them no further meaning.
     */
    private String filed1;
    private String filed2;
    private String filed3;
    private String filed4;
    private String filed5;

    public String getQueryAcqSsn() {
        return queryAcqSsn;
    }

    public void setQueryAcqSsn(String queryAcqSsn) {
        this.queryAcqSsn = queryAcqSsn;
    }

    public String getBillQueryResultDataModel() {
        return billQueryResultDataModel;
    }

    public void setBillQueryResultDataModel(String billQueryResultDataModel) {
        this.billQueryResultDataModel = billQueryResultDataModel;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getPaymentItemId() {
        return paymentItemId;
    }

    public void setPaymentItemId(String paymentItemId) {
        this.paymentItemId = paymentItemId;
    }

    public String getPaymentItemCode() {
        return paymentItemCode;
    }

    public void setPaymentItemCode(String paymentItemCode) {
        this.paymentItemCode = paymentItemCode;
    }

    public String getBillKey() {
        return billKey;
    }

    public void setBillKey(String billKey) {
        this.billKey = billKey;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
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
        return "/qualelin/app/ceb/pay";
    }

}
