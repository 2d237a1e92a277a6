/*
 * Vertical container holding a header tip, the subclass's scrollable child and a footer tip.
 * onInterceptTouchEvent watches the child's touches and takes over a vertical drag once it passes
 * the touch slop at an edge the subclass reports as reached. onTouchEvent then shows the header or
 * footer with a hint and, on release beyond a 60dp threshold, sets the refreshing flag and calls
 * the listener. While that flag is set, touches are passed through untouched until
 * onRefreshComplete hides both tips and clears it.
 */
package com.velbelia.tools.views.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新/上拉加载: 内容到顶时下拉、到底时上拉, 松手超过阈值即触发刷新, 直到onRefreshComplete
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /**
         * DISABLED ignores pulls, PULL_FROM_START allows only a pull-down at the top, and BOTH
         * adds a pull-up at the bottom.
         */
        DISABLED, PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    /**
     * Y of the last ACTION_DOWN seen in onInterceptTouchEvent; onTouchEvent measures the pull from
     * it.
     */
    private float mDownY;
    private boolean isRefreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp in pixels; for example, 120px at density 2.
        mThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeader = createTip(context);
        mFooter = createTip(context);
        // Called from this constructor, so the subclass's own fields are not initialized yet when
        // it runs.
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeader);
        // Height 0 with weight 1 lets the child fill whatever space the visible tips leave.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public void onRefreshComplete() {
        // The listener's owner must call this when loading finishes; until then every touch is
        // passed through.
        isRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || isRefreshing) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            // A pull-down is intercepted in either enabled mode; a pull-up only in BOTH.
            return (dy > mTouchSlop && isReadyForPullStart())
                    || (dy < -mTouchSlop && mMode == Mode.BOTH && isReadyForPullEnd());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || isRefreshing) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        // Direction comes from the sign of the total pull, so dragging back past the start
        // switches to the other tip.
        boolean down = dy > 0;
        boolean allowed = down || mMode == Mode.BOTH;
        // With a 120px threshold, a 150px pull is ready and a 100px pull is not.
        boolean ready = allowed && Math.abs(dy) > mThreshold;
        TextView tip = down ? mHeader : mFooter;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (allowed) {
                    tip.setVisibility(VISIBLE);
                    tip.setText(ready ? "松开刷新" : (down ? "下拉刷新" : "上拉加载更多"));
                }
                // Returning true keeps the rest of the gesture coming here.
                return true;
            case MotionEvent.ACTION_UP:
                if (ready && mListener != null) {
                    // This flag blocks all touch handling until onRefreshComplete.
                    isRefreshing = true;
                    tip.setText(down ? "正在刷新..." : "正在加载...");
                    if (down) {
                        mListener.onPullDownToRefresh(this);
                    } else {
                        mListener.onPullUpToRefresh(this);
                    }
                } else {
                    // Released short of the threshold or with no listener: the tips are hidden and
                    // nothing refreshes.
                    onRefreshComplete();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                return true;
            default:
                return true;
        }
    }

    private static TextView createTip(Context context) {
        TextView tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(0xFF999999);
        tip.setPadding(0, 30, 0, 30);
        tip.setVisibility(GONE);
        return tip;
    }
}
