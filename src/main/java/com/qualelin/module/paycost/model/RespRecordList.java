/*
 * One page of utility payment records. total counts the matching records across all pages, while
 * records holds only the current page.
 */
package com.qualelin.module.paycost.model;

import java.io.Serializable;
import java.util.List;

/**
 * 生活缴费记录（分页）
 */
public class RespRecordList {
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Serializable, so a single record can be passed to another screen as an Intent extra.
     */
    public static class RecordsBean implements Serializable {
        private String orderNo;
        private String paymentItemName;
        private String payAmount;
        private String billKey;
        private String customerName;
        /**
         * These response codes differ from the filter codes in ReqRecordList, where success is 1
         * rather than 3. The two sets of codes cannot be compared directly.
         */
        private String status;//1/5 处理中 3 成功 2/4/8 失败
        private String tranDate;

        public String getOrderNo() {
            return orderNo;
        }

        public String getPaymentItemName() {
            return paymentItemName;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getBillKey() {
            return billKey;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getStatus() {
            return status;
        }

        public String getTranDate() {
            return tranDate;
        }
    }
}
