/*
 * A ViewPager whose drag handling runs only while isScrollable is true; with the flag off, both
 * touch hooks return false and pages move only when changed from code.
 */
package com.velbelia.tools.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止手势滑动的ViewPager, 默认不可滑动(只由代码或标签切换页面)
 */
public class ScrollableViewPager extends ViewPager {

    private boolean isScrollable;

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        isScrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets child views keep the touch stream, so a disabled pager never takes
        // a drag from them.
        return isScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture unconsumed, so it passes back up to the parent.
        return isScrollable && super.onTouchEvent(ev);
    }
}
