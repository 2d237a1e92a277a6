/*
 * A Volley error that keeps the data string returned by the server next to its message.
 */
package com.velbelia.tools.volley;

import com.android.volley.VolleyError;

/**
 * 客户端版本过低(status 10001), data为服务端返回的数据
 */
public class OldVersionException extends VolleyError {

    private String data;

    public OldVersionException(String data, String message) {
        super(message);
        this.data = data;
    }
}
