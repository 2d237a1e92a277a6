/*
 * One invoice title as read from the server, with its name, tax number and default flag. isSelect
 * is the only field with a setter, so it is the one value the app changes on a loaded title.
 */
package com.qualelin.module.paycost.model;

/**
 * 发票抬头
 */
public class InvoiceBillBean {
    private boolean isSelect;
    private String id;
    private String company;//抬头名称
    private String companyTax;//税号
    private int isDefault;//1 默认抬头

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getId() {
        return id;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyTax() {
        return companyTax;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
