package com.qualelin.sdk.data;

import com.qualelin.common.entity.UserEntity;

/**
 * 描    述: SDK登录用户信息, 与主工程的 "User" 为同一数据
 */
public class UserInfoEntity extends UserEntity {
}
