/*
 * Holds an authorization reply: a URL, stored in the callback field, and a flag saying whether a
 * token is needed.
 */
package com.qualelin.client.kinclient.html.data;

/**
 * @desc: auth
 */
public class AuthEntity {
    private String callback;
    private boolean needToken;

    /**
     * Reads the callback field, which is where the URL is kept.
     */
    public String getUrl() {
        return callback;
    }

    public void setUrl(String url) {
        this.callback = url;
    }

    public boolean isNeedToken() {
        return needToken;
    }

    public void setNeedToken(boolean needToken) {
        this.needToken = needToken;
    }
}
