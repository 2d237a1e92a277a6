/*
 * Request parameters for one page of the message list, sent to the getMessageList endpoint.
 */
package com.qualelin.module.message.model;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 消息data请求
 */
public final class MessageReqParams extends BaseReqParams {

    /**
     * The page number and page size are sent as given; nothing here checks their range.
     */
    private int pageNum;
    private int pageSize;

    public MessageReqParams(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    /**
     * 获取请求的URL
     *
     * @return URL 字符串
     */
    @Override
    public String getUrl() {
        return "qualelin/app/user/message/getMessageList";
    }
}
