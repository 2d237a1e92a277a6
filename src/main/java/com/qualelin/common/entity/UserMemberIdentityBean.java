package com.qualelin.common.entity;

/**
 * 描    述: 用户对当前房屋的会员身份, 保存在偏好设置 "member_identity_key"
 */
public class UserMemberIdentityBean {

    /** 身份类型: 1 业主, 2-6 家庭成员/租客等, 7 未认证 */
    public String identityType;
    /** 项目状态 */
    public String projectStatus;

    public String getIdentityType() {
        return identityType;
    }

    public String getProjectStatus() {
        return projectStatus;
    }
}
