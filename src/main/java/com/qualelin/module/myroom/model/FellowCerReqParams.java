/*
 * Request for a family member application carrying the member's name, mobile and photo, the room's
 * address chain, the selected owner's name and card, and an identity type. One object serves two
 * endpoints: _isCre starts true so getUrl returns the certification path, and
 * setIsCertificate(false) switches it to the add-member path. setHouseEntity fills the whole
 * address chain, whereas setHouseBuildEntity fills only building down to room.
 */
package com.qualelin.module.myroom.model;

import com.qualelin.common.entity.HouseEntity;
import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * FellowCerReqParams
 * <p>
 * 申请家庭成员（认证、添加）
 */
public class FellowCerReqParams extends BaseReqParams {
    /**
     * 成员姓名
     */
    private String fellowName;
    /**
     * 成员电话
     */
    private String fellowMobile;
    /**
     * 成员头像
     */
    private String fellowPhoto;
    /**
     * 城市
     */
    private String cityCode;
    private String cityName;
    /**
     * 项目
     */
    private String projectCode;
    private String projectName;
    /**
     * 区域
     */
    private String blockCode;
    private String blockName;
    /**
     * 楼栋
     */
    private String buildCode;
    private String buildName;
    /**
     * 单元
     */
    private String unitCode;
    private String unitName;
    /**
     * 楼层
     */
    private String floorCode;
    private String floorName;
    /**
     * 房屋
     */
    private String roomCode;
    private String roomName;
    /**
     * true 为认证请求地址，false 为添加成员请求地址
     */
    private boolean _isCre = true;
    /**
     * 所选业主姓名
     */
    private String ownerName;
    /**
     * 所选业主证件类型
     */
    private int ownerCardType;
    /**
     * 所选业主证件号码
     */
    private String ownerCardNumber;
    /**
     * 身份类型
     */
    private int identityType;

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public int getIdentityType() {
        return identityType;
    }

    /**
     * Copies all fourteen code and name fields from the entity, replacing whatever was there;
     * entity must be non-null.
     */
    public void setHouseEntity(HouseEntity entity) {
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

    /**
     * Overwrites only building, unit, floor and room. City, project and block keep their previous
     * values, so if they are needed they must already have been filled, for example by an earlier
     * setHouseEntity call.
     */
    public void setHouseBuildEntity(HouseEntity entity) {
        this.buildCode = entity.getBuildCode();
        this.buildName = entity.getBuildName();
        this.unitCode = entity.getUnitCode();
        this.unitName = entity.getUnitName();
        this.floorCode = entity.getFloorCode();
        this.floorName = entity.getFloorName();
        this.roomCode = entity.getRoomCode();
        this.roomName = entity.getRoomName();
    }

    public String getFellowName() {
        return fellowName;
    }

    public void setFellowName(String fellowName) {
        this.fellowName = fellowName;
    }

    public void setFellowMobile(String fellowMobile) {
        this.fellowMobile = fellowMobile;
    }

    public String getFellowPhoto() {
        return fellowPhoto;
    }

    public void setFellowPhoto(String fellowPhoto) {
        this.fellowPhoto = fellowPhoto;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getOwnerCardType() {
        return ownerCardType;
    }

    public void setOwnerCardType(int ownerCardType) {
        this.ownerCardType = ownerCardType;
    }

    public String getOwnerCardNumber() {
        return ownerCardNumber;
    }

    public void setOwnerCardNumber(String ownerCardNumber) {
        this.ownerCardNumber = ownerCardNumber;
    }

    /**
     * Chooses which path getUrl returns; it only needs to be called before the URL is read.
     */
    public void setIsCertificate(boolean b) {
        this._isCre = b;
    }

    @Override
    public String getUrl() {
        // Reads the flag at call time: true gives the certification path and false the add-member
        // path.
        return _isCre ? "qualelin/app/user/certification/fellowCertificate" : "qualelin/app/user/certification/fellowAddFellow";
    }
}
