/*
 * Read-only reservation list entry: id, image, name, price string, limit, specs, description and
 * phone.
 */
package com.qualelin.client.kinclient.shop.data;

import com.qualelin.client.kinclient.shop.productdata.ProductSpecEntity;
import java.util.List;

/**
 * 预约服务列表项
 */
public class ReservationInfo {
    private String id;
    private String recommendImgUrl;
    private String name;
    private String price;
    private int limitNum;
    /**
     * Uses ProductSpecEntity, matching ProductInfo rather than the detail models' ProductSpecInfo.
     */
    private List<ProductSpecEntity> productSpecInfo;
    private String reservationDesc;
    private String reservationTel;

    public String getId() {
        return id;
    }

    public String getRecommendImgUrl() {
        return recommendImgUrl;
    }

    public String getName() {
        return name;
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

    public String getReservationDesc() {
        return reservationDesc;
    }

    public String getReservationTel() {
        return reservationTel;
    }
}
