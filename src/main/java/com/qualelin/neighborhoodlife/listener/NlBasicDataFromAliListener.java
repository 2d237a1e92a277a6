/*
 * Callback with two outcomes, success or error, and neither carries any data.
 */
package com.qualelin.neighborhoodlife.listener;

/**
 * @Describe 基础数据获取结果的回调接口
 */
public interface NlBasicDataFromAliListener {
    void onSuccess();

    void onError();
}
