/*
 * Holds the status code and message of an API reply; a code of 200 marks success.
 */
package com.qualelin.projectdelivery.model.response;

/**
 * 接口返回基类：{code, msg, content}，code 200 为成功
 */
public class PdBaseResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
