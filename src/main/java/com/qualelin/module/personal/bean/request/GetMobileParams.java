/*
 * Request parameters holding project status, city code and project code, all fixed at construction
 * with no getters here, aimed at the relative getMobile path returned by getUrl.
 */
package com.qualelin.module.personal.bean.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class GetMobileParams extends BaseReqParams {
    private String projectStatus;
    private String cityCode;
    private String projectCode;

    public GetMobileParams(String projectStatus, String cityCode, String projectCode) {
        this.projectStatus = projectStatus;
        this.cityCode = cityCode;
        this.projectCode = projectCode;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/mobile/getMobile";
    }
}
