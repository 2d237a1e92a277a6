/*
 * Request parameters that name one message by its numeric notifyId so that the delMessageList
 * endpoint deletes it.
 */
package com.qualelin.module.message.model;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 删除消息
 */
public final class MessageDeleteReqParams extends BaseReqParams {

    private int notifyId;

    public MessageDeleteReqParams(int notifyId) {
        this.notifyId = notifyId;
    }

    /**
     * 获取请求的URL
     *
     * @return URL 字符串
     */
    @Override
    public String getUrl() {
        return "qualelin/app/user/message/delMessageList";
    }
}
