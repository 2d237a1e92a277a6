/*
 * Request parameters with no fields of their own; getUrl returns the myInvitationFellows invite
 * path.
 */
package com.qualelin.module.familybind.model;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class InvitationFellowsParams extends BaseReqParams {

    @Override
    public String getUrl() {
        return "qualelin/app/invite/myInvitationFellows";
    }
}
