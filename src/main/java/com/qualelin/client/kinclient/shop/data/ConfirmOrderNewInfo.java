/*
 * Models the confirm-order data as a tree. The order-level object holds a list of tenants, and
 * each tenant holds its products, its best coupon and its postage info. Four of the classes extend
 * BaseDataInfo (the outer class, TenantInfo, Product and TenantName). OptimalCoupon and
 * PostageInfo are plain Serializable values nested inside a tenant. Every amount is a float, so
 * sums built from them can pick up rounding error. All fields start as null or 0 until set.
 */
package com.qualelin.client.kinclient.shop.data;

import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import java.util.List;

/**
 * 确认订单信息(dateType 5 订单合计)
 */
public class ConfirmOrderNewInfo extends BaseDataInfo {
    /**
     * One entry per tenant in the order. It is null until set, so code that iterates it must check
     * for null first.
     */
    private List<TenantInfo> tenantInfoList;
    /**
     * totalPrice and actualPrice are stored as given. Nothing here derives one from the other or
     * checks that actualPrice does not exceed totalPrice.
     */
    private float totalPrice;
    private float actualPrice;
    /**
     * Kept as text, so compare it with "1" using equals, not as a number. A null value means the
     * flag was never set.
     */
    private String isPlatformCoupon; // 1 可用平台券
    /**
     * The platform coupon's id and amount belong with isPlatformCoupon, but no code here keeps the
     * three consistent.
     */
    private String platformCouponId;
    private float platformCouponPrice;
    private String dataScopeVal;
    /**
     * The four time bounds are strings in whatever format the data carries. Nothing here parses
     * them or checks that a start comes before its end.
     */
    private String forenoonStartTime;
    private String forenoonEndTime;
    private String afternoonStartTime;
    private String afternoonEndTime;

    public List<TenantInfo> getTenantInfoList() {
        return tenantInfoList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes the caller makes to that
     * list show through getTenantInfoList.
     */
    public void setTenantInfoList(List<TenantInfo> tenantInfoList) {
        this.tenantInfoList = tenantInfoList;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public float getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(float actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getIsPlatformCoupon() {
        return isPlatformCoupon;
    }

    public void setIsPlatformCoupon(String isPlatformCoupon) {
        this.isPlatformCoupon = isPlatformCoupon;
    }

    public String getPlatformCouponId() {
        return platformCouponId;
    }

    public void setPlatformCouponId(String platformCouponId) {
        this.platformCouponId = platformCouponId;
    }

    public float getPlatformCouponPrice() {
        return platformCouponPrice;
    }

    public void setPlatformCouponPrice(float platformCouponPrice) {
        this.platformCouponPrice = platformCouponPrice;
    }

    public String getDataScopeVal() {
        return dataScopeVal;
    }

    public void setDataScopeVal(String dataScopeVal) {
        this.dataScopeVal = dataScopeVal;
    }

    public String getForenoonStartTime() {
        return forenoonStartTime;
    }

    public void setForenoonStartTime(String forenoonStartTime) {
        this.forenoonStartTime = forenoonStartTime;
    }

    public String getForenoonEndTime() {
        return forenoonEndTime;
    }

    public void setForenoonEndTime(String forenoonEndTime) {
        this.forenoonEndTime = forenoonEndTime;
    }

    public String getAfternoonStartTime() {
        return afternoonStartTime;
    }

    public void setAfternoonStartTime(String afternoonStartTime) {
        this.afternoonStartTime = afternoonStartTime;
    }

    public String getAfternoonEndTime() {
        return afternoonEndTime;
    }

    public void setAfternoonEndTime(String afternoonEndTime) {
        this.afternoonEndTime = afternoonEndTime;
    }

    // 商家(dateType 4)
    public static class TenantInfo extends BaseDataInfo {
        /**
         * tenantId identifies the tenant; tenantName is the text shown for it.
         */
        private String tenantId;
        private String tenantName;
        /**
         * The products ordered from this tenant, stored by reference like every list setter in
         * this file.
         */
        private List<Product> productList;
        /**
         * productPrice and expressPrice are separate per-tenant amounts. Nothing here adds them
         * together or subtracts the coupon discount, so any tenant subtotal is computed elsewhere.
         */
        private float productPrice;
        private float expressPrice;
        /**
         * The tenant's coupon and postage objects stay null when none were set, so read their
         * fields only after a null check.
         */
        private OptimalCoupon optimalCoupon;
        private PostageInfo postageInfo;
        /**
         * remark and isInvoice are plain strings with no format checks here.
         */
        private String remark;
        private String isInvoice;

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getTenantName() {
            return tenantName;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }

        public List<Product> getProductList() {
            return productList;
        }

        public void setProductList(List<Product> productList) {
            this.productList = productList;
        }

        public float getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(float productPrice) {
            this.productPrice = productPrice;
        }

        public float getExpressPrice() {
            return expressPrice;
        }

        public void setExpressPrice(float expressPrice) {
            this.expressPrice = expressPrice;
        }

        public OptimalCoupon getOptimalCoupon() {
            return optimalCoupon;
        }

        public void setOptimalCoupon(OptimalCoupon optimalCoupon) {
            this.optimalCoupon = optimalCoupon;
        }

        public PostageInfo getPostageInfo() {
            return postageInfo;
        }

        public void setPostageInfo(PostageInfo postageInfo) {
            this.postageInfo = postageInfo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIsInvoice() {
            return isInvoice;
        }

        public void setIsInvoice(String isInvoice) {
            this.isInvoice = isInvoice;
        }
    }

    // 商品(dateType 3)
    public static class Product extends BaseDataInfo {
        /**
         * A unit price and an int quantity. No line total such as price times quantity is computed
         * in this class.
         */
        private float price;
        private String productId;
        private String productImage;
        private String productName;
        private int quantity;
        /**
         * specId, specImage and specName sit beside the product-level id and image. Both sets are
         * stored independently, and neither one falls back to the other.
         */
        private String specId;
        private String specImage;
        private String specName;
        private String unit;

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getSpecId() {
            return specId;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public String getSpecImage() {
            return specImage;
        }

        public void setSpecImage(String specImage) {
            this.specImage = specImage;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    // 商家名(dateType 2)
    public static class TenantName extends BaseDataInfo {
        /**
         * The only field of TenantName.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    // 最优优惠券
    public static class OptimalCoupon implements java.io.Serializable {
        /**
         * couponId together with discountPrice, a float amount. A tenant with no coupon has no
         * OptimalCoupon object at all, rather than a zero discount.
         */
        private String couponId;
        private float discountPrice;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public float getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(float discountPrice) {
            this.discountPrice = discountPrice;
        }
    }

    // 运费
    public static class PostageInfo implements java.io.Serializable {
        /**
         * PostageInfo has only getters and no constructor arguments, so postage and postageRules
         * cannot be set through this class's own methods; they read 0 and null until filled
         * another way.
         */
        private float postage;
        private List<String> postageRules;

        public float getPostage() {
            return postage;
        }

        public List<String> getPostageRules() {
            return postageRules;
        }
    }
}
