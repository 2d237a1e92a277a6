/*
 * Request parameters for deciding a binding application, sending its id and the chosen outcome to
 * the dealBindApply endpoint.
 */
package com.qualelin.module.message.model;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 审批绑定
 */
public final class DealBindApplyReqParams extends BaseReqParams {

    private String applyId;
    /**
     * BindReviewActivity passes 1 to approve and 2 to reject.
     */
    private int approveStatus;

    public DealBindApplyReqParams(String applyId, int approveStatus) {
        // The id is an empty string when the activity has not loaded the application yet.
        this.applyId = applyId;
        this.approveStatus = approveStatus;
    }

    /**
     * 获取请求的URL
     *
     * @return URL 字符串
     */
    @Override
    public String getUrl() {
        return "qualelin/app/user/certification/dealBindApply";
    }
}
