/*
 * Upload request parameters that carry an image category string and a fixed upload endpoint, with
 * three predefined category constants.
 */
package com.qualelin.module.base.service;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 图片上传参数, type为图片类别
 */
public class UploadFileParams extends BaseReqParams {
    // 头像
    public static final String avatarpic = "avatarpic";
    // 报修、反馈图片
    public static final String repairpic = "repairpic";
    // 认证申诉图片
    public static final String complaintpic = "complaintpic";

    private String type;

    /**
     * The type is stored exactly as given. Any string is accepted, not only the three constants
     * above.
     */
    public UploadFileParams(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/file/upload";
    }
}
