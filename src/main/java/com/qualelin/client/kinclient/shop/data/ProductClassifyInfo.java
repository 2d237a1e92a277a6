/*
 * Read-only product or service category with id, name and icon url; extending BaseDataInfo lets it
 * be used as a pull-to-refresh adapter item.
 */
package com.qualelin.client.kinclient.shop.data;

import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;

/**
 * 商品/服务分类
 */
public class ProductClassifyInfo extends BaseDataInfo {
    private String classifyId;
    private String classifyName;
    private String imgUrl;

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
