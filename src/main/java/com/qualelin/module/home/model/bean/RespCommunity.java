/*
 * One community club entry with its id, name, slogan, leader, cover and logo, read-only after
 * parsing.
 */
package com.qualelin.module.home.model.bean;

/**
 * 社区文化(社团)
 */
public class RespCommunity {
    /*社团ID*/
    private String id;
    /*名称*/
    private String name;
    /*口号*/
    private String slogan;
    /*已加入人数*/
    private int tuxedo;
    /*团长*/
    private String userName;
    /*封面*/
    private String banner;
    /*标志*/
    private String logo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlogan() {
        return slogan;
    }

    /**
     * This count is an int, unlike the signed-up count in RespActivityBean, which arrives as a
     * String.
     */
    public int getTuxedo() {
        return tuxedo;
    }

    public String getUserName() {
        return userName;
    }

    public String getBanner() {
        return banner;
    }

    public String getLogo() {
        return logo;
    }
}
