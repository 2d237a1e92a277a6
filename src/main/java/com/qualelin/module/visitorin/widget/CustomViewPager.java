/*
 * A ViewPager that never takes touch input: both touch hooks return false, so every gesture passes
 * through to the page contents and pages change only when code selects them.
 */
package com.qualelin.module.visitorin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 来访记录的分页：只随标签切换，不响应左右滑动（列表项的左滑删除不被抢走）
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means the pager never steals a gesture from its children, not even a
        // horizontal drag.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also stops the pager from dragging itself if a touch reaches it
        // directly.
        return false;
    }
}
