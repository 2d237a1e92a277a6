/*
 * Collects the member, phone, name, project and house identity sent in encrypted form when logging
 * in to the shop. It has only setters, so nothing in this class reads the values back.
 */
package com.qualelin.client.kinclient.home.data;

/**
 * 商城登录时加密的身份信息
 */
public class EncryptDataEntity {
    private String memberId;
    private String mobilePhone;
    private String name;
    private String projectId;
    private String houseId;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
