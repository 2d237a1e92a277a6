/*
 * Horizontally scrolling strip of equal-width text tabs built from a ViewPager's page titles.
 * setViewPager builds the tabs and registers a page listener that selects the tab for each new
 * page and forwards all three callbacks to the listener set through setOnPageChangeListener.
 * selectTab marks one tab selected, scrolls to center it and invalidates, so onDraw redraws the
 * red underline under the pager's current tab. The underline jumps when a page is selected and
 * does not follow the swipe offset.
 */
package com.velbelia.tools.views.smarttablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 与ViewPager联动的标签栏: 每页一个标题, 点击切换页面, 选中项加下划线
 */
public class SmartTabLayout extends HorizontalScrollView {

    private final LinearLayout mTabStrip;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the full width when the tabs are narrower, so the
        // weighted tabs share it evenly.
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(0xFFE60012);
        mIndicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
        // Lets onDraw run so the indicator is drawn.
        setWillNotDraw(false);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Old tabs are removed so a repeated call rebuilds them from the current adapter.
        mTabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A null adapter leaves the strip empty.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(30, 0, 30, 0);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab the same width.
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The forward listener is read at each callback, so it may be set before or after
                // setViewPager.
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Selects the current page right away, because onPageSelected fires only when the page
        // changes.
        selectTab(viewPager.getCurrentItem());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public View getTabAt(int position) {
        return mTabStrip.getChildAt(position);
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
        View tab = getTabAt(position);
        if (tab != null) {
            // Scrolls so the tab sits centered; a tab at left 500 and width 100 in a 400px view
            // scrolls to 350.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The underline follows the pager's current item; getChildAt returns null for an
        // out-of-range index, and then no underline is drawn.
        View tab = mViewPager == null ? null : getTabAt(mViewPager.getCurrentItem());
        if (tab != null) {
            // The bar spans the tab's width along the bottom edge and is 2dp tall.
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
