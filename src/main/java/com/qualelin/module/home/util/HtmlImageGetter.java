/*
 * Loads each image named in HTML text with Glide in the background. It hands the TextView an empty
 * placeholder at once, fills that placeholder when the bitmap arrives, then sets the text again so
 * it is laid out anew.
 */
package com.qualelin.module.home.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 用Glide异步加载HTML中的图片，加载完成后刷新TextView
 */
public class HtmlImageGetter implements Html.ImageGetter {
    private Context c;
    private TextView container;

    public HtmlImageGetter(TextView container, Context c) {
        this.c = c;
        this.container = container;
    }

    /**
     * Called once for each image source. The LevelListDrawable returned here has no levels and
     * zero bounds, so it takes no space until the bitmap loads.
     */
    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(c)
                .asBitmap()
                .load(source)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            Drawable d = new BitmapDrawable(resource);
                            drawable.addLevel(1, 1, d);
                            // Bounds match the bitmap's pixel size, so a 200x100 image gets
                            // 0,0,200,100, with no scaling to the view's width.
                            drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                            drawable.setLevel(1);
                            container.invalidate();
                            // The text still holds this same drawable, so setting it again makes
                            // the view measure it with the new bounds; a null resource leaves the
                            // placeholder empty.
                            container.setText(container.getText());
                        }
                    }
                });
        return drawable;
    }
}
