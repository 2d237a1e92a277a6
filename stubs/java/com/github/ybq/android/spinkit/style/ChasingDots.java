// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit), which no registry serves: two dots chasing each
// other round a circle, growing and shrinking; the ProgressBar drives it through the drawable level (0 to 10000).
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * SpinKit's ChasingDots runs its own animation as an Animatable; this one moves only when its
 * level changes, so it stays still unless something sets its level.
 */
public class ChasingDots extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        double angle = getLevel() / 10000.0 * 4 * Math.PI;
        canvas.save();
        canvas.rotate((float) Math.toDegrees(angle), bounds.exactCenterX(), bounds.exactCenterY());
        float dot = size / 4;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY() - size / 2 + dot,
                dot * (float) Math.abs(Math.sin(angle)), mPaint);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY() + size / 2 - dot,
                dot * (float) Math.abs(Math.cos(angle)), mPaint);
        canvas.restore();
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
