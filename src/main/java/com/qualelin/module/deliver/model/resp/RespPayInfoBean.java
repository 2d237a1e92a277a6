/*
 * Read-only bill line. Period, amount and energy fee cycle are all kept as strings, so nothing
 * here parses or rounds the amount.
 */
package com.qualelin.module.deliver.model.resp;

/**
 * 账单明细: 账期与金额; 能源费另有缴费周期
 */
public class RespPayInfoBean {

    private String accountPeriod;
    private String amount;
    private String energyFeeCycle;

    public String getAccountPeriod() {
        return accountPeriod;
    }

    public String getAmount() {
        return amount;
    }

    public String getEnergyFeeCycle() {
        return energyFeeCycle;
    }
}
