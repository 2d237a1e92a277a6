/*
 * Payment request body for a room: room code and name, total amount, payer name, trade type and a
 * list of per-receivable detail lines. It extends BaseReqParams and overrides getUrl to give a
 * fixed relative path. The four-argument constructor fills room, total and details. userName and
 * uwTradeType are set only through their setters. getItemName reads a label from the first detail
 * line.
 */
package com.qualelin.module.paycost.model;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

import java.io.Serializable;
import java.util.List;

public class DoPayData extends BaseReqParams implements Serializable {

    private String userName;
    private String roomCode;
    private String roomName;
    /**
     * Boxed Double, so it stays null after the no-argument constructor until a total is set.
     */
    private Double totalAmount;
    private String uwTradeType;

    public DoPayData(){}

    public DoPayData(String roomCode, String roomName, Double totalAmount, List<DoPayDetailData> details) {
        this.roomCode = roomCode;
        this.roomName = roomName;
        this.totalAmount = totalAmount;
        this.details = details;
    }
    public String getItemName() {
        // Returns the first detail's chargeItem, or the empty string when details is null or
        // empty. With two lines charged as A and B it returns A and ignores B.
        if (details != null && details.size() > 0) {
            return details.get(0).getChargeItem();
        }
        return "";
    }

    /**
     * One line of the payment: the receivable it settles, the amount as a string, a type code, a
     * charge item label and an account period. All five are set by the constructor and can be
     * changed through the setters.
     */
    public static class DoPayDetailData implements Serializable {
        private String receivableId;
        private String amount;
        private int receivableType;
        private String chargeItem;
        private String accountPeriod;//账期

        public DoPayDetailData(String receivableId, String amount, int receivableType,
                               String chargeItem, String accountPeriod) {
            this.receivableId = receivableId;
            this.amount = amount;
            this.receivableType = receivableType;
            this.chargeItem = chargeItem;
            this.accountPeriod = accountPeriod;
        }

        public String getReceivableId() {
            return receivableId;
        }

        public void setReceivableId(String receivableId) {
            this.receivableId = receivableId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getReceivableType() {
            return receivableType;
        }

        public void setReceivableType(int receivableType) {
            this.receivableType = receivableType;
        }

        public String getChargeItem() {
            return chargeItem;
        }

        public void setChargeItem(String chargeItem) {
            this.chargeItem = chargeItem;
        }

        public String getAccountPeriod() {
            return accountPeriod;
        }

        public void setAccountPeriod(String accountPeriod) {
            this.accountPeriod = accountPeriod;
        }
    }

    /**
     * Declared after the nested class. It is set by the four-argument constructor and by
     * setDetails, and getItemName reads it.
     */
    private List<DoPayDetailData> details;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<DoPayDetailData> getDetails() {
        return details;
    }

    public void setDetails(List<DoPayDetailData> details) {
        this.details = details;
    }

    public String getUwTradeType() {
        return uwTradeType;
    }

    public void setUwTradeType(String uwTradeType) {
        this.uwTradeType = uwTradeType;
    }
    @Override
    public String getUrl() {
        // Fixed relative path, the same for every instance.
        return "qualelin/app/recharge/pay";
    }
}
