/*
 * One sign-up session: its name, start and end time strings, the quota total and the count already
 * signed up. Selection is carried by url, where the text TRUE marks the chosen session, and url is
 * the only value that can change.
 */
package com.qualelin.projectdelivery.model;

/**
 * 报名的场次：名称、时间、名额、已报人数；url 为 "TRUE" 表示选中
 */
public class PdSiteModel {
    private String name;
    private String startTime;
    private String endTime;
    private int total;
    /**
     * The places left are total minus has; for example, total 30 and has 28 leave 2.
     */
    private int has;
    private boolean type;
    private String url;

    public PdSiteModel(String name, String startTime, String endTime, int total, int has, boolean type, String url) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.total = total;
        this.has = has;
        this.type = type;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getTotal() {
        return total;
    }

    public int getHas() {
        return has;
    }

    /**
     * Reads the boolean type flag, which is separate from the url-based selection and has no
     * setter.
     */
    public boolean getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
