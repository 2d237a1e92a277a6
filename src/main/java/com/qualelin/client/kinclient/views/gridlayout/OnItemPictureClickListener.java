/*
 * Receives taps on grid images with the index, URL, all URLs and the tapped view.
 */
package com.qualelin.client.kinclient.views.gridlayout;

import android.widget.ImageView;

import java.util.List;

public interface OnItemPictureClickListener {
    void onItemPictureClick(int position, String url, List<String> allUrls, ImageView iv);
}
