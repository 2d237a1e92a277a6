/*
 * Carries one reservation time slot as plain strings: a reservation time, a data scope value, and
 * start and end times for a forenoon range and an afternoon range. It extends BaseDataInfo, so
 * each instance is built with an item type that goes to the parent constructor. The setters store
 * the strings without parsing them, and every getter returns null until its setter runs.
 */
package com.qualelin.client.kinclient.shop.data;

import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;

import java.io.Serializable;

public class ReservationTimeInfo extends BaseDataInfo implements Serializable {

    private String afternoonEndTime;
    private String afternoonStartTime;

    private String dataScopeVal;
    private String forenoonEndTime;
    private String forenoonStartTime;
    private String reservationTime;

    /**
     * The item type is passed unchanged to BaseDataInfo; no field is set here, so all six strings
     * start as null.
     */
    public ReservationTimeInfo(int itemType) {
        super(itemType);
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public String getDataScopeVal() {
        return dataScopeVal;
    }

    public void setDataScopeVal(String dataScopeVal) {
        this.dataScopeVal = dataScopeVal;
    }

    public String getForenoonEndTime() {
        return forenoonEndTime;
    }

    public void setForenoonEndTime(String forenoonEndTime) {
        this.forenoonEndTime = forenoonEndTime;
    }

    public String getForenoonStartTime() {
        return forenoonStartTime;
    }

    public void setForenoonStartTime(String forenoonStartTime) {
        this.forenoonStartTime = forenoonStartTime;
    }

    public String getAfternoonEndTime() {
        return afternoonEndTime;
    }

    public void setAfternoonEndTime(String afternoonEndTime) {
        this.afternoonEndTime = afternoonEndTime;
    }

    public String getAfternoonStartTime() {
        return afternoonStartTime;
    }

    public void setAfternoonStartTime(String afternoonStartTime) {
        this.afternoonStartTime = afternoonStartTime;
    }
}
