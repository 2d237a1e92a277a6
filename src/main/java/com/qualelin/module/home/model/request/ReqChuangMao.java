/*
 * Request with no fields of its own; getUrl returns its fixed list path.
 */
package com.qualelin.module.home.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * @描述: 创贸专场
 */
public class ReqChuangMao extends BaseReqParams {


    @Override
    public String getUrl() {
        return "/qualelin/app/chuangmao/list";
    }
}
