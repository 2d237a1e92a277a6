/*
 * Holds one bill's data: item name, period, amounts, room, status, receivable identifiers and a
 * selection flag. Every amount is kept as a String, so any arithmetic needs parsing by the caller.
 * copy produces a separate instance, so a bill can be changed, for example by toggling its
 * selection, without touching the original.
 */
package com.qualelin.module.paycost.model;

import java.io.Serializable;

public class BillBean implements Serializable {
    /**
     * Selection flag, false on a new instance; copy carries its current value over.
     */
    private boolean isSelect;
    private String itemName; //缴费项目名称
    private String accountPeriod;//账期
    private String receivedAmount;//已缴费金额
    private String amount;//收费金额
    private String todoAmount;//待缴费金额
    private String roomId;//房间ID
    private String status;//账单状态
    private String receivableId;//账单ID
    /**
     * Primitive int, so it reads 0 when never set, while the String fields read null.
     */
    private int receivableType;//账单类型
    private String receivableTypeName;//账单类型名称
    private String usageAmount;//收费用量

    /**
     * Builds a new bean and copies all twelve fields through the setters. The fields are Strings,
     * an int and a boolean, so the copy shares no mutable state with this instance. For example,
     * setSelect(true) on the copy leaves isSelect() on the original false.
     */
    public BillBean copy() {
        BillBean billBean = new BillBean();
        billBean.setSelect(isSelect);
        billBean.setItemName(getItemName());
        billBean.setAccountPeriod(getAccountPeriod());
        billBean.setReceivedAmount(getReceivedAmount());
        billBean.setAmount(getAmount());
        billBean.setTodoAmount(getTodoAmount());
        billBean.setRoomId(getRoomId());
        billBean.setStatus(getStatus());
        billBean.setReceivableId(getReceivableId());
        billBean.setReceivableType(getReceivableType());
        billBean.setReceivableTypeName(getReceivableTypeName());
        billBean.setUsageAmount(getUsageAmount());
        return billBean;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getAccountPeriod() {
        return accountPeriod;
    }

    public void setAccountPeriod(String accountPeriod) {
        this.accountPeriod = accountPeriod;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTodoAmount() {
        return todoAmount;
    }

    public void setTodoAmount(String todoAmount) {
        this.todoAmount = todoAmount;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReceivableId() {
        return receivableId;
    }

    public void setReceivableId(String receivableId) {
        this.receivableId = receivableId;
    }

    public int getReceivableType() {
        return receivableType;
    }

    public void setReceivableType(int receivableType) {
        this.receivableType = receivableType;
    }

    public String getReceivableTypeName() {
        return receivableTypeName;
    }

    public void setReceivableTypeName(String receivableTypeName) {
        this.receivableTypeName = receivableTypeName;
    }

    public String getUsageAmount() {
        return usageAmount;
    }

    public void setUsageAmount(String usageAmount) {
        this.usageAmount = usageAmount;
    }
}
