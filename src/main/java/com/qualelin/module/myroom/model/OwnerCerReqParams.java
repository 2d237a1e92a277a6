/*
 * Request for owner certification. The caller sets the certificate type and number, and
 * RoomServiceImpl.ownerCertification turns the object into the request body through
 * ServiceImpl.getReqJSONBody.
 */
package com.qualelin.module.myroom.model;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

/**
 * 业主认证：按证件匹配房产登记的业主
 */
public final class OwnerCerReqParams extends BaseReqParams {
    /**
     * 证件类型
     */
    private int certificateType;
    /**
     * 证件号
     */
    private String certificateNumber;

    public int getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    @Override
    public String getUrl() {
        // Relative path passed as the first argument of the service call in
        // RoomServiceImpl.ownerCertification.
        return "qualelin/app/user/certification/ownerCertificate";
    }
}
