/*
 * Row of the home-book list: id, publish year text, title, view count, cover image, and whether an
 * external address is used instead. Every value comes only through the constructor.
 */
package com.qualelin.projectdelivery.model;

/**
 * 金茂家书列表项
 */
public class PdHomeBookListModel {
    private String id;
    //发布年份
    private String gmtCreate;
    private String title;
    //浏览数
    private int viewNum;
    private String img;
    //是否外部链接 1:是
    private int isOutside;
    //外部链接地址
    private String outsideSite;

    public PdHomeBookListModel(String id, String gmtCreate, String title, int viewNum, String img, int isOutside, String outsideSite) {
        this.id = id;
        this.gmtCreate = gmtCreate;
        this.title = title;
        this.viewNum = viewNum;
        this.img = img;
        this.isOutside = isOutside;
        this.outsideSite = outsideSite;
    }

    public String getId() {
        return id;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the view count as it was passed in; this class never changes it, so a new count
     * needs a new instance.
     */
    public int getViewNum() {
        return viewNum;
    }

    public String getImg() {
        return img;
    }

    /**
     * Compare this against 1 to choose outsideSite; by the field's rule, any other value means the
     * entry is not outside.
     */
    public int getIsOutside() {
        return isOutside;
    }

    public String getOutsideSite() {
        return outsideSite;
    }
}
