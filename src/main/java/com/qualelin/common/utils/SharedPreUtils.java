package com.qualelin.common.utils;

/**
 * 描    述: 偏好设置的辅助类, 与SDK共用同一存储("JinMaohui")
 */
public class SharedPreUtils extends com.qualelin.sdk.data.SharedPreUtils {
}
