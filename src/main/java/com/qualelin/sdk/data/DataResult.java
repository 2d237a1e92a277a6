package com.qualelin.sdk.data;

/**
 * 描    述: 数据回调接口
 */
public interface DataResult<T> {
    void dataResult(T t);
    void dataFailed(String errMsg);
}
