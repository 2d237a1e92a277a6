/*
 * A web view that forwards each scroll position change to one optional listener, with the current
 * and previous offsets. The parent's handling runs first, and nothing is sent until a listener is
 * set.
 */
package com.qualelin.neighborhoodlife.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可监听滚动距离的 H5 页面（活动详情的标题栏渐显）
 */
public class ScrollWebView extends NlWebView {
    private NlOnScrollChangeListener mOnScrollChangeListener;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNlOnScrollChangeListener(NlOnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent's handling runs before the listener is told of the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScroll(l, t, oldl, oldt);
        }
    }

    public interface NlOnScrollChangeListener {
        /**
         * l and t are the new horizontal and vertical offsets; oldl and oldt are the previous
         * ones.
         */
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
