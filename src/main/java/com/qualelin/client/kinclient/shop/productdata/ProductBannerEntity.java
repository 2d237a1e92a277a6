/*
 * Banner block of the detail page, extending BaseEntity and holding a list of image strings.
 */
package com.qualelin.client.kinclient.shop.productdata;

import com.qualelin.client.kinclient.base.BaseEntity;
import java.util.List;

/**
 * 详情-轮播图
 */
public class ProductBannerEntity extends BaseEntity {
    private List<String> mData;

    /**
     * Accessor names follow the mData field name as is.
     */
    public List<String> getmData() {
        return mData;
    }

    public void setmData(List<String> mData) {
        this.mData = mData;
    }
}
