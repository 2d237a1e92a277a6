/*
 * Request parameters that carry one application id, as a string, to the endpoint returning its
 * binding details; BindReviewActivity sends it when it was opened with a sourceId.
 */
package com.qualelin.module.message.model;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 获取绑定审批的信息请求
 */
public final class BindApplyReqParams extends BaseReqParams {

    private String applyId;

    public BindApplyReqParams(String applyId) {
        this.applyId = applyId;
    }

    /**
     * 获取请求的URL
     *
     * @return URL 字符串
     */
    @Override
    public String getUrl() {
        return "qualelin/app/user/certification/getBindApplyInfoByApplyId";
    }
}
