/*
 * Shows a centered dialog, four fifths of the screen wide, that displays one image loaded by Glide
 * from a URL string or a Uri. Tapping the image closes the dialog. The setImage methods return the
 * dialog, so a load can be chained before show().
 */
package com.qualelin.module.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.qualelin.module.base.R;

import java.util.HashMap;
import java.util.Map;

public class ImageDialog extends Dialog {
    private View mView;
    private ImageView mImageView;

    public ImageDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialogStyle);
        initWidget(context);
    }

    private void initWidget(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }

        mView = inflater.inflate(R.layout.dialog_base_image, null, false);
        mImageView = mView.findViewById(R.id.iv_image);

        // The image is the only close control here, although cancel-on-back keeps the Dialog
        // default because it is never changed.
        mImageView.setOnClickListener(v -> dismiss());

        setContentView(mView);
        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.gravity = Gravity.CENTER;
            // Same sizing as the other dialogs: (widthPixels / 5) * 4, so a 720px screen gives
            // 576px.
            int width = getDisplayMetrics(context).get("width") / 5;
            params.width = 4 * width;
            dialogWindow.setAttributes(params);
        }
    }

    private Map<String, Integer> getDisplayMetrics(Context context) {
        // Requires an Activity context because of the cast.
        Window window = ((Activity) context).getWindow();
        Map<String, Integer> map = null;
        if (window != null) {
            map = new HashMap<>();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            map.put("width", metrics.widthPixels);
            map.put("height", metrics.heightPixels);
        }

        return map;
    }

    public ImageDialog setImage(String url) {
        // Glide loads asynchronously, so the image may show up after the dialog is already
        // visible.
        Glide.with(getContext()).load(url).into(mImageView);
        return this;
    }

    public ImageDialog setImage(Uri uri) {
        Glide.with(getContext()).load(uri).into(mImageView);
        return this;
    }
}
