/*
 * One door from the door-list response, read-only: a code and a display name.
 */
package com.qualelin.module.visitorin.model.resp;

/**
 * 可远程开启的门
 */
public class RespDoorList {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
