// Stand-in for NiceDialog (com.shehuan.nicedialog), which no registry serves: a DialogFragment that shows
// the subclass's layout, lets it bind the views, and sizes its window (margin and height in dp, dim, gravity).
package com.shehuan.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseNiceDialog extends DialogFragment {
    private int mMargin;
    private int mHeight;
    private float mDimAmount = 0.5f;
    private int mGravity = android.view.Gravity.CENTER;

    @LayoutRes
    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike NiceDialog, which passes its own dialog style here and restores margin, size, dim
        // and its other settings from the saved state, this stub passes theme 0 and keeps nothing,
        // so after recreation every setting falls back to its field default.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = mDimAmount;
        params.gravity = mGravity;
        params.width = metrics.widthPixels - (int) (2 * mMargin * metrics.density);
        params.height = mHeight > 0 ? (int) (mHeight * metrics.density) : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /** 左右边距，单位 dp */
    public BaseNiceDialog setMargin(int margin) {
        mMargin = margin;
        return this;
    }

    /** 高度，单位 dp；0 为包裹内容 */
    public BaseNiceDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // NiceDialog adds itself in its own transaction committed allowing state loss, removing
        // itself first if already added; DialogFragment.show commits normally and so throws once
        // the activity's state is saved.
        show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
