/*
 * One association entry: name, slogan, joined-member count, leader name and banner. It has only
 * getters, so the values come from outside filling.
 */
package com.qualelin.neighborhoodlife.model;

/**
 * @Describe 社团实体
 */
public class NlAssociationModel {
    private String id;
    private String name;
    //口号
    private String slogan;
    //已加入人数
    private int tuxedo;
    //团长
    private String userName;
    private String banner;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getTuxedo() {
        return tuxedo;
    }

    public String getUserName() {
        return userName;
    }

    public String getBanner() {
        return banner;
    }
}
