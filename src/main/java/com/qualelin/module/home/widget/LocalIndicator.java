/*
 * Banner indicator that draws the current page as a short arc and every other page as a small dot,
 * coloured by the light or dark theme. initBitmap sets the shared config's colours and widths and
 * prepares the arc paint. onMeasure sizes the view from the page count, and onDraw walks the pages
 * left to right, checking each against the config's current position. With one page or none,
 * neither method does anything beyond its base call.
 */
package com.qualelin.module.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.qualelin.module.home.R;
import com.qualelin.sdk.theme.ThemeManager;
import com.youth.banner.indicator.BaseIndicator;

public class LocalIndicator extends BaseIndicator {

    private Paint mBackgroudArcPaint;
    private int mNormalRadius = 20;
    private int mSelectedRadius = 20;
    private RectF oval = new RectF();
    private int maxRadius = 20;
    private boolean isLight;

    public LocalIndicator(Context context) {
        super(context);
        initBitmap(context);
    }

    public LocalIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBitmap(context);
    }

    public LocalIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBitmap(context);
    }

    private void initBitmap(Context context) {
        // The theme is read once, at construction.
        isLight = ThemeManager.isLightTheme(context);
        int color = isLight ? R.color._D7AA7A : R.color._FFFFFF;
        config.setSelectedColor(context.getResources().getColor(color));
        config.setNormalColor(context.getResources().getColor(color));
        config.setSelectedWidth(160);
        config.setNormalWidth(160);
        mBackgroudArcPaint = new Paint();
        mBackgroudArcPaint.setAntiAlias(true);
        mBackgroudArcPaint.setColor(isLight ? Color.parseColor("#CC9B52") : Color.WHITE);
        mBackgroudArcPaint.setStyle(Paint.Style.STROKE);
        mBackgroudArcPaint.setStrokeWidth(12);
        mBackgroudArcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // Width is 100 + 3 * maxRadius * (count - 1); with maxRadius 20 and 4 pages that is 100 +
        // 180 = 280 wide and 40 high.
        int width = 100 + (count - 1) * maxRadius * 2 + (count - 1) * maxRadius;
        int height = maxRadius * 2;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // left starts at -40 and advances 40 per page, plus an extra 20 after the selected page,
        // so the dots that follow the selection shift right.
        float left = 0 - maxRadius * 2;
        for (int i = 0; i < count; i++) {
            if (config.getCurrentPosition() == i) {
                // 选中项绘制为一段圆弧
                oval.left = left;
                // The oval is a 140 px circle spanning y -115 to 25 and centred at left + 70; a 30
                // degree sweep starting at 75 degrees draws only the bottom of that circle, lowest
                // at y 25.
                oval.top = 0 - 55 - 60;
                oval.right = oval.left + 140;
                oval.bottom = oval.top + 140;
                canvas.drawArc(oval, 90 - 15, 30, false, mBackgroudArcPaint);
                left += 20;
            } else {
                mPaint.setColor(isLight ? Color.parseColor("#CC9B52") : Color.WHITE);
                // Unselected dots have radius 10 and are centred at left + 60 and y 20; for page 0
                // that is x 20.
                canvas.drawCircle(20 * 3 + left, 20, 10, mPaint);
            }
            left += maxRadius * 2;
        }
    }
}
