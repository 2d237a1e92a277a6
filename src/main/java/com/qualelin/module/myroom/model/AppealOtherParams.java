/*
 * Immutable holder for one person entered on the change-owner appeal form: name, card type code,
 * card number and the display text for that card type. AppealReqParams.setAppealOtherParams copies
 * all four values into the outgoing request.
 */
package com.qualelin.module.myroom.model;

import java.io.Serializable;

/**
 * AppealOtherParams
 *
 * 申诉资料-信息录入-更换业主-添加更换成员
 *
 */
public final class AppealOtherParams implements Serializable {
    /**
     * 更换成员姓名
     */
    private String fellowName;
    /**
     * 更换成员证件类型
     */
    private int cardType;
    /**
     * 更换成员证件号
     */
    private String cardNumber;
    /**
     * 更换成员证件类型文本
     */
    private String cardTypeText;

    /**
     * With no setters, values are fixed here; cardType and cardTypeText are passed separately and
     * are not checked against each other.
     */
    public AppealOtherParams(String fellowName, int cardType, String cardNumber, String cardTypeText) {
        this.fellowName = fellowName;
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.cardTypeText = cardTypeText;
    }

    public String getFellowName() {
        return fellowName;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardTypeText() {
        return cardTypeText;
    }
}
