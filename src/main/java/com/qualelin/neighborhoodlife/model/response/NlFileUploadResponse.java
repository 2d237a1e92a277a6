/*
 * Upload response whose content is the stored file's address.
 */
package com.qualelin.neighborhoodlife.model.response;

/**
 * @Describe 文件上传返回，content 为文件地址
 */
public class NlFileUploadResponse extends NlBaseResponse {
    private String content;

    public String getContent() {
        return content;
    }
}
