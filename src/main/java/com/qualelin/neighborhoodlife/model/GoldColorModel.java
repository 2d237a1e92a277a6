/*
 * Read-only holder for one article entry: title, city, creation time, picture, like count and an
 * external-link flag with its address. There are no setters or constructor, so values arrive only
 * by reflection-based filling such as the Gson conversion in NlGsonUtil.
 */
package com.qualelin.neighborhoodlife.model;

/**
 * @Describe 精彩瞬间文章实体
 */
public class GoldColorModel {
    private String id;
    private String title;
    //城市名称
    private String cityName;
    private String gmtCreate;
    private String img;
    //点赞数
    private int thumbsNum;
    //是否外部链接 1:是
    private int isOutside;
    //外部链接地址
    private String outsideSite;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCityName() {
        return cityName;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getImg() {
        return img;
    }

    public int getThumbsNum() {
        return thumbsNum;
    }

    /**
     * Only the value 1 is documented as meaning an external link.
     */
    public int getIsOutside() {
        return isOutside;
    }

    /**
     * Meaningful only when getIsOutside returns 1.
     */
    public String getOutsideSite() {
        return outsideSite;
    }
}
