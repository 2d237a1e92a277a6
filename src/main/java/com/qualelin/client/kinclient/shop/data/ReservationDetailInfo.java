/*
 * Read-only detail of a reservation service: specs, limit, description, phone, images, coupon
 * labels, name, tags, comments, merchant fields and the image-and-text body. It mirrors
 * ProductDetailInfo under reservation-specific names.
 */
package com.qualelin.client.kinclient.shop.data;

import com.qualelin.client.kinclient.data.ImageInfo;
import java.util.List;

/**
 * 预约服务详情
 */
public class ReservationDetailInfo {
    /**
     * Shares ProductDetailInfo.ProductSpecInfo with the product and group-buy detail models.
     */
    private List<ProductDetailInfo.ProductSpecInfo> productSpecInfo;
    private int limitNum;
    private String reservationDesc;
    private String reservationTel;
    private List<ImageInfo> selectionImageList;
    private List<String> couponList;
    private String name;
    private List<String> label;
    private String commentTotal;
    /**
     * Comments use ProductCommentInfo, not the ProductCommentEntity used by the product and
     * group-buy details.
     */
    private List<ProductCommentInfo> userCommentList;
    private String companyId;
    private String companyName;
    private String logoImg;
    private String reservationImagetextInfo;

    public List<ProductDetailInfo.ProductSpecInfo> getProductSpecInfo() {
        return productSpecInfo;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public String getReservationDesc() {
        return reservationDesc;
    }

    public String getReservationTel() {
        return reservationTel;
    }

    public List<ImageInfo> getSelectionImageList() {
        return selectionImageList;
    }

    public List<String> getCouponList() {
        return couponList;
    }

    public String getName() {
        return name;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getCommentTotal() {
        return commentTotal;
    }

    public List<ProductCommentInfo> getUserCommentList() {
        return userCommentList;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public String getReservationImagetextInfo() {
        return reservationImagetextInfo;
    }
}
