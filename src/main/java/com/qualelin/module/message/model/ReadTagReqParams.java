/*
 * Request parameters that mark the message with the given notifyId as read through the readMsg
 * endpoint.
 */
package com.qualelin.module.message.model;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 设置已读请求
 */
public final class ReadTagReqParams extends BaseReqParams {

    private int notifyId;

    public ReadTagReqParams(int notifyId) {
        this.notifyId = notifyId;
    }

    /**
     * 获取请求的URL
     *
     * @return URL 字符串
     */
    @Override
    public String getUrl() {
        return "qualelin/app/user/message/readMsg";
    }
}
