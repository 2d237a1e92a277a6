package com.qualelin.sdk.retrofit.param;

import com.sdk.core.net.params.BaseRequestParams;

/**
 * 描    述: 业务模块请求参数基类
 */
public abstract class BaseReqParams extends BaseRequestParams {
}
