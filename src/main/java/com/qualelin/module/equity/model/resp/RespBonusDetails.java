/*
 * Plain holder for the detailed fields of one bonus, with a getter and setter for each and no
 * validation. Start and expiry times are kept as raw Strings and are not parsed here. Unset ints
 * read 0 and unset references read null.
 */
package com.qualelin.module.equity.model.resp;

import java.util.List;

public class RespBonusDetails {

    private int bonusId;
    private String name;

    private String iconUrl;// 图标地址

    private String title;

    private String subTitle;// 副标题

    /**
     * Banner地址
     */
    private String bannerUrl;

    private int bonusType;

    private String useRule;

    private String useDesc;

    /**
     * Both times are stored exactly as given, so any format check or comparison must happen in the
     * caller.
     */
    private String expiredTime;
    private String startTime;
    /**
     * Stored as a bare int with no meaning fixed in this class; it is 0 until set.
     */
    private int expiredType;


    /**
     * 每个房间可领取数量
     */
    private int limitPerRoom;

    /**
     * The setter stores the list reference it receives and the getter returns that same reference,
     * so a caller that changes the list changes this object's state; it is null until set.
     */
    private List<String> identityRules;//绑定对象

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getBonusType() {
        return bonusType;
    }

    public void setBonusType(int bonusType) {
        this.bonusType = bonusType;
    }

    public String getUseRule() {
        return useRule;
    }

    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }

    public String getUseDesc() {
        return useDesc;
    }

    public void setUseDesc(String useDesc) {
        this.useDesc = useDesc;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getExpiredType() {
        return expiredType;
    }

    public void setExpiredType(int expiredType) {
        this.expiredType = expiredType;
    }

    public int getLimitPerRoom() {
        return limitPerRoom;
    }

    public void setLimitPerRoom(int limitPerRoom) {
        this.limitPerRoom = limitPerRoom;
    }

    public List<String> getIdentityRules() {
        return identityRules;
    }

    public void setIdentityRules(List<String> identityRules) {
        this.identityRules = identityRules;
    }
}
