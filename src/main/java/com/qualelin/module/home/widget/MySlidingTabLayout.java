/*
 * Extends the flyco SlidingTabLayout so the current tab's title can use its own text size and the
 * indicator can be a drawable. Every call that can change the tabs, the base size or the selection
 * ends in updateTextSize, which resizes all titles at once: setTextsize, notifyDataSetChanged,
 * onPageSelected and setSelectedTextSize. onDraw paints the drawable beneath the current tab after
 * the base drawing.
 */
package com.qualelin.module.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * SlidingTabLayout: 选中的标签用较大字号, 指示器为图片
 */
public class MySlidingTabLayout extends SlidingTabLayout {

    /**
     * Held in sp; 0, the default, means the selected tab keeps the normal size.
     */
    private float mSelectedTextSize;
    private Drawable mIndicatorDrawable;

    public MySlidingTabLayout(Context context) {
        super(context);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 选中标签的字号(sp)
     */
    public void setSelectedTextSize(int textSize) {
        mSelectedTextSize = textSize;
        updateTextSize();
    }

    /**
     * 用图片代替默认的指示器
     */
    public void setIndicatorDrawableId(int drawableId) {
        mIndicatorDrawable = ContextCompat.getDrawable(getContext(), drawableId);
        // The built-in indicator is made transparent so only the drawable shows.
        setIndicatorColor(Color.TRANSPARENT);
        invalidate();
    }

    @Override
    public void setTextsize(float textsize) {
        super.setTextsize(textsize);
        updateTextSize();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        updateTextSize();
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        updateTextSize();
    }

    private void updateTextSize() {
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            if (title != null) {
                // getTextsize is treated as pixels and divided by scaledDensity to get sp, e.g.
                // 42px at scaledDensity 3 gives 14sp, the size every unselected tab gets.
                float size = i == getCurrentTab() && mSelectedTextSize > 0 ? mSelectedTextSize : getTextsize() / getResources().getDisplayMetrics().scaledDensity;
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndicatorDrawable == null || getTabCount() == 0) {
            return;
        }
        TextView title = getTitleView(getCurrentTab());
        if (title == null || !(title.getParent() instanceof View)) {
            return;
        }
        View tab = (View) title.getParent();
        // An intrinsic size is used when the drawable has one. For a drawable without one, the
        // width falls back to a third of the tab width and the height to 3dp.
        int width = mIndicatorDrawable.getIntrinsicWidth() > 0 ? mIndicatorDrawable.getIntrinsicWidth() : tab.getWidth() / 3;
        int height = mIndicatorDrawable.getIntrinsicHeight() > 0 ? mIndicatorDrawable.getIntrinsicHeight() : dp2px(3);
        // The drawable is centered under the tab and sits on the bottom edge of this view.
        // tab.getLeft is measured inside the tab's parent, so the left padding is added to move it
        // into this view's coordinates.
        int left = getPaddingLeft() + tab.getLeft() + (tab.getWidth() - width) / 2;
        mIndicatorDrawable.setBounds(left, getHeight() - height, left + width, getHeight());
        mIndicatorDrawable.draw(canvas);
    }
}
