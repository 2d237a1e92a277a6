/*
 * Pull-to-refresh header for SmartRefreshLayout that plays a frame animation. The constructor
 * inflates pd_layout_header, takes the AnimationDrawable from the image's background and adds the
 * inflated view to itself. The refresh layout then drives it through callbacks. A change to
 * PullDownToRefresh rewinds the animation to frame 0, and onStartAnimator starts it. onFinish
 * stops it and returns 500, the delay in milliseconds before the layout closes the header.
 */
package com.qualelin.projectdelivery.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.qualelin.projectdelivery.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class PdQualelinIconHeader extends InternalAbstract implements RefreshHeader {
    private final String TAG = "QualelinIconHeader";

    protected ImageView loading;
    protected AnimationDrawable animationDrawable;

    protected RefreshState mState;
    protected int mAccentColor;

    public PdQualelinIconHeader(Context context) {
        // Both shorter constructors chain to the three-argument one, so inflation and animation
        // setup happen in one place.
        this(context,null);
    }

    public PdQualelinIconHeader(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public PdQualelinIconHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mAccentColor = context.getResources().getColor(R.color.pd_bg_list_page);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Passing this with attachToRoot false only supplies layout params; the addView call below
        // does the actual attaching.
        View mHeaderView = mInflater.inflate(R.layout.pd_layout_header, this, false);
        loading = mHeaderView.findViewById(R.id.iv_layout_header);
        // The cast requires the image background in pd_layout_header to be an AnimationDrawable;
        // any other drawable throws ClassCastException here.
        animationDrawable = (AnimationDrawable) loading.getBackground();
        addView(mHeaderView);
    }

    @Override
    protected void onAttachedToWindow() {
        Log.d(TAG,"---onAttachedToWindow---");
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        Log.d(TAG,"---onDetachedFromWindow---");
        super.onDetachedFromWindow();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        mState = newState;
        Log.d(TAG,"---onStateChanged---" + mState);
        if (mState == RefreshState.PullDownToRefresh) {
            animationDrawable.selectDrawable(0);//刷新动画，归位到第一帧
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {
        Log.d(TAG,"---onStartAnimator---");
        if (animationDrawable != null) {
            Log.d(TAG,"动画开始");

            animationDrawable.start();
        }
    }
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        Log.d(TAG,"---onMoving---");

    }
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        Log.d(TAG,"---onFinish---");
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        return 500;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int ...colors) {
        // The first color becomes the background and an optional second replaces the accent; an
        // empty array changes nothing.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
            if (colors.length > 1) {
                mAccentColor = colors[1];
            }
        }
    }

    @NonNull
    @Override
    public View getView() {
        // The header is its own view, so the refresh layout places this instance directly.
        return this;
    }

}
