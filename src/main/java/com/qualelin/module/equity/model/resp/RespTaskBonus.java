/*
 * Groups an index image URL, a single RespTaskFinished bonus, and a list of RespTaskBean tasks
 * into one response object.
 */
package com.qualelin.module.equity.model.resp;

import java.util.List;

public class RespTaskBonus {

    private String indexImgUrl;
    private RespTaskFinished bonus;
    /**
     * The setter stores the given list and the getter returns it unchanged, so callers share one
     * list; it is null until set.
     */
    private List<RespTaskBean> taskList;

    public String getIndexImgUrl() {
        return indexImgUrl;
    }

    public void setIndexImgUrl(String indexImgUrl) {
        this.indexImgUrl = indexImgUrl;
    }

    public List<RespTaskBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<RespTaskBean> taskList) {
        this.taskList = taskList;
    }

    public RespTaskFinished getBonus() {
        return bonus;
    }

    public void setBonus(RespTaskFinished bonus) {
        this.bonus = bonus;
    }
}
