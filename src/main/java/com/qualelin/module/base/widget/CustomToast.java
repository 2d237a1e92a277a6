/*
 * Shows a centered toast built from a custom layout with an optional icon and a text line. Every
 * overload ends in the four-argument show, which defaults to the success icon and a short
 * duration. One static Toast is shared, so each new call cancels the one on screen and replaces it
 * instead of queuing behind it.
 */
package com.qualelin.module.base.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import com.qualelin.module.base.R;

/**
 * 自定义样式Toast
 */
public class CustomToast {
    /**
     * The most recently shown toast; it is kept only so the next call can cancel it.
     */
    private static Toast mToast;

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, @DrawableRes int imgId, CharSequence text) {
        show(context, imgId, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text, int duration) {
        show(context, R.drawable.layout_custom_toast_ic_success, text, duration);
    }

    public static void show(Context context, @DrawableRes int imgId, CharSequence text, int duration) {
        if (mToast != null) {
            mToast.cancel();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null);
        ImageView imgIcon = view.findViewById(R.id.imgIcon);
        // An imgId of 0 hides the icon; any other id is set as the icon's background, not its
        // image source.
        if (imgId == 0) {
            imgIcon.setVisibility(View.GONE);
        } else {
            imgIcon.setBackgroundResource(imgId);
        }
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(text);
        mToast = new Toast(context);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(duration);
        mToast.setView(view);
        mToast.show();
    }
}
