/*
 * Response payload for the bill-viewing check: one String field with a plain getter and setter.
 */
package com.qualelin.module.deliver.model.resp;

public class RespIsQueryBill {

    /**
     * 判断是否可以查看账单
     */
    private String isQueryBill;

    public String getIsQueryBill() {
        return isQueryBill;
    }

    public void setIsQueryBill(String isQueryBill) {
        this.isQueryBill = isQueryBill;
    }
}
