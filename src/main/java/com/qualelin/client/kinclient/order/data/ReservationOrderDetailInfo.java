/*
 * Mirrors the outer OrderDetailInfo: the same three fields under the same accessor names, reusing
 * OrderDetailInfo.DetailInfo and the IncidentDetailInfo list types, with plain reference reads and
 * writes and no base class.
 */
package com.qualelin.client.kinclient.order.data;

import com.qualelin.client.kinclient.repair.data.IncidentDetailInfo;

import java.util.List;

public class ReservationOrderDetailInfo{


    private OrderDetailInfo.DetailInfo detail;

    private List<IncidentDetailInfo.ButtonInfo> operateButtonList;
    private List<IncidentDetailInfo.TransactionInfo> transactionLogList;

    /**
     * Returns the detail field under the name getDetailInfo; null until set.
     */
    public OrderDetailInfo.DetailInfo getDetailInfo() {
        return detail;
    }

    public void setDetailInfo(OrderDetailInfo.DetailInfo detailInfo) {
        this.detail = detailInfo;
    }

    public List<IncidentDetailInfo.ButtonInfo> getOperateButtonList() {
        return operateButtonList;
    }

    public void setOperateButtonList(List<IncidentDetailInfo.ButtonInfo> operateButtonList) {
        this.operateButtonList = operateButtonList;
    }

    /**
     * Reads transactionLogList; the accessor names drop the Log part, and the list reference
     * itself is returned.
     */
    public List<IncidentDetailInfo.TransactionInfo> getTransactionList() {
        return transactionLogList;
    }

    public void setTransactionList(List<IncidentDetailInfo.TransactionInfo> transactionLogList) {
        this.transactionLogList = transactionLogList;
    }



}
