/*
 * Carries a new user name and returns the relative path of the user name update endpoint for the
 * request.
 */
package com.qualelin.module.owner.infomation.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class UpUsernameParams extends BaseReqParams {

    private String userName;

    public UpUsernameParams(String userName){
        this.userName=userName;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/user/updateUserName";
    }
}
