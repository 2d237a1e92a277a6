/*
 * Request carrying one int usedId, set only by the constructor, for the "/qualelin/app/ceb/used"
 * endpoint.
 */
package com.qualelin.module.paycost.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 使用成功
 */
public class ReqCebUsed extends BaseReqParams {

    private int usedId;

    public ReqCebUsed(int usedId) {
        this.usedId = usedId;
    }

    @Override
    public String getUrl() {
        return "/qualelin/app/ceb/used";
    }
}
