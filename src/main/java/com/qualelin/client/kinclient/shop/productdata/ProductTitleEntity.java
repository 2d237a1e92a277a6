/*
 * Holds the title-and-price block of a product detail page: title, label, current and original
 * price, stock count, a limit flag, a type code and coupon strings. Every field is plain state
 * written by setters and read by getters, with no checks or derived values.
 */
package com.qualelin.client.kinclient.shop.productdata;

import com.qualelin.client.kinclient.base.BaseEntity;
import java.util.List;

/**
 * 详情-标题价格
 */
public class ProductTitleEntity extends BaseEntity {
    private int type;
    private List<String> couponList;
    private String title;
    private boolean limit;
    /**
     * Defaults to 0 until set, which readers cannot tell apart from a real stock of zero.
     */
    private int stockNum;
    /**
     * Both prices are strings, so they reach the view exactly as set and must be parsed before any
     * arithmetic.
     */
    private String price;
    private String originalPrice;
    private String label;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<String> couponList) {
        this.couponList = couponList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isLimit() {
        return limit;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
