/*
 * One entry of the special page: an image plus a route string that names where a tap navigates.
 */
package com.qualelin.module.home.model.request;

/**
 * 创贸专场条目
 */
public class RespChuangMaoItem {
    /*图片*/
    private String imgUrl;
    /*路由路径*/
    private String route;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRoute() {
        return route;
    }
}
