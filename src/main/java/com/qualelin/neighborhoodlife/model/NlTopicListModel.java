/*
 * One topic: title, details, picture, the identity types allowed to post, and the viewer count.
 * Serializable, with only String and int fields.
 */
package com.qualelin.neighborhoodlife.model;

import java.io.Serializable;

/**
 * @Describe 话题实体
 */
public class NlTopicListModel implements Serializable {
    private String id;
    private String title;
    private String details;
    private String img;
    //可发帖的身份类型，JSON数组字符串，如 "[1,2]"
    private String viewType;
    //围观人数
    private int browseNum;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returned as the raw JSON array text, for example "[1,2]", so it must be parsed before
     * checking whether a given identity type is allowed.
     */
    public String getViewType() {
        return viewType;
    }

    public int getBrowseNum() {
        return browseNum;
    }
}
