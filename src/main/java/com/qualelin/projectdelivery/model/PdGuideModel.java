/*
 * One step of the move-in guide: a title plus either text content in url or a list of step
 * strings. Values are fixed at construction, and getList returns the same list, not a copy.
 */
package com.qualelin.projectdelivery.model;

import java.util.ArrayList;

/**
 * 收房指引的一步：文字内容（url）或步骤列表（list）
 */
public class PdGuideModel {
    private String title;
    private String url;
    private ArrayList<String> list;

    public PdGuideModel(String title, String url, ArrayList<String> list) {
        this.title = title;
        this.url = url;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<String> getList() {
        return list;
    }
}
