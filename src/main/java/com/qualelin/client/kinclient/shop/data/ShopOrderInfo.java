/*
 * Merchant group in the order-confirmation list, extending BaseDataInfo for adapter use. It holds
 * merchant id, name, invoice and coupon info, the merchant's product lines and postage. Fields the
 * user can change (ids, invoice type, remark, coupon flag, product list) have setters. Prices,
 * invoice name, coupon name and postage have getters only, so they stay as first filled.
 * ShopProductInfo is a fully mutable line item.
 */
package com.qualelin.client.kinclient.shop.data;

import com.qualelin.client.kinclient.coupon.data.CompanyPostageInfo;
import com.qualelin.client.kinclient.data.ImageInfo;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import java.util.List;

/**
 * 按商家分组的待下单商品
 */
public class ShopOrderInfo extends BaseDataInfo {
    private String companyId;
    private String companyName;
    /**
     * Invoice support is a string flag, not a boolean.
     */
    private String isInvoice;
    /**
     * Boolean flag, set apart from couponName; the class does not derive one from the other.
     */
    private boolean hasCoupon;
    private List<ShopProductInfo> productList;
    /**
     * productPrice and price are separate strings with getters only; nothing here sums the product
     * lines into them.
     */
    private String productPrice;
    private String price;
    private String remark;
    private String invoiceType;
    private String invoiceName;
    private String couponName;
    /**
     * Postage detail typed from the coupon data package, read-only here.
     */
    private CompanyPostageInfo postageInfo;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public List<ShopProductInfo> getProductList() {
        return productList;
    }

    /**
     * Stores the given list reference, replacing any earlier one; passing null leaves
     * getProductList returning null.
     */
    public void setProductList(List<ShopProductInfo> productList) {
        this.productList = productList;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    /**
     * Invoice type can change here, while invoiceName has only a getter, so the two can disagree
     * after an update.
     */
    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getCouponName() {
        return couponName;
    }

    public CompanyPostageInfo getPostageInfo() {
        return postageInfo;
    }

    // 商品
    public static class ShopProductInfo extends BaseDataInfo {
        private String id;
        private String productName;
        private String productImage;
        private List<ImageInfo> productImageList;
        /**
         * price and specPrice are separate strings; nothing here picks one or keeps them equal.
         */
        private String price;
        private String originalPrice;
        private List<String> label;
        private String specId;
        private String specName;
        private String specImage;
        private List<ImageInfo> specImageList;
        private String specPrice;
        /**
         * pickNum is an int count, while lowestNum is a string minimum; neither setter checks that
         * pickNum meets lowestNum.
         */
        private int pickNum;
        private String lowestNum;
        private String unit;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public List<ImageInfo> getProductImageList() {
            return productImageList;
        }

        public void setProductImageList(List<ImageInfo> productImageList) {
            this.productImageList = productImageList;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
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

        public String getSpecImage() {
            return specImage;
        }

        public void setSpecImage(String specImage) {
            this.specImage = specImage;
        }

        public List<ImageInfo> getSpecImageList() {
            return specImageList;
        }

        public void setSpecImageList(List<ImageInfo> specImageList) {
            this.specImageList = specImageList;
        }

        public String getSpecPrice() {
            return specPrice;
        }

        public void setSpecPrice(String specPrice) {
            this.specPrice = specPrice;
        }

        public int getPickNum() {
            return pickNum;
        }

        public void setPickNum(int pickNum) {
            this.pickNum = pickNum;
        }

        public String getLowestNum() {
            return lowestNum;
        }

        public void setLowestNum(String lowestNum) {
            this.lowestNum = lowestNum;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * Unit label for the line, stored as given.
         */
        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
