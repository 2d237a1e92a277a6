/*
 * Holds one image with an id and a URL. Only the URL can be replaced after creation.
 */
package com.qualelin.client.kinclient.data;

import java.io.Serializable;

/**
 * 图片
 */
public class ImageInfo implements Serializable {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
