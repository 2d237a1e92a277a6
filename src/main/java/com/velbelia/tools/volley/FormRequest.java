/*
 * Turns the request's string parameters into body text and encodes it as UTF-8; the constructor
 * hands everything to ListStringRequest unchanged.
 */
package com.velbelia.tools.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 表单请求: 参数值由element自行编码, 这里原样拼成 key=value&... 作为请求体
 */
public class FormRequest extends ListStringRequest {

    public FormRequest(BaseElement baseElement, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(baseElement, listener, errorListener);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        // No parameters gives a null body rather than an empty array.
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Nothing is escaped here and order follows the map's iteration; {a=1, b=2} in that
            // order gives a=1&b=2, and a null value is appended as the text null.
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
