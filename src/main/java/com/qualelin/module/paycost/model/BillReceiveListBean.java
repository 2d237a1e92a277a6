/*
 * Holds one bill's order, item, channel, payment and invoice details as strings and flags, plus
 * its charge lines in a list of the nested ChargeDetailsBean. Only the selection flag has a
 * setter, so within this class every other value is read-only. Both classes implement Serializable
 * so a bill and its charge lines can be serialized together, provided the list object itself is
 * serializable.
 */
package com.qualelin.module.paycost.model;

import java.io.Serializable;
import java.util.List;

/**
 * 已缴账单
 */
public class BillReceiveListBean implements Serializable {
    /**
     * Selection state, false unless setSelect changes it; it is the only field with a setter.
     */
    private boolean isSelect;
    private String orderId;//订单号
    private String itemCode;//缴费项目编码
    private String itemName;//缴费项目名称
    private String itemTag;//标签
    private String businessTypeName;//缴费渠道
    private String paymentMethod;//支付方式
    private String paymentStatus;//支付状态
    private String chargeTime;//缴费时间
    /**
     * Kept as a String, so a caller doing arithmetic must parse it and deal with text that is
     * empty or not a number.
     */
    private String receivedAmount;//实收金额
    private boolean isInvoice;//是否已开票
    private List<ChargeDetailsBean> chargeDetails;//收费明细

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemTag() {
        return itemTag;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    /**
     * The getter name keeps the field's is prefix, giving isIsInvoice rather than isInvoice.
     */
    public boolean isIsInvoice() {
        return isInvoice;
    }

    /**
     * Returns the stored list itself, which is null when nothing set it; changes made through it
     * alter this bean.
     */
    public List<ChargeDetailsBean> getChargeDetails() {
        return chargeDetails;
    }

    /**
     * Static, so it needs no enclosing BillReceiveListBean instance, and being Serializable lets
     * it be written out as part of chargeDetails.
     */
    public static class ChargeDetailsBean implements Serializable {
        private String chargeItem;//收费项目
        private String accountPeriod;//账期
        /**
         * Amount is a String like receivedAmount, so summing charge lines requires parsing each
         * value.
         */
        private String chargeAmount;//金额
        private String taxRate;//税率

        public String getChargeItem() {
            return chargeItem;
        }

        public String getAccountPeriod() {
            return accountPeriod;
        }

        public String getChargeAmount() {
            return chargeAmount;
        }

        public String getTaxRate() {
            return taxRate;
        }
    }
}
