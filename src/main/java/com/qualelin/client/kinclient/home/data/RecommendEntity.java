/*
 * Holds one recommended item for the home list on top of BaseEntity. It carries an id, image URL,
 * title and price as strings, plus the item's product spec list.
 */
package com.qualelin.client.kinclient.home.data;

import com.qualelin.client.kinclient.base.BaseEntity;
import com.qualelin.client.kinclient.shop.productdata.ProductSpecEntity;
import java.util.List;

/**
 * 推荐列表项(商品或服务)
 */
public class RecommendEntity extends BaseEntity {
    private String id;
    private String imageUrl;
    private String title;
    private String price;
    /**
     * Never set to an empty list here, so the value stays null until setProductSpecInfo is called.
     * Callers must handle null as well as empty.
     */
    private List<ProductSpecEntity> productSpecInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<ProductSpecEntity> getProductSpecInfo() {
        return productSpecInfo;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getProductSpecInfo.
     */
    public void setProductSpecInfo(List<ProductSpecEntity> productSpecInfo) {
        this.productSpecInfo = productSpecInfo;
    }
}
