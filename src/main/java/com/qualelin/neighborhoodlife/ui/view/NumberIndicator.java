/*
 * Draws a banner indicator as a rounded pill containing "current/total" text. The size is fixed at
 * 40 x 20 dp when it is created, and onDraw reads the page count and position from the banner's
 * config on every draw.
 */
package com.qualelin.neighborhoodlife.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.youth.banner.indicator.BaseIndicator;

/**
 * 轮播图数字指示器："当前/总数"
 */
public class NumberIndicator extends BaseIndicator {
    private final int width;
    private final int height;

    public NumberIndicator(Context context) {
        super(context);
        // Sizes are in dp and converted to pixels; at density 3 this gives 120 x 60 px and 36 px
        // text.
        float density = context.getResources().getDisplayMetrics().density;
        width = (int) (40 * density);
        height = (int) (20 * density);
        mPaint.setTextSize(12 * density);
        // Center alignment makes the x value passed to drawText the middle of the text.
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always reports the fixed size.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.getIndicatorSize();
        // Draws nothing, not even the background, when there is one page or none.
        if (count <= 1) {
            return;
        }
        // Black at alpha 0x80, roughly half transparent.
        mPaint.setColor(0x80000000);
        // A corner radius of half the height gives fully rounded ends.
        canvas.drawRoundRect(0, 0, width, height, height / 2f, height / 2f, mPaint);
        mPaint.setColor(Color.WHITE);
        // Positions are 0-based, so position 0 of 5 shows "1/5".
        String text = (config.getCurrentPosition() + 1) + "/" + count;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their average from the center
        // puts the text's visual middle on the pill's middle.
        canvas.drawText(text, width / 2f, height / 2f - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
