/*
 * Request carrying a bonus config id, stored unchecked, for the bonus detail endpoint.
 */
package com.qualelin.module.equity.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 福利详情
 */
public class ReqBonusDetails extends BaseReqParams {
    private int configId;

    public ReqBonusDetails(int configId) {
        this.configId = configId;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/centerBonus/detail";
    }
}
