/*
 * Holds one home-page hot-service card with a business id, image, title and price. It is read-only
 * from outside.
 */
package com.qualelin.client.kinclient.home.data;

/**
 * 首页热门服务
 */
public class HotServiceEntity {
    private String busId;
    private String imgUrl;
    private String title;
    private String price;

    public String getBusId() {
        return busId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
