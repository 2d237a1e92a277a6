package com.sdk.core.net.params;

import com.google.gson.Gson;

/**
 * 描    述: 请求参数基类, 子类的字段即请求体(JSON)
 */
public abstract class BaseRequestParams {

    /** 接口相对地址 */
    public abstract String getUrl();

    /** 实际请求的地址(暂无签名规则, 即接口地址) */
    public String getSignUrl() {
        return getUrl();
    }

    /** 请求体: 子类字段的JSON */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
