/*
 * Result of a utility bill query: the query serial number, the bill itself, and the rules for how
 * much may be paid. The bill holds two lists, the parsed lines and their raw string forms.
 * CebConfirmElectricBillActivity reads both lists at the same index, so they must keep the same
 * order and length. Each class is Serializable because the result travels between screens as an
 * Intent extra.
 */
package com.qualelin.module.paycost.model;

import java.io.Serializable;
import java.util.List;

/**
 * 光大缴费账单查询结果
 */
public class RespCebBill implements Serializable {
    /**
     * Copied into ReqBillPay.setQueryAcqSsn when the payment is placed.
     */
    private String qryAcqSsn;//查询流水号
    private BillQueryResultModelBean billQueryResultModel;//账单
    private CreatePaymentBillParamsModel createPaymentBillParamsModel;//缴费金额的限制

    public String getQryAcqSsn() {
        return qryAcqSsn;
    }

    public BillQueryResultModelBean getBillQueryResultModel() {
        return billQueryResultModel;
    }

    public CreatePaymentBillParamsModel getCreatePaymentBillParamsModel() {
        return createPaymentBillParamsModel;
    }

    public static class BillQueryResultModelBean implements Serializable {
        private String billKey;//缴费账号
        /**
         * Amounts in this model stay as strings of fen. The confirm screen formats the line amount
         * with PublicUtils.formatYuanByFen instead of parsing it here.
         */
        private String item3;//电费：上期余额（分）
        private String item4;//电费：本期应缴（分）
        private String item7;//电费：用电地址
        private List<BillQueryResultDataModelListBean> billQueryResultDataModelList;//账单明细
        /**
         * Entry i is the raw text of entry i in billQueryResultDataModelList. The confirm screen
         * sends it back unchanged through setBillQueryResultDataModel.
         */
        private List<String> strBillQueryResultDataModelList;//账单明细原文，缴费时原样带回

        public String getBillKey() {
            return billKey;
        }

        public String getItem3() {
            return item3;
        }

        public String getItem4() {
            return item4;
        }

        public String getItem7() {
            return item7;
        }

        public List<BillQueryResultDataModelListBean> getBillQueryResultDataModelList() {
            return billQueryResultDataModelList;
        }

        public List<String> getStrBillQueryResultDataModelList() {
            return strBillQueryResultDataModelList;
        }

        public static class BillQueryResultDataModelListBean implements Serializable {
            private String contractNo;//合同号
            private String customerName;//户名
            private String payAmount;//应缴金额（分）
            private String balance;//余额（分）
            private String beginDate;
            private String endDate;
            private String filed1;//账期
            private String filed3;//电费：欠费金额（分）

            public String getContractNo() {
                return contractNo;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getBalance() {
                return balance;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getFiled1() {
                return filed1;
            }

            public String getFiled3() {
                return filed3;
            }
        }
    }

    public static class CreatePaymentBillParamsModel implements Serializable {
        /**
         * This is a String, so the fixed-amount case is the text "0" and must be matched with
         * equals.
         */
        private String rangLimit;//0 不可修改金额
        /**
         * For example, "50|100|200" holds three choices. String.split takes a regular expression,
         * so the pipe must be escaped to split on it.
         */
        private String chooseAmount;//可选金额，以|分隔
        private String description;//金额输入提示

        public String getRangLimit() {
            return rangLimit;
        }

        public String getChooseAmount() {
            return chooseAmount;
        }

        public String getDescription() {
            return description;
        }
    }
}
