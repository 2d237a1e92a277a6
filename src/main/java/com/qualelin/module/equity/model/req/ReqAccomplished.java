/*
 * Request carrying a task type code for the task-completion endpoint. The code is stored
 * unchecked.
 */
package com.qualelin.module.equity.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 上报任务完成
 */
public class ReqAccomplished extends BaseReqParams {
    private int taskType;

    public ReqAccomplished(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/taskBonus/accomplished";
    }
}
