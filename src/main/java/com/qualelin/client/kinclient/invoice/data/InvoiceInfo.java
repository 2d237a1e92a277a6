/*
 * Holds one invoice title as a list row on BaseDataInfo. It keeps the type, name, tax number, unit
 * address, phone, bank name, bank number and a default flag, all as strings with a getter and
 * setter each. InvoiceActivity passes instances as Intent extras under key_invoice_info, which
 * compiles only because BaseDataInfo makes them Serializable or Parcelable.
 */
package com.qualelin.client.kinclient.invoice.data;

import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;

/**
 * 发票抬头
 */
public class InvoiceInfo extends BaseDataInfo {
    private String id;
    /**
     * InvoiceActivity treats any value other than "1" as a unit title and shows it with dutyNum.
     */
    private String invoiceType; // 1 个人 2 单位
    private String invoiceName;
    private String dutyNum;
    private String unitAddr;
    private String telphone;
    private String bankName;
    private String bankNum;
    /**
     * Only the exact string "1" shows the default tag in InvoiceActivity. Null or any other value
     * hides it.
     */
    private String isDefault; // 1 默认

    public InvoiceInfo() {
    }

    /**
     * Passes the row type to BaseDataInfo so this class can serve as a typed row in shared list
     * adapters.
     */
    public InvoiceInfo(int dateType) {
        super(dateType);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getDutyNum() {
        return dutyNum;
    }

    public void setDutyNum(String dutyNum) {
        this.dutyNum = dutyNum;
    }

    public String getUnitAddr() {
        return unitAddr;
    }

    public void setUnitAddr(String unitAddr) {
        this.unitAddr = unitAddr;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
