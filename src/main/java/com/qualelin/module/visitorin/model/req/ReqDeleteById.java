/*
 * Request that deletes one visit record through VisitorServiceImpl.deleteById. The record's int id
 * is fixed at construction.
 */
package com.qualelin.module.visitorin.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 删除一条来访记录
 */
public class ReqDeleteById extends BaseReqParams {

    private int id;

    public ReqDeleteById(int id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/visitor/deleteById";
    }
}
