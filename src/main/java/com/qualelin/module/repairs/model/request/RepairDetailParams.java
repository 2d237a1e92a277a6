/*
 * Request for one repair order's detail, identified by the name given to the constructor; getUrl
 * returns its endpoint path.
 */
package com.qualelin.module.repairs.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * <p>
 * 故障详情
 * </p>
 */
public class RepairDetailParams extends BaseReqParams {
    private String name;

    public RepairDetailParams(String name) {
        this.name = name;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/repair/getRepairOrderDetail";
    }
}
