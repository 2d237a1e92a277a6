/*
 * One community activity entry: id, two titles, start and end times and a picture. The times are
 * kept as strings and are not parsed here.
 */
package com.qualelin.neighborhoodlife.model;

/**
 * @Describe 社区活动实体
 */
public class NlActivityRegistrationModel {
    private String id;
    private String title;
    private String secondTitle;
    private String startTime;
    private String endTime;
    private String img;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImg() {
        return img;
    }
}
