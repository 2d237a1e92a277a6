/*
 * Response payload for a room's payment details, built as a tree of plain beans. The top level
 * holds four parts: payable and prepayment summaries, a single energy fee entry and a senders
 * block. Payable and prepayment share one shape, which is an account period, an amount, a cycle, a
 * total and a list of RespPayInfoBean entries, while energyFee holds one such entry directly.
 * Every amount, area and period is a String, so callers parse any numbers themselves, and each
 * getter hands back the stored object or list as is.
 */
package com.qualelin.module.deliver.model.resp;

import java.util.List;

public class RespPayInfo {

    /**
     * Any of these four parts is null until its setter runs, so readers must check each one before
     * use.
     */
    private PayableBean payable;
    private RespPayInfoBean energyFee;
    private SendersBean senders;
    private PrepaymentBean prepayment;

    public PayableBean getPayable() {
        return payable;
    }

    public void setPayable(PayableBean payable) {
        this.payable = payable;
    }

    public RespPayInfoBean getEnergyFee() {
        return energyFee;
    }

    public void setEnergyFee(RespPayInfoBean energyFee) {
        this.energyFee = energyFee;
    }

    public SendersBean getSenders() {
        return senders;
    }

    public void setSenders(SendersBean senders) {
        this.senders = senders;
    }

    public PrepaymentBean getPrepayment() {
        return prepayment;
    }

    public void setPrepayment(PrepaymentBean prepayment) {
        this.prepayment = prepayment;
    }

    /**
     * Groups an int control flag with the senders' area data; the int reads 0 when never set and
     * is never null.
     */
    public static class SendersBean {

        private int iconCtrl;

        /**
         * Null until set; the nested SendersData carries the area values.
         */
        private SendersData sendersData;

        public int getIconCtrl() {
            return iconCtrl;
        }

        public void setIconCtrl(int iconCtrl) {
            this.iconCtrl = iconCtrl;
        }

        public SendersData getSendersData() {
            return sendersData;
        }

        public void setSendersData(SendersData sendersData) {
            this.sendersData = sendersData;
        }

    }

    /**
     * Prepayment summary; its fields mirror PayableBean one for one, with prepayment in place of
     * payable in the cycle, total and list names.
     */
    public static class PrepaymentBean {

        private String accountPeriod;
        /**
         * amount and prepaymentTotalAmount are separate fields; nothing here derives one from the
         * other or from the list.
         */
        private String amount;
        private String prepaymentCycle;
        private String prepaymentTotalAmount;

        /**
         * The getter returns the same list instance that was set, so changes made through it alter
         * this bean.
         */
        private List<RespPayInfoBean> prepaymentData;


        public List<RespPayInfoBean> getPrepaymentData() {
            return prepaymentData;
        }

        public void setPrepaymentData(List<RespPayInfoBean> prepaymentData) {
            this.prepaymentData = prepaymentData;
        }

        public String getPrepaymentTotalAmount() {
            return prepaymentTotalAmount;
        }

        public void setPrepaymentTotalAmount(String prepaymentTotalAmount) {
            this.prepaymentTotalAmount = prepaymentTotalAmount;
        }

        public String getPrepaymentCycle() {
            return prepaymentCycle;
        }

        public void setPrepaymentCycle(String prepaymentCycle) {
            this.prepaymentCycle = prepaymentCycle;
        }

        public String getAccountPeriod() {
            return accountPeriod;
        }

        public void setAccountPeriod(String accountPeriod) {
            this.accountPeriod = accountPeriod;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    public static class PayableBean {

        private String accountPeriod;
        private String amount;
        private String payableCycle;
        private String payableTotalAmount;

        /**
         * Entries behind the payable total; this is null, not empty, when the setter was never
         * called.
         */
        private List<RespPayInfoBean> payableData;

        public List<RespPayInfoBean> getPayableData() {
            return payableData;
        }

        public void setPayableData(List<RespPayInfoBean> payableData) {
            this.payableData = payableData;
        }

        public String getPayableTotalAmount() {
            return payableTotalAmount;
        }

        public void setPayableTotalAmount(String payableTotalAmount) {
            this.payableTotalAmount = payableTotalAmount;
        }

        public String getPayableCycle() {
            return payableCycle;
        }

        public void setPayableCycle(String payableCycle) {
            this.payableCycle = payableCycle;
        }

        public String getAccountPeriod() {
            return accountPeriod;
        }

        public void setAccountPeriod(String accountPeriod) {
            this.accountPeriod = accountPeriod;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * Area and fee details for the senders block: four area values, actual and advance, each given
     * as building or carpet area, plus two more String values read through their own accessors.
     */
    public static class SendersData {

        private String actualBuildingArea;

        private String advanceCarpetArea;
        private String advanceBuildingArea;
        private String actualCarpetArea;
        private String feeguid;
        private String rmbye;

        public String getFeeguid() {
            return feeguid;
        }

        public void setFeeguid(String feeguid) {
            this.feeguid = feeguid;
        }

        public String getRmbye() {
            return rmbye;
        }

        public void setRmbye(String rmbye) {
            this.rmbye = rmbye;
        }

        public String getActualBuildingArea() {
            return actualBuildingArea;
        }

        public void setActualBuildingArea(String actualBuildingArea) {
            this.actualBuildingArea = actualBuildingArea;
        }

        public String getAdvanceCarpetArea() {
            return advanceCarpetArea;
        }

        public void setAdvanceCarpetArea(String advanceCarpetArea) {
            this.advanceCarpetArea = advanceCarpetArea;
        }

        public String getAdvanceBuildingArea() {
            return advanceBuildingArea;
        }

        public void setAdvanceBuildingArea(String advanceBuildingArea) {
            this.advanceBuildingArea = advanceBuildingArea;
        }

        public String getActualCarpetArea() {
            return actualCarpetArea;
        }

        public void setActualCarpetArea(String actualCarpetArea) {
            this.actualCarpetArea = actualCarpetArea;
        }
    }
}
