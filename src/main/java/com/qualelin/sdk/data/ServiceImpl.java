/*
 * Turns request parameters into an OkHttp body typed as UTF-8 JSON, using params.toString()
 * unchanged as the body text.
 */
package com.qualelin.sdk.data;

import com.sdk.core.net.params.BaseRequestParams;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描    述: 请求数据辅助类
 */
public class ServiceImpl {
    //body格式为json的请求体
    public static RequestBody getReqJSONBody(BaseRequestParams params){
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
    }

}
