/*
 * Request for the list of repair orders, filtered by a room code, phone and status passed to the
 * constructor; getUrl returns the endpoint path.
 */
package com.qualelin.module.repairs.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * <p>
 * 获取报单列表
 * </p>
 */
public class RepairOrderListParams extends BaseReqParams {
    private String roomCode;
    private String phone;
    /**
     * Status is a String here, unlike the int codes in Progress.
     */
    private String status;

    public RepairOrderListParams(String roomCode, String phone, String status) {
        this.roomCode = roomCode;
        this.phone = phone;
        this.status = status;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/repair/getRepairOrderList";
    }
}
