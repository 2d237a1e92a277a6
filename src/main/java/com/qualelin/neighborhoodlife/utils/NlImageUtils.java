/*
 * Thin wrappers over Glide that load an address, resource or Uri into an ImageView. Variants add a
 * circle crop, uniform corners, corners set one by one, or a low-resolution thumbnail first. Each
 * call binds the request to the given context's lifecycle.
 */
package com.qualelin.neighborhoodlife.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）
 */
public class NlImageUtils {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 圆形图片（头像）
     */
    public static void loadCircle(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 四角圆角
     */
    public static void loadImageRadios(Context context, ImageView imageView, String url, int radius) {
        // CenterCrop runs first so the corners are cut on the cropped bitmap that fills the view;
        // the radius is in pixels, not dp.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * 分别设置左上、右上、右下、左下的圆角
     */
    public static void loadImageRadios(Context context, ImageView imageView, String url,
                                       int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // The corner order goes clockwise from top-left, matching GranularRoundedCorners'
        // parameter order.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft))
                .into(imageView);
    }

    public static void loadImageRadiosResource(Context context, ImageView imageView, int resId, int radius) {
        // Same as the uniform-corner version, but loads a drawable resource id.
        Glide.with(context).load(resId).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * 本地图片缩略图
     */
    public static void loadThumbnailRadios(Context context, ImageView imageView, Uri uri, int radius) {
        // Shows a copy at 20% size first, then the full image once it has loaded.
        Glide.with(context).load(uri).thumbnail(0.2f).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
