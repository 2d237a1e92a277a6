/*
 * Shopping-cart merchant group holding its products, extending BaseDataInfo so the adapter can
 * tell row kinds apart by the int passed to the constructor. Each group and each product row has
 * its own select flag with a setter. Nothing in these classes updates one flag when the other
 * changes, so any "select all" logic must set them itself.
 */
package com.qualelin.client.kinclient.shop.data;

import com.qualelin.client.kinclient.data.ImageInfo;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import java.util.List;

/**
 * 购物车中的商家(dateType 2)及其商品
 */
public class TrolleyInfo extends BaseDataInfo {
    private String companyId;
    private String companyName;
    private String isInvoice;
    private List<TrolleyProductInfo> productInfo;
    /**
     * Group-level selection, independent of the rows' select flags.
     */
    private boolean select;

    /**
     * No-arg form leaves the BaseDataInfo type at its default; the int form below sets it
     * explicitly.
     */
    public TrolleyInfo() {
    }

    /**
     * Hands the row type to BaseDataInfo, for example 2 for a merchant header as the class comment
     * notes.
     */
    public TrolleyInfo(int dateType) {
        super(dateType);
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public List<TrolleyProductInfo> getProductInfo() {
        return productInfo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    // 购物车商品行
    public static class TrolleyProductInfo extends BaseDataInfo {
        private String id; // 购物车行id
        /**
         * Product id, distinct from the cart-row id above, so edits to the cart must use id while
         * product lookups use productId.
         */
        private String productId;
        private String productName;
        private String productImage;
        private List<ImageInfo> productImageList;
        private String price;
        private List<String> label;
        private String specId;
        private String specName;
        private String specImage;
        private List<ImageInfo> specImageList;
        /**
         * buyNum is a read-only string, while pickNum is an int with a setter, so the editable
         * quantity is pickNum and buyNum stays as received.
         */
        private String buyNum;
        private int pickNum;
        private String lowestNum;
        private String unit;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImage() {
            return productImage;
        }

        public List<ImageInfo> getProductImageList() {
            return productImageList;
        }

        public String getPrice() {
            return price;
        }

        public List<String> getLabel() {
            return label;
        }

        public String getSpecId() {
            return specId;
        }

        public String getSpecName() {
            return specName;
        }

        public String getSpecImage() {
            return specImage;
        }

        public List<ImageInfo> getSpecImageList() {
            return specImageList;
        }

        public String getBuyNum() {
            return buyNum;
        }

        public int getPickNum() {
            return pickNum;
        }

        /**
         * Accepts any int, with no check against lowestNum or stock.
         */
        public void setPickNum(int pickNum) {
            this.pickNum = pickNum;
        }

        public String getLowestNum() {
            return lowestNum;
        }

        public String getUnit() {
            return unit;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Row-level selection, not reflected in the parent TrolleyInfo.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
