/*
 * Personal profile of the user. Name, avatar, email and sex can be changed through setters, while
 * mobile, registration days and the certificate list are read-only here.
 */
package com.qualelin.module.owner.infomation.model;

import java.util.List;

/**
 * 个人信息
 */
public class UserInfoBean {

    private String mobile;
    private String userName;
    private String avatarUrl;
    private String email;
    private int sex;            // 1:男 0:女
    private String sexStr;
    private int registerDays;   // 注册天数
    private List<String> certificateList;   // 证件信息

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
        // Keeps sexStr in step with sex: 1 gives "男", 0 gives "女", and any other value, such as 2,
        // gives an empty string. Only this setter updates sexStr, so if sex is filled any other
        // way, sexStr keeps its old value.
        this.sexStr = sex == 1 ? "男" : sex == 0 ? "女" : "";
    }

    public String getSexStr() {
        return sexStr;
    }

    public int getRegisterDays() {
        return registerDays;
    }

    public List<String> getCertificateList() {
        return certificateList;
    }
}
