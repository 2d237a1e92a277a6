/*
 * Draws a row of circular page dots for a banner, replacing the base indicator's configured colors
 * and dot sizes with fixed values at each measure pass. onMeasure sizes the view from the dot
 * count and spacing and records the largest radius. onDraw then paints each dot left to right,
 * using the selected color and width at the current position. Drawing uses radii computed during
 * measure, so it relies on the usual measure-before-draw order. With one dot or none, neither pass
 * does its own work.
 */
package com.qualelin.client.kinclient.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

/**
 * A circle indicator with fixed colors and dot size.
 */
public class CustomerCircleIndicator extends BaseIndicator {

    /**
     * Each radius is half its configured width, and maxRadius serves as the vertical center for
     * every dot.
     */
    private int mNormalRadius;
    private int mSelectedRadius;
    private int maxRadius;

    private Context mContext;

    public CustomerCircleIndicator(Context context) {
        this(context, null);
    }

    public CustomerCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        mNormalRadius = config.getNormalWidth() / 2;
        mSelectedRadius = config.getSelectedWidth() / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        // These calls overwrite any colors and widths set through config, on every measure pass.
        config.setSelectedColor(0xccFF8E0E);
        config.setNormalColor(0xccFFFFFF);

        config.setSelectedWidth((int) BannerUtils.dp2px(6));
        config.setNormalWidth((int) BannerUtils.dp2px(6));

        mNormalRadius = config.getNormalWidth() / 2;
        mSelectedRadius = config.getSelectedWidth() / 2;
        maxRadius = Math.max(mSelectedRadius, mNormalRadius);

        // Example with 4 dots of 6dp and spacing s: 3*6dp + 6dp + 3*s = 24dp + 3s.
        int measureWidth = (count - 1) * config.getNormalWidth() + config.getSelectedWidth() + (count - 1) * config.getIndicatorSpace();
        int measureHeight = Math.max(config.getNormalWidth(), config.getSelectedWidth());
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int count = config.getIndicatorSize();

        if (count <= 1) {
            return;
        }

        float left = 0f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());

            int width = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            float radius = config.getCurrentPosition() == i ? mSelectedRadius : mNormalRadius;
            canvas.drawCircle(left + radius, maxRadius, radius, mPaint);
            // Advancing by each dot's own width plus the spacing matches the width summed in
            // onMeasure.
            left += width + config.getIndicatorSpace();
        }
    }
}
