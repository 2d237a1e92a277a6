// Stand-in for the Youzan mall SDK (com.youzan.androidsdk), which no registry serves: the login cookie handed to its pages.
package com.youzan.androidsdk;

public class YouzanToken {
    private String mCookieKey;
    private String mCookieValue;

    public String getCookieKey() {
        return mCookieKey;
    }

    public void setCookieKey(String cookieKey) {
        mCookieKey = cookieKey;
    }

    public String getCookieValue() {
        return mCookieValue;
    }

    public void setCookieValue(String cookieValue) {
        mCookieValue = cookieValue;
    }
}
