/*
 * Activity list request scoped by a city id and a project id, both set once at construction.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 获取活动列表
 */
public class ReqActivityList extends BaseReqParams {

    /**
     * City id comes first, project id second.
     */
    public ReqActivityList(String cityId, String projectId) {
        this.cityId = cityId;
        this.projectId = projectId;
    }

    private String cityId;
    private String projectId;

    @Override
    public String getUrl() {
        return "qualelin/app/activity/list";
    }
}
