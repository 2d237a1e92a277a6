package com.qualelin.sdk.data;

/**
 * 描    述: 账号会员身份(与主工程的同一数据)
 */
public class UserMemberIdentityBean extends com.qualelin.common.entity.UserMemberIdentityBean {
}
