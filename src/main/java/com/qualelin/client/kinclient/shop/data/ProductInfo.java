/*
 * Read-only product list entry with id, recommend image, name, price string, purchase limit and
 * specs.
 */
package com.qualelin.client.kinclient.shop.data;

import com.qualelin.client.kinclient.shop.productdata.ProductSpecEntity;
import java.util.List;

/**
 * 商品列表项
 */
public class ProductInfo {
    private String id;
    private String recommendImgUrl;
    private String productName;
    private String price;
    private int limitNum;
    /**
     * Specs here are ProductSpecEntity, not the ProductDetailInfo.ProductSpecInfo used by the
     * detail models, so list and detail specs are separate types.
     */
    private List<ProductSpecEntity> productSpecInfo;

    public String getId() {
        return id;
    }

    public String getRecommendImgUrl() {
        return recommendImgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public List<ProductSpecEntity> getProductSpecInfo() {
        return productSpecInfo;
    }
}
