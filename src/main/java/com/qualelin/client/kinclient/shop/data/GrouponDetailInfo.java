/*
 * Read-only detail of a group-buy or flash-sale product, combining pricing, timing, status,
 * images, comments and merchant info. Its specs reuse ProductDetailInfo.ProductSpecInfo, so spec
 * handling written for ordinary product detail applies here unchanged. All times, prices and
 * counts except limitNum come as strings and are not parsed or checked in this class.
 */
package com.qualelin.client.kinclient.shop.data;

import com.qualelin.client.kinclient.data.ImageInfo;
import com.qualelin.client.kinclient.shop.productdata.ProductCommentEntity;
import java.util.List;

/**
 * 拼团/抢购商品详情
 */
public class GrouponDetailInfo {
    /**
     * Same spec type as ProductDetailInfo and ReservationDetailInfo, so code that reads specs can
     * serve all three detail screens.
     */
    private List<ProductDetailInfo.ProductSpecInfo> productSpecInfo;
    private int limitNum;
    private String groupStatus; // 1 未开始 2 进行中 3 已结束 4 已售罄 5 已购买
    /**
     * serviceTime, begTime and endTime are plain strings; any countdown or comparison between them
     * has to parse them elsewhere.
     */
    private String serviceTime;
    private String begTime;
    private String endTime;
    private List<ImageInfo> selectionImageList;
    private String price;
    private String originalPrice;
    private String unit;
    private String productName;
    private List<String> label;
    private String groupbuyNum;
    private String sales;
    private List<ImageInfo> imgList;
    private String commentTotal;
    /**
     * Comments use ProductCommentEntity from the productdata package, the same as
     * ProductDetailInfo, while ReservationDetailInfo uses ProductCommentInfo instead.
     */
    private List<ProductCommentEntity> commentList;
    private String companyId;
    private String companyName;
    private String logoImg;
    /**
     * Raw image-and-text body of the product description, passed through as one string.
     */
    private String productImagetextInfo;

    public List<ProductDetailInfo.ProductSpecInfo> getProductSpecInfo() {
        return productSpecInfo;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getBegTime() {
        return begTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<ImageInfo> getSelectionImageList() {
        return selectionImageList;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getUnit() {
        return unit;
    }

    public String getProductName() {
        return productName;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getGroupbuyNum() {
        return groupbuyNum;
    }

    public String getSales() {
        return sales;
    }

    public List<ImageInfo> getImgList() {
        return imgList;
    }

    public String getCommentTotal() {
        return commentTotal;
    }

    public List<ProductCommentEntity> getCommentList() {
        return commentList;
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

    public String getProductImagetextInfo() {
        return productImagetextInfo;
    }
}
