/*
 * Holds one feedback record read from the server: id, text, creation time string and attached
 * images, exposed through getters only.
 */
package com.qualelin.module.personal.bean;

import com.qualelin.module.repairs.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈记录
 */
public class Record {

    private int id;
    private String content;
    private String gmtCreate;
    /**
     * Starts as an empty list, so an instance without images returns an empty list rather than
     * null.
     */
    private List<ImageBean> picUrls = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public List<ImageBean> getPicUrls() {
        return picUrls;
    }
}
