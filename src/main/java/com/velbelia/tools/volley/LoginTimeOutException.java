/*
 * Error produced when a response envelope reports status "10000"; its default message is "login
 * time out".
 */
package com.velbelia.tools.volley;

import com.android.volley.VolleyError;

public class LoginTimeOutException extends VolleyError {

    public LoginTimeOutException() {
        this("login time out");
    }

    public LoginTimeOutException(String exceptionMessage) {
        super(exceptionMessage);
    }
}
