/*
 * Builds a share link by putting ConfigUtil.SERVER_HTML in front of a relative path.
 */
package com.qualelin.client.kinclient.share;

import android.text.TextUtils;

import com.qualelin.client.kinclient.config.ConfigUtil;

public class ShareUrlUtil {
    private static final String TAG = "ShareUrlUtil";

    public static String getShareUrl(String urlpre) {
        String share = "";
        // Null or empty input returns "", never the bare prefix.
        if (!TextUtils.isEmpty(urlpre)) {
            share = ConfigUtil.SERVER_HTML + urlpre;
        }
        return share;
    }
}
