/*
 * List of accounts the user has paid before. Each record has a usedId, a cebType, the account
 * number and the holder name.
 */
package com.qualelin.module.paycost.model;

import java.util.List;

/**
 * 缴过费的水电燃气账户
 */
public class RespCebUserList {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private int usedId;
        /**
         * Uses the same 1, 2, 3 numbering as ReqCebBill.type. That field is a String, so this
         * value must be converted to text when reused there.
         */
        private int cebType;//1 电 2 水 3 燃气
        private String billKey;
        private String customerName;

        public int getUsedId() {
            return usedId;
        }

        public int getCebType() {
            return cebType;
        }

        public String getBillKey() {
            return billKey;
        }

        public String getCustomerName() {
            return customerName;
        }
    }
}
