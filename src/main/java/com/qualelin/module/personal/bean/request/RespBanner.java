/*
 * Banner returned for the personal center: an image URL plus a tap target, where redirectType
 * decides how redirectUrl is interpreted.
 */
package com.qualelin.module.personal.bean.request;

/**
 * 个人中心广告位
 */
public class RespBanner {
    private String imgUrl;
    /**
     * 跳转类型 1:H5 2:原生页面
     */
    private int redirectType;
    private String redirectUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getRedirectType() {
        return redirectType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
