/*
 * Holds an order's detail as plain mutable data. The outer class bundles one DetailInfo with lists
 * of IncidentDetailInfo.ButtonInfo and TransactionInfo entries, and DetailInfo in turn carries a
 * list of ProductInfo lines; PaymentInfo sits beside them with money and id fields. No method
 * computes anything: every accessor reads or writes one field directly, with no checks or copies,
 * so each value is whatever the last setter or the code filling the object stored. Unset object
 * fields and lists stay null and unset numbers stay 0.
 */
package com.qualelin.client.kinclient.order.data;

import com.qualelin.client.kinclient.data.ImageInfo;
import com.qualelin.client.kinclient.repair.data.IncidentDetailInfo;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;

import java.util.List;

public class OrderDetailInfo {


    /**
     * Reached through getDetailInfo and setDetailInfo rather than accessors named after the field;
     * stays null until set.
     */
    private DetailInfo detail;

    /**
     * Both lists reuse nested types of IncidentDetailInfo from the repair package; they are null,
     * not empty, until set, so loops over them need a null check first.
     */
    private List<IncidentDetailInfo.ButtonInfo> operateButtonList;
    private List<IncidentDetailInfo.TransactionInfo> transactionLogList;

    public DetailInfo getDetailInfo() {
        return detail;
    }

    /**
     * Stores the reference as given, with no copy or null check, so passing null clears the
     * detail.
     */
    public void setDetailInfo(DetailInfo detailInfo) {
        this.detail = detailInfo;
    }

    public List<IncidentDetailInfo.ButtonInfo> getOperateButtonList() {
        return operateButtonList;
    }

    public void setOperateButtonList(List<IncidentDetailInfo.ButtonInfo> operateButtonList) {
        this.operateButtonList = operateButtonList;
    }

    /**
     * The accessor names drop the Log part of transactionLogList; the returned list is the stored
     * reference, so changes made through it show up in this object.
     */
    public List<IncidentDetailInfo.TransactionInfo> getTransactionList() {
        return transactionLogList;
    }

    public void setTransactionList(List<IncidentDetailInfo.TransactionInfo> transactionLogList) {
        this.transactionLogList = transactionLogList;
    }
    /**
     * Each of PaymentInfo's seven fields has a field of the same name and type in DetailInfo, but
     * the outer class holds a DetailInfo and no PaymentInfo, so nothing here fills one from the
     * other; moving values across has to be done field by field.
     */
    public static class PaymentInfo extends BaseDataInfo{
        /**
         * The discount and the cost are float numbers while the coupon and postage amounts below
         * are kept as strings, so the two groups need different handling when shown or combined.
         */
        private float platformDiscountPrice;
        private float actualCost;
        private String actualId;
        private String id;
        /**
         * Primitive, so an unset count reads as 0 rather than null.
         */
        private int totalNum;

        private String couponCostStr;
        private String postageCostStr;

        public float getPlatformDiscountPrice() {
            return platformDiscountPrice;
        }

        public void setPlatformDiscountPrice(float platformDiscountPrice) {
            this.platformDiscountPrice = platformDiscountPrice;
        }

        public float getActualCost() {
            return actualCost;
        }

        public void setActualCost(float actualCost) {
            this.actualCost = actualCost;
        }

        public String getActualId() {
            return actualId;
        }

        public void setActualId(String actualId) {
            this.actualId = actualId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public String getCouponCostStr() {
            return couponCostStr;
        }

        public void setCouponCostStr(String couponCostStr) {
            this.couponCostStr = couponCostStr;
        }

        public String getPostageCostStr() {
            return postageCostStr;
        }

        public void setPostageCostStr(String postageCostStr) {
            this.postageCostStr = postageCostStr;
        }
    }

    /**
     * Main body of an order's detail; besides the fields below it owns the product line list
     * subProductInfoList, which is declared further down among the accessors.
     */
    public static class DetailInfo extends BaseDataInfo{
        private String actualId;
        private String processId;

        private String remark;

        /**
         * subStatus and subStatusStr, like woStatus and woStatusStr, are written by separate
         * setters; nothing here keeps a value and its string counterpart consistent.
         */
        private String subStatus;
        private String subStatusStr;

        private String code;

        /**
         * canModify and isTurn are strings rather than booleans, so callers compare their text,
         * and an unset one is null.
         */
        private String canModify;

        private String companyName;

        private String contactName;

        private String handleBy;

        private String woType;

        private float platformDiscountPrice;

        private String id;

        /**
         * Reached only through getBindFlag and setBindFlag; the accessors do not share the field's
         * name.
         */
        private int callTag;

        private String commentStatusStr;

        private String title;

        private float actualCost;

        private String dutyNum;

        private String isTurn;

        private int totalNum;

        private String userName;

        private String contactTel;

        private String deliveryAddr;

        /**
         * productPrice is a float here, whereas ProductInfo keeps each line's price as a String.
         */
        private float productPrice;

        private String expectedServiceTimeStr;

        private String invoiceName;
        private String invoiceType;
        private String couponCostStr;
        private String postageCostStr;

        /**
         * woStatus is a String while orderStatus below is an int; they are separate fields with
         * separate setters.
         */
        private String woStatus;

        private String createTimeStr;

        private String woStatusStr;
        /**
         * Defaults to 0 when never set, which cannot be told apart from a status value of 0.
         */
        private int orderStatus;


        public float getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(float productPrice) {
            this.productPrice = productPrice;
        }

        public float getPlatformDiscountPrice() {
            return platformDiscountPrice;
        }

        public void setPlatformDiscountPrice(float platformDiscountPrice) {
            this.platformDiscountPrice = platformDiscountPrice;
        }

        /**
         * Returns callTag under another name; 0 if it was never set.
         */
        public int getBindFlag() {
            return callTag;
        }

        public void setBindFlag(int bindFlag) {
            this.callTag = bindFlag;
        }

        public String getCommentStatusStr() {
            return commentStatusStr;
        }

        public void setCommentStatusStr(String commentStatusStr) {
            this.commentStatusStr = commentStatusStr;
        }

        /**
         * Returns the raw int; turning it into text is left to callers, since woStatusStr is a
         * separate field.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }


        /**
         * Product lines of the order; null until setSubProductInfoList is called, and the getter
         * hands back the same list reference.
         */
        private List<ProductInfo> subProductInfoList;

        public String getCanModify() {
            return canModify;
        }

        public void setCanModify(String canModify) {
            this.canModify = canModify;
        }

        public float getActualCost() {
            return actualCost;
        }

        public void setActualCost(float actualCost) {
            this.actualCost = actualCost;
        }

        public String getActualId() {
            return actualId;
        }

        public void setActualId(String actualId) {
            this.actualId = actualId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getDeliveryAddr() {
            return deliveryAddr;
        }

        public void setDeliveryAddr(String deliveryAddr) {
            this.deliveryAddr = deliveryAddr;
        }

        public String getHandleBy() {
            return handleBy;
        }

        public void setHandleBy(String handleBy) {
            this.handleBy = handleBy;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsTurn() {
            return isTurn;
        }

        public void setIsTurn(String isTurn) {
            this.isTurn = isTurn;
        }

        public String getProcessId() {
            return processId;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<ProductInfo> getSubProductInfoList() {
            return subProductInfoList;
        }

        /**
         * Replaces the list reference without copying, so later changes to the caller's list are
         * visible through the getter.
         */
        public void setSubProductInfoList(List<ProductInfo> subProductInfoList) {
            this.subProductInfoList = subProductInfoList;
        }

        public String getSubStatus() {
            return subStatus;
        }

        public void setSubStatus(String subStatus) {
            this.subStatus = subStatus;
        }

        public String getSubStatusStr() {
            return subStatusStr;
        }

        public void setSubStatusStr(String subStatusStr) {
            this.subStatusStr = subStatusStr;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getWoStatus() {
            return woStatus;
        }

        public void setWoStatus(String woStatus) {
            this.woStatus = woStatus;
        }

        public String getWoStatusStr() {
            return woStatusStr;
        }

        public void setWoStatusStr(String woStatusStr) {
            this.woStatusStr = woStatusStr;
        }

        public String getWoType() {
            return woType;
        }

        public void setWoType(String woType) {
            this.woType = woType;
        }

        public String getDutyNum() {
            return dutyNum;
        }

        public void setDutyNum(String dutyNum) {
            this.dutyNum = dutyNum;
        }

        public String getInvoiceName() {
            return invoiceName;
        }

        public void setInvoiceName(String invoiceName) {
            this.invoiceName = invoiceName;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getCouponCostStr() {
            return couponCostStr;
        }

        public void setCouponCostStr(String couponCostStr) {
            this.couponCostStr = couponCostStr;
        }

        public String getPostageCostStr() {
            return postageCostStr;
        }

        public void setPostageCostStr(String postageCostStr) {
            this.postageCostStr = postageCostStr;
        }

        public String getExpectedServiceTimeStr() {
            return expectedServiceTimeStr;
        }

        public void setExpectedServiceTimeStr(String expectedServiceTimeStr) {
            this.expectedServiceTimeStr = expectedServiceTimeStr;
        }
    }

    /**
     * One product line: ids, name, spec, unit, a count in subNum and a price kept as text, plus an
     * image id and a list of ImageInfo; no code here links imgId to the entries of imgList.
     */
    public static class ProductInfo extends BaseDataInfo{

        private String imgId;
        /**
         * Kept as a String, so any arithmetic with it needs parsing first, and a null or
         * non-numeric value has to be handled by the caller.
         */
        private String price;
        private String productId;
        private String productName;
        private String specId;

        private String unit;

        private List<ImageInfo> imgList;

        private String specName;
        /**
         * int count for the line; 0 when unset.
         */
        private int subNum;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        /**
         * Returns the stored list itself, or null until set.
         */
        public List<ImageInfo> getImgList() {
            return imgList;
        }

        public void setImgList(List<ImageInfo> imgList) {
            this.imgList = imgList;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSpecId() {
            return specId;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public int getSubNum() {
            return subNum;
        }

        public void setSubNum(int subNum) {
            this.subNum = subNum;
        }


    }
}
