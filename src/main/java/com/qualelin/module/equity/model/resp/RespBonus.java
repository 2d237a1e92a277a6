/*
 * Plain holder for one bonus entry, with a getter and setter for each field and no logic or
 * checks. Every int field reads 0 and every String reads null until its setter is called.
 */
package com.qualelin.module.equity.model.resp;

public class RespBonus {

    /**
     * Same name and type as the configId that ReqPickBonus sends; the code does not link the two.
     */
    private int configId;
    private int bonusId;
    private String name;
    /**
     * pickNum and limitPerDay are stored independently, and nothing here compares one with the
     * other.
     */
    private int pickNum;
    private int limitPerDay;
    private String configPic;
    private String bonusUrl;
    private int bonusType;

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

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

    public int getPickNum() {
        return pickNum;
    }

    public void setPickNum(int pickNum) {
        this.pickNum = pickNum;
    }

    public int getLimitPerDay() {
        return limitPerDay;
    }

    public void setLimitPerDay(int limitPerDay) {
        this.limitPerDay = limitPerDay;
    }

    public String getConfigPic() {
        return configPic;
    }

    public void setConfigPic(String configPic) {
        this.configPic = configPic;
    }

    public String getBonusUrl() {
        return bonusUrl;
    }

    public void setBonusUrl(String bonusUrl) {
        this.bonusUrl = bonusUrl;
    }

    public int getBonusType() {
        return bonusType;
    }

    public void setBonusType(int bonusType) {
        this.bonusType = bonusType;
    }

}
