/*
 * Request carrying a project code, stored as given, for the task bonus list endpoint.
 */
package com.qualelin.module.equity.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 任务活动信息
 */
public class ReqTaskBonus extends BaseReqParams {
    private String projectCode;

    public ReqTaskBonus(String projectCode) {
        this.projectCode = projectCode;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/taskBonus/list";
    }
}
