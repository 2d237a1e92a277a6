/*
 * Wraps the server's text as a VolleyError; the same string serves as the exception message and as
 * getDesc's value.
 */
package com.velbelia.tools.volley;

import com.android.volley.VolleyError;

/**
 * 服务端要求以对话框提示的错误(status 2020)
 */
public class AlertException extends VolleyError {

    private String desc;

    public AlertException(String desc) {
        super(desc);
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
