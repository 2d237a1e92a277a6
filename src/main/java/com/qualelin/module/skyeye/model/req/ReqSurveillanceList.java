/*
 * Holds the master project id for a device-list request, and its getUrl override returns the fixed
 * endpoint path for it. The id is set in the constructor and can be replaced through the setter.
 */
package com.qualelin.module.skyeye.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class ReqSurveillanceList extends BaseReqParams {

    /**
     * The value is stored as given, with no check, so a null or empty id is passed on unchanged.
     */
    private String masterProjectId;

    public ReqSurveillanceList(String masterProjectId) {
        this.masterProjectId = masterProjectId;
    }

    public String getMasterProjectId() {
        return masterProjectId;
    }

    public void setMasterProjectId(String masterProjectId) {
        this.masterProjectId = masterProjectId;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/videoSurveillance/getDeviceList";
    }
}
