/*
 * Holds the storage configuration that GetOSSUrlElement parses with Gson, which fills the private
 * fields by their JSON names. The setters let code build or change a bean directly.
 */
package com.velbelia.tools.upload.OSSUpload;

/**
 * OSS存储配置: bucket, 目录key, 访问域名
 */
public class OSSBucketBean {

    private String bucket;
    private String key;
    private String logUrl;
    private String domain;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
