package com.qualelin.sdk.data.param;

/**
 * 描    述: 接口返回数据外层 {code, msg, data}, code 8000 为成功
 */
public class BaseResParams<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
