/*
 * Serializable per-merchant entry for order and coupon-calculation requests. It holds the merchant
 * id, coupon choice, invoice type, remark, a float total and a list of SubProductInfo lines. Apart
 * from the product list, every field has only a setter.
 */
package com.qualelin.client.kinclient.shop.data;

import java.io.Serializable;
import java.util.List;

/**
 * 下单/算券请求中的商家商品
 */
public class CompanyProductInfo implements Serializable {
    private String companyId;
    /**
     * A single couponId and a couponIds list are kept side by side; nothing in the class ties them
     * together, so setting one leaves the other as it was.
     */
    private String couponId;
    private List<String> couponIds;
    private String invoiceType;
    private String remark;
    private float totalPrice;
    private List<SubProductInfo> subProductList;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponIds(List<String> couponIds) {
        this.couponIds = couponIds;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * The only getter returns the stored list itself, so callers can add lines to the same list
     * that setSubProductList installed; it is null until that setter runs.
     */
    public List<SubProductInfo> getSubProductList() {
        return subProductList;
    }

    public void setSubProductList(List<SubProductInfo> subProductList) {
        this.subProductList = subProductList;
    }

    // 商家下的商品
    public static class SubProductInfo implements Serializable {
        private String productId;
        private String specId;
        private int subNum;

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public void setSubNum(int subNum) {
            this.subNum = subNum;
        }
    }
}
