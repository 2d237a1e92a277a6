/*
 * Read-only share payload: a skip type plus the image, link, title and summary to share, all as
 * strings.
 */
package com.qualelin.client.kinclient.shop.data;

/**
 * 分享信息
 */
public class ShareDataEntity {
    private String skipType;
    private String shareImage;
    private String shareUrl;
    private String shareTitle;
    private String shareSummary;

    public String getSkipType() {
        return skipType;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareSummary() {
        return shareSummary;
    }
}
