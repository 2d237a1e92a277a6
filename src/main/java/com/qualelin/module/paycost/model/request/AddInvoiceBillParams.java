/*
 * Request parameters for the "qualelin/app/bill/addBill" endpoint. They carry a title type, a
 * company name and tax number, a registered address, phone, bank and bank code, and an isDefault
 * value. The constructor takes every value in one call. Getters and setters let callers read or
 * replace each value afterwards, and getUrl overrides BaseReqParams to supply the path.
 */
package com.qualelin.module.paycost.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class AddInvoiceBillParams extends BaseReqParams {

    /**
     * billTitleType and isDefault are int primitives, so they can never be null and start at 0,
     * unlike the String fields.
     */
    private int billTitleType;
    private String company;
    private String companyTax;
    private String registerAddress;
    private String registerPhone;
    private String registerBank;
    private String registerBankCode;
    private int isDefault;

    /**
     * Arguments are assigned in declaration order. Most are Strings, so swapping two of them, such
     * as company and companyTax, still compiles, and callers must keep the order.
     */
    public AddInvoiceBillParams(int billTitleType, String company, String companyTax,
                                String registerAddress, String registerPhone,
                                String registerBank, String registerBankCode, int isDefault) {
        this.billTitleType = billTitleType;
        this.company = company;
        this.companyTax = companyTax;
        this.registerAddress = registerAddress;
        this.registerPhone = registerPhone;
        this.registerBank = registerBank;
        this.registerBankCode = registerBankCode;
        this.isDefault = isDefault;

    }

    public int getBillTitleType() {
        return billTitleType;
    }

    public void setBillTitleType(int billTitleType) {
        this.billTitleType = billTitleType;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyTax() {
        return companyTax;
    }

    public void setCompanyTax(String companyTax) {
        this.companyTax = companyTax;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public String getRegisterBank() {
        return registerBank;
    }

    public void setRegisterBank(String registerBank) {
        this.registerBank = registerBank;
    }

    public String getRegisterBankCode() {
        return registerBankCode;
    }

    public void setRegisterBankCode(String registerBankCode) {
        this.registerBankCode = registerBankCode;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/bill/addBill";
    }
}
