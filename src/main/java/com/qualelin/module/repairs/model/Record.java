/*
 * Holds one repair record for the list and maps its numeric status to string resources for the
 * status mark and the action label. Both mappings switch on the same status field and share one
 * fallback.
 */
package com.qualelin.module.repairs.model;

import com.qualelin.module.repairs.R;

/**
 * 报修记录
 */
public class Record {

    private String name;            // 工单号
    private String classification;
    private String createTime;
    private String state;           // 状态描述
    /**
     * 1:处理中 2:待评价 3:已评价
     */
    private int status;
    private boolean isRepairCreator;

    public String getName() {
        return name;
    }

    public String getClassification() {
        return classification;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public boolean isIsRepairCreator() {
        return isRepairCreator;
    }

    public int getMarkRes() {
        // Statuses 2 and 3 get their own mark; 1, 0 or any other value falls back to the mark_1
        // string instead of failing.
        switch (status) {
            case 2:
                return R.string.module_repairs_record_mark_2;
            case 3:
                return R.string.module_repairs_record_mark_3;
            default:
                return R.string.module_repairs_record_mark_1;
        }
    }

    public int getFunctionRes() {
        // Mirrors getMarkRes: status 3 returns function_3, while status 5 returns function_1.
        switch (status) {
            case 2:
                return R.string.module_repairs_record_function_2;
            case 3:
                return R.string.module_repairs_record_function_3;
            default:
                return R.string.module_repairs_record_function_1;
        }
    }
}
