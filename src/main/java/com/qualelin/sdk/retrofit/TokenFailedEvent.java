package com.qualelin.sdk.retrofit;

/**
 * 描    述: token失效事件, 需要重新登录
 */
public class TokenFailedEvent {
}
