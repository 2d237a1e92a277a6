/*
 * Holds an encrypted login request as two strings, one for the key and one for the content. Both
 * strings have a getter and a setter.
 */
package com.qualelin.client.kinclient.home.data;

/**
 * 加密后的登录参数: key 为RSA加密的AES密钥, content 为AES加密的内容
 */
public class EncryptLoginEntity {
    private String key;
    private String content;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
