package com.qualelin.sdk.retrofit.param;

/**
 * 描    述: 业务模块接口返回数据, 与SDK的返回外层相同
 */
public class BaseResParams<T> extends com.qualelin.sdk.data.param.BaseResParams<T> {
}
