/*
 * Holds the merchant block shown on a product detail page: a company id, a company name and a logo
 * image, each a plain string set and read through its own setter and getter on top of what
 * BaseEntity provides.
 */
package com.qualelin.client.kinclient.shop.productdata;

import com.qualelin.client.kinclient.base.BaseEntity;

/**
 * 详情-商家
 */
public class ProductBusinessEntity extends BaseEntity {
    private String companyId;
    private String companyName;
    private String logoImg;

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

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }
}
