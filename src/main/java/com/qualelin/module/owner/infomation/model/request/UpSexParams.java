/*
 * Carries the new sex value as an int and returns the relative path of the sex update endpoint.
 */
package com.qualelin.module.owner.infomation.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class UpSexParams extends BaseReqParams {


    private int sex;

    public UpSexParams(int sex) {
        this.sex = sex;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/user/updateSex";
    }
}
