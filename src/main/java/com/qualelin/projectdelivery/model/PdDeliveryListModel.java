/*
 * One delivery appointment entry with title, times and two status codes. Only applyStatus 1
 * (signed up) and appointmentStatus 3 (ended) are documented, and the times stay as unparsed
 * strings.
 */
package com.qualelin.projectdelivery.model;

/**
 * 交付预约列表项
 */
public class PdDeliveryListModel {
    private String id;
    private String title;
    //报名状态 1：已报名
    private int applyStatus;
    //状态 3：已结束
    private int appointmentStatus;
    private String startTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
