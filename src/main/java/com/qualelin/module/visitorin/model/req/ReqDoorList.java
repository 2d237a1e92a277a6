/*
 * Request for one project's doors, keyed by a projectCode fixed at construction.
 * VisitorServiceImpl.getDoorList posts it and expects a list of RespDoorList.
 */
package com.qualelin.module.visitorin.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 项目的门禁列表
 */
public class ReqDoorList extends BaseReqParams {

    private String projectCode;

    public ReqDoorList(String projectCode) {
        this.projectCode = projectCode;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/quickOpenDoor/getDoorList";
    }
}
