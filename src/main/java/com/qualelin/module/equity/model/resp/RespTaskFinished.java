/*
 * Holder for a bonus name, type, id, pick status and URL, with a plain getter and setter for each
 * and no logic. It is held as the bonus field of RespTaskBonus.
 */
package com.qualelin.module.equity.model.resp;

public class RespTaskFinished {

    private String bonusName;
    private int bonusType;
    private int bonusId;
    /**
     * A bare int whose values are not interpreted in this class; it reads 0 until setPickStatus is
     * called, so an unset value cannot be told apart from an explicit 0.
     */
    private int pickStatus;
    private String bonusUrl;

    public String getBonusName() {
        return bonusName;
    }

    public void setBonusName(String bonusName) {
        this.bonusName = bonusName;
    }

    public int getBonusType() {
        return bonusType;
    }

    public void setBonusType(int bonusType) {
        this.bonusType = bonusType;
    }

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    public int getPickStatus() {
        return pickStatus;
    }

    public void setPickStatus(int pickStatus) {
        this.pickStatus = pickStatus;
    }

    public String getBonusUrl() {
        return bonusUrl;
    }

    public void setBonusUrl(String bonusUrl) {
        this.bonusUrl = bonusUrl;
    }

}
