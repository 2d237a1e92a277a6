/*
 * Read-only pass response pairing the QR code with effectiveEndTime. effectiveEndTime is the end
 * of the code's validity and is kept as an unparsed string.
 */
package com.qualelin.module.visitorin.model.resp;

/**
 * 业主通行二维码
 */
public class RespQrCode {

    /** 二维码图片地址 */
    private String qrCode;
    private String effectiveEndTime;

    public String getQrCode() {
        return qrCode;
    }

    public String getEffectiveEndTime() {
        return effectiveEndTime;
    }
}
