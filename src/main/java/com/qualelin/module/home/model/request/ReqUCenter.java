/*
 * Asks for the member centre content of one project, identified by the project code passed to the
 * constructor.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * @描述: U+会员中心
 */
public class ReqUCenter extends BaseReqParams {

    public ReqUCenter(String projectCode) {
        this.projectCode = projectCode;
    }

    /*项目编码*/
    private String projectCode;

    @Override
    public String getUrl() {
        return "qualelin/app/ucenter/list";
    }
}
