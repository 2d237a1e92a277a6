/*
 * Write-only request for recording a passage face. The caller fills it through setters and
 * NoSenseServiceImpl.inputFace sends it to the path from getUrl; any string left unset stays null,
 * and identityType stays 0.
 */
package com.qualelin.module.nosense.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 录入通行人脸
 */
public class ReqFaceInput extends BaseReqParams {

    private String faceUrl;
    private String roomCode;
    private String mobile;
    private String userName;
    private int identityType;

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/face/input";
    }
}
