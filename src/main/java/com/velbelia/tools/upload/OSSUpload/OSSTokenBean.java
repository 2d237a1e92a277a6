/*
 * Holds temporary storage credentials that GetSTSTokenElement fills from JSON by field name.
 */
package com.velbelia.tools.upload.OSSUpload;

/**
 * OSS临时授权(STS)
 */
public class OSSTokenBean {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;
}
