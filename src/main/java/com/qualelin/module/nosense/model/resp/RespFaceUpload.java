/*
 * Result of NoSenseServiceImpl.uploadFace, holding the address of the stored photo.
 */
package com.qualelin.module.nosense.model.resp;

/**
 * 人脸照片上传结果
 */
public class RespFaceUpload {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
