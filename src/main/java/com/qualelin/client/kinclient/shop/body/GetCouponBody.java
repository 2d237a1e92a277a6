/*
 * Write-only request body for asking which coupons apply. It holds a list of Company entries plus
 * one overall discounted total kept as a string. Each Company carries its id, an optional chosen
 * coupon id, a float total and its Product lines. Every member is a setter and none is a getter,
 * so nothing in these classes reads the values back or checks them.
 */
package com.qualelin.client.kinclient.shop.body;

import java.util.List;

/**
 * 可用优惠券请求体
 */
public class GetCouponBody {
    private List<Company> companyProductList;
    private String totalPriceAfterDiscount;

    public void setCompanyProductList(List<Company> companyProductList) {
        this.companyProductList = companyProductList;
    }

    public void setTotalPriceAfterDiscount(String totalPriceAfterDiscount) {
        this.totalPriceAfterDiscount = totalPriceAfterDiscount;
    }

    // 商家
    public static class Company {
        private String companyId;
        private String couponId;
        /**
         * Float here, while the outer totalPriceAfterDiscount is a string, so the two totals
         * travel in different forms and each caller must format them separately.
         */
        private float totalPrice;
        private List<Product> subProductList;

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setTotalPrice(float totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setSubProductList(List<Product> subProductList) {
            this.subProductList = subProductList;
        }
    }

    // 商品
    public static class Product {
        private String productId;
        private String specId;
        /**
         * Int count of this product spec, unlike ConfirmOrderBody, which sends its quantity as a
         * string.
         */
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
