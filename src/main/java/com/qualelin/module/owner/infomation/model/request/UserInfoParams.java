/*
 * A request with no fields of its own that only names the user info endpoint path.
 */
package com.qualelin.module.owner.infomation.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 个人信息参数类
 *
 **/
public class UserInfoParams extends BaseReqParams {

    @Override
    public String getUrl() {
        return "qualelin/app/user/getUserInfo";
    }
}
