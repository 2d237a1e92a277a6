/*
 * Request parameters for the home icon list, carrying only the project code and project status.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class HomeIconParams extends BaseReqParams {


    /**
     * Project code comes first, then status; both are strings, so a swap still compiles.
     */
    public HomeIconParams(String projectCode,String projectStatus) {
        this.projectCode = projectCode;
        this.projectStatus = projectStatus;
    }

    /*项目编码*/
    private String projectCode;
    /*项目状态*/
    private String projectStatus;

    @Override
    public String getUrl() {
        return "qualelin/app/icon/list";
    }
}
