/*
 * Request type with no fields of its own; getUrl names the endpoint path.
 */
package com.qualelin.module.equity.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class ReqBanner extends BaseReqParams {

    @Override
    public String getUrl() {
        return "qualelin/app/acBonus/list";
    }

}
