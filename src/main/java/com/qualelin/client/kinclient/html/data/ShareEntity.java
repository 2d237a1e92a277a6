/*
 * Read-only holder for share data: an image, a title and a share path. It has no setters and no
 * constructor arguments, so each getter returns null until the fields are filled some other way.
 */
package com.qualelin.client.kinclient.html.data;

/**
 * H5分享到小程序的数据
 */
public class ShareEntity {
    private String img;
    private String title;
    private String sharePath;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getSharePath() {
        return sharePath;
    }
}
