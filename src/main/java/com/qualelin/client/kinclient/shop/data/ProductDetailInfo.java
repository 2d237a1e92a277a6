/*
 * Read-only detail of an ordinary product. It carries the specs, a purchase limit, selection
 * images, coupon labels, name, tags, comments, merchant fields and the image-and-text description.
 * The nested ProductSpecInfo is also the spec type of GrouponDetailInfo and ReservationDetailInfo,
 * so a change to it affects all three detail models.
 */
package com.qualelin.client.kinclient.shop.data;

import com.qualelin.client.kinclient.data.ImageInfo;
import com.qualelin.client.kinclient.shop.productdata.ProductCommentEntity;
import java.util.List;

/**
 * 商品详情
 */
public class ProductDetailInfo {
    private List<ProductSpecInfo> productSpecInfo;
    /**
     * Int limit at product level, alongside the per-spec boolean limit flag; the class does not
     * relate the two, so callers decide how they combine.
     */
    private int limitNum;
    private List<ImageInfo> selectionImageList;
    /**
     * Coupons come as plain strings rather than coupon objects.
     */
    private List<String> couponList;
    private String productName;
    private List<String> label;
    private String commentTotal;
    private List<ProductCommentEntity> commentList;
    private String companyId;
    private String companyName;
    private String logoImg;
    private String productImagetextInfo;

    public List<ProductSpecInfo> getProductSpecInfo() {
        return productSpecInfo;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public List<ImageInfo> getSelectionImageList() {
        return selectionImageList;
    }

    public List<String> getCouponList() {
        return couponList;
    }

    public String getProductName() {
        return productName;
    }

    public List<String> getLabel() {
        return label;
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

    // 规格
    public static class ProductSpecInfo {
        private String id;
        private String specName;
        private String price;
        private String originalPrice;
        private String unit;
        /**
         * Minimum quantity is a string, while stockNum is an int, so comparing them needs a
         * conversion first; no bound is checked here.
         */
        private String lowestNum;
        private String specImage;
        private boolean limit;
        private int stockNum;
        /**
         * The type code and value are opaque strings and are not interpreted in this class.
         */
        private String specTypeCode;
        private String specTypeVal;

        public String getId() {
            return id;
        }

        public String getSpecName() {
            return specName;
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

        public String getLowestNum() {
            return lowestNum;
        }

        public String getSpecImage() {
            return specImage;
        }

        public boolean isLimit() {
            return limit;
        }

        public int getStockNum() {
            return stockNum;
        }

        public String getSpecTypeCode() {
            return specTypeCode;
        }

        public String getSpecTypeVal() {
            return specTypeVal;
        }
    }
}
