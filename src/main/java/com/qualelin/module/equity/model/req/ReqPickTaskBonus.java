/*
 * Task bonus pick request. bonusId and roomCode are set through setters; unset, they stay 0 and
 * null.
 */
package com.qualelin.module.equity.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 领取任务福利
 */
public class ReqPickTaskBonus extends BaseReqParams {
    private int bonusId;
    private String roomCode;

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/taskBonus/pick";
    }
}
