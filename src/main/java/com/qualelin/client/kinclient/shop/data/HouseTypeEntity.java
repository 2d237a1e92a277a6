/*
 * Read-only floor-plan entry with id, name, image and a link url; extending BaseDataInfo lets it
 * be used as a pull-to-refresh adapter item.
 */
package com.qualelin.client.kinclient.shop.data;

import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;

/**
 * 户型
 */
public class HouseTypeEntity extends BaseDataInfo {
    private String id;
    private String name;
    private String imgUrl;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
