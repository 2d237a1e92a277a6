/*
 * Describes one payable item: its identifiers, name, owning company, constraint and flags, plus
 * two lists of nested models. QueryPaymentBillParamModelListBean describes one query field, with
 * its input type, length bounds and nullability. It orders itself by showLevel, so a list of them
 * can be sorted with Collections.sort. CreatePaymentBillParamsModelListBean carries two limit
 * values and a chooseAmount. Every value, numeric ones included, is held as a String, so callers
 * must parse values before comparing or computing with them.
 */
package com.qualelin.module.paycost.model;

import java.io.Serializable;
import java.util.List;

public class RespCebItem implements Serializable {

    /**
     * 缴费项目Id
     */
    private String paymentItemId;

    /**
     * 缴费项目编码
     */
    private String paymentItemCode;

    /**
     * 缴费项目名称
     */
    private String paymentItemName;

    /**
     * 缴费项目对应的缴费要求
     */
    private String paymentConstraint;

    /**
     * 缴费项目所属公司
     */
    private String companyName;

    /**
     * 业务流向 1 供应商->公安体系
     */
    private String businessFlow;

    /**
     * 是否需要客户预约 0否,1是
     */
    private String isAppoint;

    /**
     * 查询字段要求
     */
    private List<QueryPaymentBillParamModelListBean> queryPaymentBillParamModelList;

    /**
     * 缴费票据支持的支付方式
     */
    private List<CreatePaymentBillParamsModelListBean> createPaymentBillParamsModelList;



    /**
     * showLevel : 1.0
     * priorLevel : 1
     * name : 购票日期
     * inputType : text
     * description : 支持每日购票，可查询指定日期的场次信息。
     * listBoxOptions : null
     * filedType : notAdjust
     * maxFieldLength : 10
     * minFieldLength : 10
     * filedNum : date
     * isNull : Y
     */
    public static class QueryPaymentBillParamModelListBean implements Serializable, Comparable<QueryPaymentBillParamModelListBean> {

        /**
         * Free text, such as the hint in the class sample above; no length or format rule is
         * applied to it here.
         */
        private String description;
        /**
         * 展示等级
         */
        private String showLevel;
        /**
         * 优先级 1 高 0 低
         */
        private String priorLevel;
        /**
         * 名称
         */
        private String name;
        /**
         * Input kind as a string, for example text in the sample; no constant set restricts it
         * here.
         */
        private String inputType;
        /**
         * Options kept as one String, not as a list; the sample shows it as null.
         */
        private String listBoxOptions;
        /**
         * 校验字段
         */
        private String filedType;
        /**
         * 最大长度
         */
        private String maxFieldLength;
        /**
         * 最小长度
         */
        private String minFieldLength;
        /**
         * Takes values such as date in the sample above.
         */
        private String filedNum;
        /**
         * 是否可空 Y/N
         */
        private String isNull;

        public String getPriorLevel() {
            return priorLevel;
        }

        public void setPriorLevel(String priorLevel) {
            this.priorLevel = priorLevel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returned as a String such as "10". Parse it before comparing with maxFieldLength,
         * because "9" sorts after "10" as text.
         */
        public String getMinFieldLength() {
            return minFieldLength;
        }

        public void setMinFieldLength(String minFieldLength) {
            this.minFieldLength = minFieldLength;
        }

        public String getMaxFieldLength() {
            return maxFieldLength;
        }

        public void setMaxFieldLength(String maxFieldLength) {
            this.maxFieldLength = maxFieldLength;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getListBoxOptions() {
            return listBoxOptions;
        }

        public void setListBoxOptions(String listBoxOptions) {
            this.listBoxOptions = listBoxOptions;
        }

        public String getFiledNum() {
            return filedNum;
        }

        public void setFiledNum(String filedNum) {
            this.filedNum = filedNum;
        }

        /**
         * Returned as the raw letter, not as a boolean.
         */
        public String getIsNull() {
            return isNull;
        }

        public void setIsNull(String isNull) {
            this.isNull = isNull;
        }

        public String getFiledType() {
            return filedType;
        }

        public void setFiledType(String filedType) {
            this.filedType = filedType;
        }

        public String getInputType() {
            return inputType;
        }

        public void setInputType(String inputType) {
            this.inputType = inputType;
        }

        public String getShowLevel() {
            return showLevel;
        }

        public void setShowLevel(String showLevel) {
            this.showLevel = showLevel;
        }

        /**
         * Orders by showLevel with String.compareTo, which compares text, not numbers. "1.0" sorts
         * before "2.0", but "10.0" also sorts before "2.0" because '1' < '2'. A null showLevel on
         * either side throws NullPointerException. Equal strings return 0, which leaves their
         * relative order to the sort.
         */
        @Override
        public int compareTo(QueryPaymentBillParamModelListBean o) {
            return this.showLevel.compareTo(o.getShowLevel());
        }
    }

    /**
     * 未超抵扣限额
     * amountLimit : 200.00
     * rangLimit : 0.00
     * <p>
     * 全部可抵扣
     * amountLimit : 0.00
     * rangLimit : 0.00
     * <p>
     * 全部不可抵扣
     * amountLimit : 0.00
     * rangLimit : 200.00
     */
    public static class CreatePaymentBillParamsModelListBean implements Serializable {

        /**
         * 余额
         */
        private String amountLimit;
        /**
         * 还可以抵扣的个数
         */
        private String rangLimit;

        /**
         * Held as a String like amountLimit and rangLimit, and changed only through its setter.
         */
        private String chooseAmount;

        /**
         * Returned as text such as "200.00" in the samples above; parse it before comparing with
         * other amounts.
         */
        public String getAmountLimit() {
            return amountLimit;
        }

        public void setAmountLimit(String amountLimit) {
            this.amountLimit = amountLimit;
        }

        public String getRangLimit() {
            return rangLimit;
        }

        public void setRangLimit(String rangLimit) {
            this.rangLimit = rangLimit;
        }

        public String getChooseAmount() {
            return chooseAmount;
        }

        public void setChooseAmount(String chooseAmount) {
            this.chooseAmount = chooseAmount;
        }
    }


    /**
     * Returned as received; the accessors in this class do no validation or conversion.
     */
    public String getPaymentItemId() {
        return paymentItemId;
    }

    public void setPaymentItemId(String paymentItemId) {
        this.paymentItemId = paymentItemId;
    }

    public String getPaymentItemCode() {
        return paymentItemCode;
    }

    public void setPaymentItemCode(String paymentItemCode) {
        this.paymentItemCode = paymentItemCode;
    }

    public String getPaymentItemName() {
        return paymentItemName;
    }

    public void setPaymentItemName(String paymentItemName) {
        this.paymentItemName = paymentItemName;
    }

    public String getPaymentConstraint() {
        return paymentConstraint;
    }

    public void setPaymentConstraint(String paymentConstraint) {
        this.paymentConstraint = paymentConstraint;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusinessFlow() {
        return businessFlow;
    }

    public void setBusinessFlow(String businessFlow) {
        this.businessFlow = businessFlow;
    }

    /**
     * Returns the raw "0" or "1" string named in the field comment, not a boolean.
     */
    public String getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(String isAppoint) {
        this.isAppoint = isAppoint;
    }

    /**
     * Returns the stored list itself. Sorting it in place, for example by showLevel, reorders this
     * item's own list.
     */
    public List<QueryPaymentBillParamModelListBean> getQueryPaymentBillParamModelList() {
        return queryPaymentBillParamModelList;
    }

    public void setQueryPaymentBillParamModelList(List<QueryPaymentBillParamModelListBean> queryPaymentBillParamModelList) {
        this.queryPaymentBillParamModelList = queryPaymentBillParamModelList;
    }

    /**
     * Returned without copying, like the query list, and null when never set.
     */
    public List<CreatePaymentBillParamsModelListBean> getCreatePaymentBillParamsModelList() {
        return createPaymentBillParamsModelList;
    }

    public void setCreatePaymentBillParamsModelList(List<CreatePaymentBillParamsModelListBean> createPaymentBillParamsModelList) {
        this.createPaymentBillParamsModelList = createPaymentBillParamsModelList;
    }


}
