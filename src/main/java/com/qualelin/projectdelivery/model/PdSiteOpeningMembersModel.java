/*
 * A registrant's name and ID card number. Both have setters, so one object can be updated in
 * place, field by field.
 */
package com.qualelin.projectdelivery.model;

/**
 * 报名人员：姓名、身份证号
 */
public class PdSiteOpeningMembersModel {
    private String name;
    private String card;

    public PdSiteOpeningMembersModel(String name, String card) {
        this.name = name;
        this.card = card;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }
}
