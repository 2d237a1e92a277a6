// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: a ViewGroup holding
// its content child. Pulled down at the top it shows the header (a RefreshHeader child, else a line of text) and
// refreshes; pulled up at the bottom it shows a text footer and loads more; the finish methods slide the content back.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull is noticed only by intercepting touches once the content can no longer scroll that way.
 * Unlike the library, there is no nested scrolling and no automatic load more when the list
 * reaches its end, so loading more always needs a pull past the footer.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader mHeader;
    private View mHeaderView;
    private TextView mFooterView;
    private View mContent;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullDown;
    /** 内容的偏移：正为下拉，负为上拉 */
    private int mSpinner;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
                mHeaderView = child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeaderView == null) {
            // Without a RefreshHeader child, the header is a plain line of text, and the footer is
            // always one. The library would build its own default header and footer views here.
            mHeaderView = newTextView();
            addView(mHeaderView, 0);
        }
        mFooterView = newTextView();
        addView(mFooterView);
    }

    private TextView newTextView() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF666666);
        view.setTextSize(14);
        view.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT,
                (int) (60 * getResources().getDisplayMetrics().density)));
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            width = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + getPaddingLeft() + getPaddingRight();
            height = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        int exactWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int anyHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (View bar : new View[]{mHeaderView, mFooterView}) {
            if (bar != null) {
                bar.measure(exactWidth, getChildMeasureSpec(anyHeight, 0, bar.getLayoutParams().height));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, r - l, mHeaderView.getMeasuredHeight());
            mFooterView.layout(0, b - t - mFooterView.getMeasuredHeight(), r - l, b - t);
            moveSpinner(mSpinner);
        }
    }

    /** 头和脚只画出内容让开的那一段 */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child != mHeaderView && child != mFooterView) {
            return super.drawChild(canvas, child, drawingTime);
        }
        int top = child == mHeaderView ? 0 : getHeight() + Math.min(mSpinner, 0);
        int bottom = child == mHeaderView ? Math.max(mSpinner, 0) : getHeight();
        if (top >= bottom) {
            return false;
        }
        canvas.save();
        canvas.clipRect(0, top, getWidth(), bottom);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging && mState == RefreshState.None) {
            float dy = ev.getY() - mDownY;
            if (Math.abs(dy) > mTouchSlop && (dy > 0 ? mEnableRefresh && !canScroll(mContent, -1)
                    : mEnableLoadMore && !canScroll(mContent, 1))) {
                mDragging = true;
                mPullDown = dy > 0;
                mDownY += mPullDown ? mTouchSlop : -mTouchSlop;
            }
        }
        return mDragging;
    }

    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    onInterceptTouchEvent(ev);
                    return true;
                }
                // The offset is half the finger travel, with no upper limit, whereas the library
                // damps the pull toward a maximum height. For the same reason, onMoving and
                // onStartAnimator get the header height again as their maximum drag height.
                int spinner = (int) ((ev.getY() - mDownY) * DRAG_RATE);
                moveSpinner(mPullDown ? Math.max(spinner, 0) : Math.min(spinner, 0));
                if (mPullDown) {
                    setState(mSpinner >= mHeaderView.getMeasuredHeight()
                            ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    setState(!mNoMoreData && -mSpinner >= mFooterView.getMeasuredHeight()
                            ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            int height = mHeaderView.getMeasuredHeight();
            animateTo(height);
            setState(RefreshState.Refreshing);
            if (mHeader != null) {
                // The header gets onStartAnimator, onMoving, onStateChanged and onFinish from this
                // layout, but never onInitialized, which the library calls.
                mHeader.onStartAnimator(this, height, height);
            }
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else {
                finishRefresh();
            }
        } else if (mState == RefreshState.ReleaseToLoad) {
            animateTo(-mFooterView.getMeasuredHeight());
            setState(RefreshState.Loading);
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            } else {
                finishLoadMore();
            }
        } else {
            animateTo(0);
        }
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        int height = mHeaderView.getMeasuredHeight();
        boolean behind = mHeader != null && mHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind;
        // Every spinner style other than FixedBehind slides in with the content. The library also
        // stretches Scale headers and keeps FixedFront headers in place.
        mHeaderView.setTranslationY(behind ? 0 : Math.max(spinner, 0) - height);
        mFooterView.setTranslationY(Math.min(spinner, 0) + mFooterView.getMeasuredHeight());
        if (mHeader != null && spinner >= 0 && height > 0) {
            mHeader.onMoving(mDragging, (float) spinner / height, spinner, height, height);
        }
        invalidate();
    }

    /** 滑到 target，回到 0 时状态归 None */
    private void animateTo(int target) {
        ValueAnimator old = mAnimator;
        mAnimator = ValueAnimator.ofInt(mSpinner, target).setDuration(250);
        if (old != null) {
            old.cancel();
        }
        mAnimator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue()));
        if (target == 0) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animation == mAnimator) {
                        setState(RefreshState.None);
                    }
                }
            });
        }
        mAnimator.start();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        String text = null;
        switch (state) {
            case PullDownToRefresh:
                text = "下拉可以刷新";
                break;
            case ReleaseToRefresh:
                text = "释放立即刷新";
                break;
            case Refreshing:
                text = "正在刷新...";
                break;
            case RefreshFinish:
                text = "刷新完成";
                break;
            case PullUpToLoad:
                mFooterView.setText(mNoMoreData ? "没有更多数据了" : "上拉加载更多");
                break;
            case ReleaseToLoad:
                mFooterView.setText("释放立即加载");
                break;
            case Loading:
                mFooterView.setText("正在加载...");
                break;
            default:
                break;
        }
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        } else if (text != null) {
            ((TextView) mHeaderView).setText(text);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    /** 刷新后又能加载更多 */
    @Override
    public RefreshLayout finishRefresh(int delayed) {
        mNoMoreData = false;
        postDelayed(() -> {
            if (mState == RefreshState.Refreshing) {
                int stay = mHeader != null ? mHeader.onFinish(this, true) : 0;
                setState(RefreshState.RefreshFinish);
                postDelayed(() -> animateTo(0), stay);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // success is ignored, so a failed load looks like a finished one. The library passes it on
        // to the footer.
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        return finishLoadMore();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** 设了加载监听就能上拉加载，除非 setEnableLoadMore 另有设定 */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = true;
        }
        return this;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
