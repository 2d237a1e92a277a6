/*
 * Carries two phone-number strings, masterTel and telX, on top of whatever BaseEntity provides,
 * through plain accessors with no checks.
 */
package com.qualelin.client.kinclient.order.data;

import com.qualelin.client.kinclient.base.BaseEntity;


public class PrivacyNumberNew extends BaseEntity{


    /**
     * Package-private fields, so code in the same package can read or write them without the
     * accessors.
     */
    String masterTel;
    String telX;

    public String getMasterTel() {
        return masterTel;
    }

    public void setMasterTel(String masterTel) {
        this.masterTel = masterTel;
    }

    public String getTelX() {
        return telX;
    }

    public void setTelX(String telX) {
        this.telX = telX;
    }
}
