/*
 * Starts one Glide request per call. A null context or a null view returns without starting any
 * request.
 */
package com.velbelia.tools.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class GlideUtil {

    /**
     * 加载网络图片, 加载中与失败时显示placeholder
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        if (context == null || imageView == null) {
            return;
        }
        // A null url also ends on the placeholder, since the placeholder doubles as the error
        // drawable and no fallback is set.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
