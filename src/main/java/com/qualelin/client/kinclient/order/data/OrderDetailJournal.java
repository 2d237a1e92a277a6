/*
 * Read-only record of one order step: when it happened (createTime, kept as text), the step name
 * and a description. It has no setters, so only reflection can set it.
 */
package com.qualelin.client.kinclient.order.data;

/**
 * 订单操作记录
 */
public class OrderDetailJournal {
    private String createTime;
    private String currStep;
    private String description;

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrStep() {
        return currStep;
    }

    public String getDescription() {
        return description;
    }
}
