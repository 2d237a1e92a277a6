/*
 * Request body for the owner binding appeal: the full address chain of a room, the new owner's
 * name, phone and card, a member name, two card images, a contract image and a description.
 * Callers fill it in pieces. setRoomParams copies the fourteen address fields from a HouseEntity,
 * setAppealOtherParams copies the member's name and card fields, and single setters add the rest.
 * getUrl supplies the fixed endpoint path.
 */
package com.qualelin.module.myroom.model;

import com.qualelin.common.entity.HouseEntity;
import com.qualelin.sdk.retrofit.param.BaseReqParams;

public final class AppealReqParams extends BaseReqParams {
    /**
     * 城市名称
     */
    private String cityName;
    /**
     * 城市编码
     */
    private String cityCode;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 项目编码
     */
    private String projectCode;
    /**
     * 区域名称
     */
    private String blockName;
    /**
     * 区域编码
     */
    private String blockCode;
    /**
     * 楼栋名称
     */
    private String buildName;
    /**
     * 楼栋编码
     */
    private String buildCode;
    /**
     * 单元名称
     */
    private String unitName;
    /**
     * 单元编码
     */
    private String unitCode;
    /**
     * 楼层名称
     */
    private String floorName;
    /**
     * 楼层编码
     */
    private String floorCode;
    /**
     * 房屋名称
     */
    private String roomName;
    /**
     * 房屋编码
     */
    private String roomCode;
    /**
     * 业主姓名（新业主）
     */
    private String ownerName;
    /**
     * 手机号（新业主）
     */
    private String phoneNumber;
    /**
     * 证件类型文本（新业主）
     */
    private String cardTypeText;
    /**
     * 证件类型（新业主）
     */
    private int cardType;
    /**
     * 证件号（新业主）
     */
    private String cardNumber;
    /**
     * 成员姓名
     */
    private String fellowName;
    /**
     * 证件图片地址（正反面）
     */
    private String cardA;
    /**
     * Holds the second card image address; cardA and cardB are filled separately through their own
     * setters.
     */
    private String cardB;
    /**
     * 购房合同
     */
    private String contractPic;
    /**
     * 申诉说明
     */
    private String description;

    /**
     * Copies every code and name pair from city down to room, overwriting any earlier values;
     * entity must be non-null.
     */
    public void setRoomParams(HouseEntity entity) {
        this.cityCode = entity.getCityCode();
        this.cityName = entity.getCityName();
        this.projectCode = entity.getProjectCode();
        this.projectName = entity.getProjectName();
        this.blockCode = entity.getBlockCode();
        this.blockName = entity.getBlockName();
        this.buildCode = entity.getBuildCode();
        this.buildName = entity.getBuildName();
        this.unitCode = entity.getUnitCode();
        this.unitName = entity.getUnitName();
        this.floorCode = entity.getFloorCode();
        this.floorName = entity.getFloorName();
        this.roomCode = entity.getRoomCode();
        this.roomName = entity.getRoomName();
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Writes fellowName plus cardType, cardNumber and cardTypeText, the same fields documented as
     * the new owner's card. Whichever of this and setCardNumber runs last decides the card number
     * sent.
     */
    public void setAppealOtherParams(AppealOtherParams params) {
        this.fellowName = params.getFellowName();
        this.cardType = params.getCardType();
        this.cardNumber = params.getCardNumber();
        this.cardTypeText = params.getCardTypeText();
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardA(String cardA) {
        this.cardA = cardA;
    }

    public void setCardB(String cardB) {
        this.cardB = cardB;
    }

    public void setContractPic(String contractPic) {
        this.contractPic = contractPic;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/user/certification/ownerBindApply";
    }
}
