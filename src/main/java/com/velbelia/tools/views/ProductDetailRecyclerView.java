/*
 * RecyclerView that turns a scroll distance, passed to changeByTop, into listener callbacks: a
 * progress from 0 to 1, then one of three zone events. The caller must set a listener and a
 * positive max height first, or the call does nothing.
 */
package com.velbelia.tools.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 商品详情列表: 按滚动距离(changeByTop)回调标题栏透明度进度
 */
public class ProductDetailRecyclerView extends RecyclerView {

    public interface OnAnimateProgressListener {
        /**
         * @param progress 0(顶部) ~ 1(滚动距离达到最大高度)
         */
        void onAlpha(float progress);

        void onReset();

        void onLessMaxHeight();

        void onMoreMaxHeight();
    }

    private int mAlphaMaxHeight;
    private OnAnimateProgressListener mListener;

    public ProductDetailRecyclerView(Context context) {
        super(context);
    }

    public ProductDetailRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlphaMaxHeight(int alphaMaxHeight) {
        mAlphaMaxHeight = alphaMaxHeight;
    }

    public void setOnAnimateProgressListener(OnAnimateProgressListener listener) {
        mListener = listener;
    }

    public void changeByTop(int top) {
        if (mListener == null || mAlphaMaxHeight <= 0) {
            return;
        }
        // Progress is top divided by max, clamped to 0..1. With max 300: top 150 gives 0.5 then
        // onLessMaxHeight, top 400 gives 1 then onMoreMaxHeight, and top -20 gives 0 then onReset.
        mListener.onAlpha(Math.max(0f, Math.min(1f, (float) top / mAlphaMaxHeight)));
        if (top <= 0) {
            mListener.onReset();
        } else if (top < mAlphaMaxHeight) {
            mListener.onLessMaxHeight();
        } else {
            mListener.onMoreMaxHeight();
        }
    }
}
