/*
 * Holder for the two values in a pick result, cdKey and bonusName, each a String that is null
 * until set.
 */
package com.qualelin.module.equity.model.resp;

public class RespPickTaskBonus {

    private String cdKey;
    private String bonusName;

    public String getCdKey() {
        return cdKey;
    }

    public void setCdKey(String cdKey) {
        this.cdKey = cdKey;
    }

    public String getBonusName() {
        return bonusName;
    }

    public void setBonusName(String bonusName) {
        this.bonusName = bonusName;
    }
}
