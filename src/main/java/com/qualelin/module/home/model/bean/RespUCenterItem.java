/*
 * One advert slot in the member centre: the image to show and the page address opened on tap.
 */
package com.qualelin.module.home.model.bean;

/**
 * U+会员中心广告位
 */
public class RespUCenterItem {
    /*图片*/
    private String imgUrl;
    /*有赞页面地址*/
    private String redirectUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
