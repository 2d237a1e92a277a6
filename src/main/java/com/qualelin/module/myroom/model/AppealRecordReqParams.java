/*
 * Request with no fields of its own; its only override, getUrl, supplies the fixed endpoint path
 * for the appeal records list.
 */
package com.qualelin.module.myroom.model;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public final class AppealRecordReqParams extends BaseReqParams {

    @Override
    public String getUrl() {
        return "qualelin/app/user/getApplyOfMine";
    }
}
