/*
 * Describes one banner or home-buying footprint image: the image URL plus where a tap leads.
 * redirectType decides how redirectUrl is read, and wxAppPageDTO carries the mini-program
 * parameters for type 3.
 */
package com.qualelin.module.home.model.bean;

import com.qualelin.module.base.model.RespWeChat;

/**
 * 首页banner / 置业足迹
 */
public class HomeBannerBean {
    /*图片地址*/
    private String imgUrl;
    /*跳转类型 1:H5 2:原生页面 3:小程序*/
    private int redirectType;
    /*跳转地址或页面编码*/
    private String redirectUrl;
    /*小程序参数*/
    private RespWeChat wxAppPageDTO;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getRedirectType() {
        return redirectType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public RespWeChat getWxAppPageDTO() {
        return wxAppPageDTO;
    }
}
