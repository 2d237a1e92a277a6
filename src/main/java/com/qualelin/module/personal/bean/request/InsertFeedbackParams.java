/*
 * Request parameters for submitting feedback, holding a phone string, an imgList string and the
 * content text, all fixed at construction and sent to the relative insert path.
 */
package com.qualelin.module.personal.bean.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class InsertFeedbackParams extends BaseReqParams {
    private String phone;
    private String imgList;
    private String content;

    public InsertFeedbackParams(String phone, String imgList, String content) {
        this.phone = phone;
        this.imgList = imgList;
        this.content = content;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/feedback/insert";
    }
}
