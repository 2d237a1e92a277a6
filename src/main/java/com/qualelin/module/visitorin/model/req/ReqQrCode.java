/*
 * Carries the parameters for fetching a quick-open QR code for one house id, and getUrl gives the
 * endpoint path.
 */
package com.qualelin.module.visitorin.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class ReqQrCode extends BaseReqParams {

    private String masterHouseId;

    public String getMasterHouseId() {
        return masterHouseId;
    }

    public void setMasterHouseId(String masterHouseId) {
        this.masterHouseId = masterHouseId;
    }

    /**
     * This is a relative path with no leading slash.
     */
    @Override
    public String getUrl() {
        return "qualelin/app/quickOpenDoor/getQrCode";
    }
}
