/*
 * Request for the repair tag list of one project, keyed by the project code given to the
 * constructor; getUrl returns the endpoint path.
 */
package com.qualelin.module.repairs.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * <p>
 * 获取报单标签
 * </p>
 */
public class RepairTagParams extends BaseReqParams {
    private String projectCode;

    public RepairTagParams(String projectCode) {
        this.projectCode = projectCode;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/repair/getRepairTagList";
    }
}
