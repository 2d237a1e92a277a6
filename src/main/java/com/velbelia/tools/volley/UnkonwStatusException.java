/*
 * Error carrying a server description, a status code and data text for failures that fit no known
 * category; each constructor fills a different subset of these fields.
 */
package com.velbelia.tools.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class UnkonwStatusException extends VolleyError {

    private String describe;
    private String code;
    private String data;

    /**
     * Leaves describe, code and data null.
     */
    public UnkonwStatusException(String exceptionMessage) {
        super(exceptionMessage);
    }

    /**
     * Used for unmatched envelope statuses: the message doubles as describe, while code and data
     * keep the envelope's status and data text.
     */
    public UnkonwStatusException(String exceptionMessage, String code, String data) {
        this(exceptionMessage);
        this.describe = exceptionMessage;
        this.code = code;
        this.data = data;
    }

    /**
     * Wraps another Volley error. When it carries an HTTP response, code becomes the numeric
     * status as text, e.g. "500", and data becomes the decoded body, while describe stays null.
     */
    public UnkonwStatusException(VolleyError e) {
        super(e);
        if (e != null && e.networkResponse != null) {
            NetworkResponse response = e.networkResponse;
            code = "" + response.statusCode;
            try {
                data = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            } catch (UnsupportedEncodingException ex) {
                // If the charset is unsupported, data stays null and construction still completes.
                ex.printStackTrace();
            }
        }
    }

    public String getDescribe() {
        return describe;
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

}
