/*
 * Floating image button that handles its own touches. A press becomes a drag once the finger moves
 * farther than the system touch slop, and a release without dragging becomes a click. While
 * dragging, each move shifts the view by the raw screen distance and keeps it inside the parent's
 * bounds. Clicks go to the nested listener interface, whose onClick takes no arguments.
 */
package com.qualelin.projectdelivery.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 可拖动的悬浮按钮：拖动时在父布局内移动，轻点时回调 onClick
 */
public class PdDragFloatActionButton extends ImageView {
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX, mLastY;
    private boolean mDragging;

    public PdDragFloatActionButton(Context context) {
        this(context, null);
    }

    public PdDragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Takes the nested interface and wraps it in a standard View listener so that performClick
     * reaches it; the listener passed in must not be null.
     */
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates keep the deltas correct even though the view itself moves under
        // the finger.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                mDragging = false;
                setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger passes the slop, the gesture stays a drag until the next
                // ACTION_DOWN, so moving back near the start does not restore the click.
                if (!mDragging && Math.hypot(x - mDownX, y - mDownY) > mTouchSlop) {
                    mDragging = true;
                    setPressed(false);
                }
                if (mDragging && getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) getParent();
                    // The position is clamped between 0 and the parent size minus the view's own
                    // size; for example, with a parent 1080 wide and a button 160 wide, x stays
                    // within 0 to 920.
                    setX(Math.max(0, Math.min(getX() + x - mLastX, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(getY() + y - mLastY, parent.getHeight() - getHeight())));
                }
                // The last point is updated on every move, including before the drag starts, so
                // the first drag step moves only from the latest point.
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!mDragging) {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
        }
        return true;
    }

    public interface OnClickListener {
        void onClick();
    }
}
