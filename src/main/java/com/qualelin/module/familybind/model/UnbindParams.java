/*
 * Carries a single inviteIds string, and getUrl returns the unbindInviteFellows invite path.
 */
package com.qualelin.module.familybind.model;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class UnbindParams extends BaseReqParams {
    /**
     * Stored exactly as given. Nothing here splits or checks the string.
     */
    private String inviteIds;

    public UnbindParams(String inviteIds) {
        this.inviteIds = inviteIds;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/invite/unbindInviteFellows";
    }
}
