/*
 * Request parameters for the house recommendation list, filtered by project status alone.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class HouseRecommendParams extends BaseReqParams {


    public HouseRecommendParams(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    private String projectStatus;

    /**
     * The path is fixed and does not depend on the status.
     */
    @Override
    public String getUrl() {
        return "qualelin/app/banner/getHouseRecommendList";
    }
}
