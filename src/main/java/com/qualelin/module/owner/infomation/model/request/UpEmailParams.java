/*
 * Carries a new email address and supplies the relative endpoint path for the email update
 * request.
 */
package com.qualelin.module.owner.infomation.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class UpEmailParams extends BaseReqParams {

    private String email;

    public UpEmailParams(String email) {
        this.email = email;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/user/updateEmail";
    }
}
