/*
 * Image view that the user can drag around and that snaps to the left or right screen edge when
 * released, while a short tap still counts as a click. init builds window layout params of 125 by
 * 150 dp with x and y set to screen size minus view size, and registers the view as its own touch
 * listener. onTouch uses the params' x and y as the tracked position: each move shifts them and
 * jumps the view there, and release decides between snapping to an edge and performing a click.
 */
package com.qualelin.module.home.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

/**
 *
 * 拖动view(可以拖动到屏幕边缘，手指离开屏幕则会自动返回边缘)
 */
public class DragView extends AppCompatImageView implements View.OnTouchListener {

    private int width;
    private int height;
    private static final float CLICK_DRAG_TOLERANCE = 10; // 点击识别的容错距离

    private float downRawX; // 记录按下时和移动过程中的坐标
    private float downRawY;
    private float tempX; // 按下时的坐标
    private float tempY;
    private WindowManager.LayoutParams mLayoutParams = null;

    public DragView(Context context) {
        super(context);
        init();
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        width = ScreenUtil.dip2px(getContext(),125);
        height = ScreenUtil.dip2px(getContext(),150);
        mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.format = PixelFormat.RGBA_8888;
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mLayoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mLayoutParams.width = width;
        mLayoutParams.height = height;
        mLayoutParams.x = ScreenUtil.getScreenWidth(getContext()) - width;
        mLayoutParams.y = ScreenUtil.getScreenHeight(getContext()) - height;
        setLayoutParams(mLayoutParams);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                tempX = event.getRawX();
                tempY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the previous event, not from the press, because
                // downRawX and downRawY are reset after each move; raw x going 100, 104, 110 adds
                // 4 and then 6 to the x param.
                float mx = event.getRawX() - downRawX;
                float my = event.getRawY() - downRawY;
                mLayoutParams.x += mx;
                mLayoutParams.y += my;
                // A zero duration makes the view jump straight to the new position instead of
                // animating.
                v.animate().x(mLayoutParams.x).y(mLayoutParams.y).setDuration(0).start();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                return false;
            case MotionEvent.ACTION_UP:// 如果手指离开屏幕时，停留在拖动view到屏幕边缘时，自动贴近屏幕边缘
                float x = event.getRawX();
                float cx = event.getRawX();
                float cy = event.getRawY();
                // The snap uses the finger's release x, not the view's position: on a 1080 px wide
                // screen a release at 500 puts the view at x 0, and one at 600 puts it at 1080
                // minus its width; y is left where the drag ended.
                if (cx < ScreenUtil.getScreenWidth(getContext()) / 2.0F) {
                    cx = 0;
                } else {
                    cx = ScreenUtil.getScreenWidth(getContext()) - width;
                }
                mLayoutParams.x = (int) cx;
                v.animate().x(mLayoutParams.x).y(mLayoutParams.y).setDuration(0).start();

                // cy still holds the raw release y here, since only cx was replaced by the snap
                // target; both axes must stay under 10 px from the original press point in tempX
                // and tempY for the gesture to count as a click.
                float differX = x - tempX;
                float differY = cy - tempY;
                if (Math.abs(differX) < CLICK_DRAG_TOLERANCE
                        && Math.abs(differY) < CLICK_DRAG_TOLERANCE) {
                    return performClick();
                }else {
                    return true;
                }
        }
        // Any other action, such as a cancel, falls through to the base touch handling.
        return super.onTouchEvent(event);
    }
}
