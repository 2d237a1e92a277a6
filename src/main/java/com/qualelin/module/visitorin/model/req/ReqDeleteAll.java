/*
 * Request that clears every visit record of one visitor type through VisitorServiceImpl.deleteAll.
 * The type is fixed at construction and cannot be changed later.
 */
package com.qualelin.module.visitorin.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 清空某类来访记录
 */
public class ReqDeleteAll extends BaseReqParams {

    /** 0 行人 1 车辆 */
    private int visitorType;

    public ReqDeleteAll(int visitorType) {
        this.visitorType = visitorType;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/visitor/deleteAll";
    }
}
