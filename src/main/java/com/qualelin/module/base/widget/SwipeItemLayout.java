/*
 * Row layout that shows its first child as the content and places every later child to its right,
 * then reveals those menu children by scrolling its own content left. Touch handling claims a
 * gesture once horizontal travel passes the touch slop and beats vertical travel. While dragging,
 * scrollX follows the finger, clamped between zero and the menu width. On release it snaps open or
 * closed with a Scroller animation that computeScroll drives frame by frame. The nested listener
 * closes other open rows in a RecyclerView when a new press lands.
 */
package com.qualelin.module.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 左滑显示菜单的item布局：第一个子View为内容，其余子View依次排在右侧作为菜单(如删除按钮)
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Minimum finger travel, in pixels, before a move counts as a drag.
     */
    private final int mTouchSlop;
    private final Scroller mScroller;
    private boolean mItemEnable = true;
    /**
     * True once the current gesture has been claimed as a horizontal swipe. Cleared on each down
     * seen by the intercept path and on release.
     */
    private boolean mDragging;
    /**
     * Gesture origin, used for the slop test against the current position.
     */
    private float mDownX;
    private float mDownY;
    /**
     * The previous x position, so each move scrolls only by the distance since the last event.
     */
    private float mLastX;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    /**
     * 是否可以左滑
     */
    public void setItemEnable(boolean enable) {
        mItemEnable = enable;
        // Disabling jumps straight back to closed, with no animation.
        if (!enable) {
            scrollTo(0, 0);
        }
    }

    public boolean isOpen() {
        // Any leftward scroll counts as open, including a partial drag or a point midway through
        // an animation.
        return getScrollX() > 0;
    }

    public void open() {
        // Fully open means scrollX equals the total width of the visible menu children.
        smoothScrollTo(getMenuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    private int getMenuWidth() {
        int width = 0;
        // Sums the measured widths of the visible children after index 0. For example, buttons 80
        // and 120 wide give 200. This needs a finished measure pass.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    private void smoothScrollTo(int x) {
        // Aborting first lets a new target replace an animation in flight. The distance is
        // relative to the current position: from 150, closing scrolls by -150 over 200 ms.
        mScroller.abortAnimation();
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Called by the framework on each draw. While the Scroller is still running, apply its
        // current x and ask for another frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Only index 0 sets the row size. If that child is GONE, width and height stay 0, and
            // the menu children are then measured to height 0.
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                // 菜单与内容同高
                child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        // The row's own width is the content width only; the menu children sit beyond it and are
        // reached by scrolling.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are laid out left to right from x 0. Content 360 wide therefore puts the
            // first menu child at x 360.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mItemEnable) {
            // When disabled, the row never intercepts, so its children get every event.
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down only records the origin and clears drag state. It is never intercepted, so
                // the children still see the press.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag starts, this returns true, and the framework sends ACTION_CANCEL to
                // the child that held the touch.
                startDragIfNeeded(ev);
                break;
            case MotionEvent.ACTION_UP:
                // 菜单展开时点击内容区域: 收起菜单
                if (isOpen() && ev.getX() < getWidth() - getScrollX()) {
                    // With width 360 and scrollX 200, the visible content spans x 0 to 159. A
                    // release there closes the menu and is consumed; a release over the buttons
                    // passes through to them.
                    close();
                    return true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mItemEnable) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // These events reach this view only when no child took the down, so the row
                    // tracks the gesture itself.
                    mDownX = mLastX = ev.getX();
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // When a drag starts here, a copy of the event marked ACTION_CANCEL goes to
                    // the default handler to clear any pressed or long-press state. The copy is
                    // recycled afterwards.
                    if (!mDragging && startDragIfNeeded(ev)) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    if (mDragging) {
                        // Moving the finger left lowers x, so scrollX grows. For example, scrollX
                        // 50 with last x 300 and now 280 gives 70, which is then clamped between 0
                        // and the menu width.
                        int x = (int) (getScrollX() + mLastX - ev.getX());
                        scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
                        mLastX = ev.getX();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging) {
                        mDragging = false;
                        // Snaps at the halfway point: with a 200-pixel menu, a release above 100
                        // opens and a release at 100 or less closes.
                        if (getScrollX() > getMenuWidth() / 2) {
                            open();
                        } else {
                            close();
                        }
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        // Returning true while enabled keeps the rest of the gesture coming here, even when the
        // default handling did not consume the down.
        return super.onTouchEvent(ev) || mItemEnable;
    }

    private boolean startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        // A drag starts only when horizontal travel passes the slop and is larger than vertical
        // travel. With slop 8, dx 12 and dy 5 starts a drag; dx 12 and dy 15 does not, which
        // leaves the list free to scroll.
        if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
            mDragging = true;
            // Resetting mLastX here means the slop distance itself does not scroll the row.
            mLastX = ev.getX();
            if (getParent() != null) {
                // Stops the RecyclerView, and any other ancestor, from taking over the gesture to
                // scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // item被回收复用时恢复为收起状态
        mScroller.abortAnimation();
        // Runs after aborting the Scroller, so a pending computeScroll cannot move the row away
        // from closed.
        scrollTo(0, 0);
    }

    /**
     * 加到RecyclerView上：按下其他item时收起已展开的item
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * The context argument is not used.
         */
        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Only new presses are checked; every other event passes to the list untouched.
            if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // touched is null when the press lands between items, and then every open row closes.
            View touched = rv.findChildViewUnder(e.getX(), e.getY());
            boolean closed = false;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                // Only direct RecyclerView children that are themselves SwipeItemLayout are
                // checked; a row wrapped in another view is not found.
                if (child != touched && child instanceof SwipeItemLayout && ((SwipeItemLayout) child).isOpen()) {
                    ((SwipeItemLayout) child).close();
                    closed = true;
                }
            }
            // 本次按下只用于收起菜单
            return closed;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
