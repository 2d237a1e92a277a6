/*
 * Request holding identityType, roomCode and configId for the centerBonus pick endpoint that
 * getUrl returns.
 */
package com.qualelin.module.equity.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class ReqPickBonus extends BaseReqParams {
    private String identityType;
    private String roomCode;
    /**
     * As a primitive int, this is 0 until setConfigId is called, while the two String fields stay
     * null.
     */
    private int configId;

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/centerBonus/pick";
    }
}
