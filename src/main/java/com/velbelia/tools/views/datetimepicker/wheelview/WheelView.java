/*
 * Vertical wheel picker that draws adapter item views stacked around a centered current item and
 * moves them by drag, fling and snap. Position is kept as mCurrentItem plus a pixel
 * mScrollingOffset. doScroll adds pixel deltas, and whenever the offset passes a whole item height
 * it shifts mCurrentItem and removes that height. onTouchEvent applies drag deltas directly and
 * starts a Scroller fling on release; computeScroll then replays the fling through doScroll, calls
 * justify to snap the remainder, and reports onScrollingFinished when that animation ends. Item
 * views are built once per index and cached until the adapter or its data changes.
 */
package com.velbelia.tools.views.datetimepicker.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.velbelia.tools.views.datetimepicker.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 上下拖动或甩动, 停止后对齐到最近的一项, 中间一项为当前项
 */
public class WheelView extends View {

    private static final int SCROLL_DURATION = 300;

    private WheelViewAdapter mViewAdapter;
    /**
     * Index of the item drawn in the center band; together with mScrollingOffset it gives the
     * exact position.
     */
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private boolean isCyclic;
    private boolean drawShadows = true;
    private int mItemHeight;
    /**
     * How far the items are shifted from rest, in pixels; doScroll keeps it smaller than one item
     * height, and a positive value means the content moved down.
     */
    private int mScrollingOffset;
    /**
     * True from the first move or release until the snap finishes.
     */
    private boolean isScrolling;
    /**
     * True while the snap animation started by justify is running.
     */
    private boolean isJustifying;
    /**
     * True while a finger is down, which pauses computeScroll.
     */
    private boolean isTouching;
    private float mLastTouchY;
    /**
     * Last Scroller Y already applied, so each frame scrolls only by the change since the previous
     * one.
     */
    private int mLastScrollY;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * Item views by index; cleared when the adapter or its data changes.
     */
    private final SparseArray<View> mItemViews = new SparseArray<>();
    private final Paint mLinePaint = new Paint();
    private final GradientDrawable mTopShadow;
    private final GradientDrawable mBottomShadow;
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Dropping cached views makes the next draw rebuild them from the adapter's new data.
            mItemViews.clear();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mLinePaint.setColor(0xFFDDDDDD);
        int[] colors = new int[]{0xEEFFFFFF, 0x00FFFFFF};
        mTopShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        mBottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (mViewAdapter != null) {
            // Unregistered so the old adapter's changes no longer clear this view's cache.
            mViewAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mViewAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
        }
        mItemViews.clear();
        // Zeroed so getItemHeight measures item 0 of the new adapter again.
        mItemHeight = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 设置当前项; 越界时循环滚轮取模, 否则忽略
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Wraps into range; with count 10, -1 becomes 9 and 23 becomes 3.
            index = (index % count + count) % count;
        }
        mCurrentItem = index;
        // Dropping the offset centers the chosen item at once, with no animation.
        mScrollingOffset = 0;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
    }

    // 第index项的视图(循环时取模), 不存在返回null
    private View getItemView(int index) {
        int count = getItemsCount();
        if (isCyclic && count > 0) {
            // Cyclic lookup wraps any index the same way, so onDraw can ask for indices below 0 or
            // past the end.
            index = (index % count + count) % count;
        }
        if (index < 0 || index >= count) {
            return null;
        }
        View view = mItemViews.get(index);
        if (view == null) {
            // With null convertView and parent, the adapter creates a fresh view for each new
            // index.
            view = mViewAdapter.getItem(index, null, null);
            mItemViews.put(index, view);
        }
        return view;
    }

    private int getItemHeight() {
        if (mItemHeight == 0) {
            View view = getItemView(0);
            if (view != null) {
                view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                mItemHeight = view.getMeasuredHeight();
            }
            // If there is no item 0 or it measures 0, 40dp is returned without caching, so the
            // next call measures again.
            if (mItemHeight <= 0) {
                return (int) (40 * getResources().getDisplayMetrics().density);
            }
        }
        return mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = getItemView(0);
        int width = 0;
        if (view != null) {
            view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            width = view.getMeasuredWidth();
        }
        // Width follows item 0's natural width and height asks for mVisibleItems rows, both
        // subject to the parent's spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(getItemHeight() * mVisibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        // Top of the center band; for example, height 200 with items 40 tall gives 80.
        int top = getHeight() / 2 - itemHeight / 2;
        // One extra row on each side: 5 visible gives half 3 and 7 rows drawn, so rows that enter
        // during a scroll are already there.
        int half = mVisibleItems / 2 + 1;
        for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
            View view = getItemView(i);
            if (view == null) {
                continue;
            }
            // Each view is measured and laid out at the full width and item height before it is
            // drawn.
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, getWidth(), itemHeight);
            canvas.save();
            // Row i sits (i - current) item heights from the center band, plus the live offset.
            canvas.translate(0, top + (i - mCurrentItem) * itemHeight + mScrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }
        // The two lines mark the center band.
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, mLinePaint);
        // Shadows fade the areas above and below the band.
        if (drawShadows) {
            mTopShadow.setBounds(0, 0, getWidth(), top);
            mTopShadow.draw(canvas);
            mBottomShadow.setBounds(0, top + itemHeight, getWidth(), getHeight());
            mBottomShadow.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true so the gesture stays with this view even though nothing moves; this also
        // keeps doScroll from running with zero items.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                isJustifying = false;
                // Stops any fling or snap in progress so the finger takes over.
                mScroller.forceFinished(true);
                mLastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                startScrolling();
                int delta = (int) (event.getY() - mLastTouchY);
                // Advances only by the whole pixels applied, so the fractional remainder carries
                // into the next move.
                mLastTouchY += delta;
                doScroll(delta);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                // Velocity in pixels per second.
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                startScrolling();
                mLastScrollY = 0;
                // Flings from 0 with bounds far beyond any real distance; computeScroll turns the
                // scroller's positions into deltas in the drag's direction.
                mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Nothing runs while the wheel is idle or a finger is down.
        if (!isScrolling || isTouching) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            // For example, currY 120 after a previous 80 scrolls by 40.
            doScroll(y - mLastScrollY);
            mLastScrollY = y;
            postInvalidateOnAnimation();
        } else if (!isJustifying) {
            // The fling is over, so snap to the nearest item.
            justify();
        } else {
            // The snap is over, or there was nothing to snap: reset the flags and notify.
            isScrolling = false;
            isJustifying = false;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    private void startScrolling() {
        // Listeners hear onScrollingStarted once per gesture, although every move event calls
        // this.
        if (!isScrolling) {
            isScrolling = true;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    // 移动delta像素, 超过整项时更换当前项; 不循环时在两端停住
    private void doScroll(int delta) {
        int itemHeight = getItemHeight();
        int count = getItemsCount();
        mScrollingOffset += delta;
        // With items 40 tall, current 5 and offset 95: passed 2, current 3, offset 15. Division
        // truncates toward zero, so negative offsets behave the same way in the other direction.
        int passed = mScrollingOffset / itemHeight;
        int pos = mCurrentItem - passed;
        if (isCyclic) {
            pos = (pos % count + count) % count;
        } else if (pos < 0) {
            passed = mCurrentItem;
            pos = 0;
        } else if (pos >= count) {
            passed = mCurrentItem - count + 1;
            pos = count - 1;
        }
        mScrollingOffset -= passed * itemHeight;
        // The first item cannot move further down and the last cannot move further up.
        if (!isCyclic && ((pos == 0 && mScrollingOffset > 0) || (pos == count - 1 && mScrollingOffset < 0))) {
            mScrollingOffset = 0;
        }
        mCurrentItem = pos;
        invalidate();
    }

    // 对齐到最近的一项
    private void justify() {
        isJustifying = true;
        int itemHeight = getItemHeight();
        // By default, scroll back by the offset to the current item.
        int distance = -mScrollingOffset;
        // Past half an item, move on to the neighbor instead. With items 40 tall: offset 25 gives
        // +15, which doScroll turns into the next item; -25 gives -15; 10 gives -10.
        if (Math.abs(mScrollingOffset) > itemHeight / 2) {
            distance = mScrollingOffset > 0 ? itemHeight - mScrollingOffset : -itemHeight - mScrollingOffset;
        }
        // The snap starts from 0 like the fling, so computeScroll derives its deltas the same way.
        mLastScrollY = 0;
        // With zero distance no animation starts, and the next computeScroll finds the scroller
        // finished and reports the end.
        if (distance != 0) {
            mScroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
        }
        invalidate();
    }
}
