package com.qualelin.module.equity.model.resp;

/**
 * 任务
 */
public class RespTaskBean {

    /**
     * 任务类型 1:房产认证 2:查看缴费 3:业主读本 4:公益画展
     */
    private int taskType;
    /**
     * 完成状态 0:未完成 1:已完成
     */
    private int doneStatus;

    public int getTaskType() {
        return taskType;
    }

    public int getDoneStatus() {
        return doneStatus;
    }
}
