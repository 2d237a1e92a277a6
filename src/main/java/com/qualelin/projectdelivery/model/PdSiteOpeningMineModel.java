/*
 * Holds one site-opening entry: three display strings, a second time string and a list of member
 * models, all set through the constructor and changed through setters.
 */
package com.qualelin.projectdelivery.model;

import java.util.ArrayList;

public class PdSiteOpeningMineModel {
    private String house;
    private String place;
    private String time;
    /**
     * Both time values are plain strings that nothing here parses or checks.
     */
    private String time1;
    private ArrayList<PdSiteOpeningMembersModel> list;

    /**
     * Keeps the given list reference without copying, so the caller and this model share the same
     * list.
     */
    public PdSiteOpeningMineModel(String house, String place, String time, String time1, ArrayList<PdSiteOpeningMembersModel> list) {
        this.house = house;
        this.place = place;
        this.time = time;
        this.time1 = time1;
        this.list = list;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime1() {
        return time1;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public ArrayList<PdSiteOpeningMembersModel> getList() {
        return list;
    }

    public void setList(ArrayList<PdSiteOpeningMembersModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Prints each string in quotes and delegates to the members' own toString for the list.
        return "SiteOpeningMineModel{" +
                "house='" + house + '\'' +
                ", place='" + place + '\'' +
                ", time='" + time + '\'' +
                ", time1='" + time1 + '\'' +
                ", list=" + list +
                '}';
    }
}
