/*
 * Supplies the large-image preview library with its image loader by handing each path to Glide,
 * which loads it into the given ImageView without blocking the caller.
 */
package com.qualelin.projectdelivery.ui.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * 大图预览的图片加载（Glide）
 */
public class PdZoomMediaImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
