/*
 * A request with no fields of its own that asks for the current user's unread message count at a
 * fixed relative path.
 */
package com.qualelin.module.home.model.bean;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * @描述: 未读消息数量
 */
public class ReqUnreadCount extends BaseReqParams {

    @Override
    public String getUrl() {
        return "qualelin/app/user/message/getUnreadCount";
    }
}
