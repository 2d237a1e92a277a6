/*
 * Loads images into views through Glide. The two rounded-corner methods differ only in their
 * source type, a URL or a resource id, and both use loadRadios, which chooses the transform by
 * radius.
 */
package com.qualelin.projectdelivery.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 图片加载（Glide）
 */
public class PdImageUtils {

    public static void loadImage(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 网络图片，四角圆角
     */
    public static void loadImageRadios(Context context, ImageView imageView, String url, int radius) {
        loadRadios(context, imageView, url, radius);
    }

    /**
     * 本地图片，四角圆角
     */
    public static void loadImageRadiosResource(Context context, ImageView imageView, int resId, int radius) {
        loadRadios(context, imageView, resId, radius);
    }

    /**
     * 居中裁剪，radius 为 0 时不做圆角
     */
    private static void loadRadios(Context context, ImageView imageView, Object model, int radius) {
        // A radius of 0 or less falls back to a plain center crop with no rounding.
        if (radius > 0) {
            // CenterCrop runs before RoundedCorners, so the corners are cut from the already
            // cropped image; the radius is in pixels.
            Glide.with(context).load(model).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
        } else {
            Glide.with(context).load(model).centerCrop().into(imageView);
        }
    }
}
