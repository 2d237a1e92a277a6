/*
 * Request parameters for the personal-center banner. The caller sets project code and status, and
 * getUrl supplies the relative endpoint path that PersonalServiceImpl.getPersonBanner sends with
 * the JSON body.
 */
package com.qualelin.module.personal.bean.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 个人中心广告位
 */
public class ReqBanner extends BaseReqParams {
    private String projectCode;
    private String projectStatus;

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/banner/getPersonBanner";
    }
}
