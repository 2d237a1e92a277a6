/*
 * Request with no parameters whose getUrl returns the "/qualelin/app/ceb/allCity" path, leading
 * slash included.
 */
package com.qualelin.module.paycost.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 查询城市编码
 */
public class ReqCebAllCity extends BaseReqParams {

    public ReqCebAllCity() {
    }

    @Override
    public String getUrl() {
        return "/qualelin/app/ceb/allCity";
    }

}
