/*
 * Immutable holder of the photo file that NoSenseServiceImpl.uploadFace reads and encodes into its
 * request body.
 */
package com.qualelin.module.nosense.model.req;

import java.io.File;

/**
 * 上传人脸照片（人脸平台网关，照片以 Base64 放在请求体里）
 */
public class ReqFaceUpload {

    private final File file;

    public ReqFaceUpload(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
