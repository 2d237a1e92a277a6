/*
 * Footer for a SwipeRecyclerView that turns the library's load-more callbacks into a small spinner
 * plus a status line. Each callback that shows text goes through show, which makes the footer
 * visible, toggles the spinner and drops the stored listener. Only onWaitToLoadMore stores a
 * listener again afterward, so a tap can start a load only through the listener from the latest
 * wait state.
 */
package com.velbelia.tools.views.swiperefresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * SwipeRecyclerView的加载更多底部视图
 */
public class SwipeLoadMoreView extends LinearLayout implements SwipeRecyclerView.LoadMoreView, View.OnClickListener {

    private final ProgressBar mProgressBar;
    private final TextView mTextView;
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener;

    public SwipeLoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 12dp in pixels: at density 3 this is 36px above and below, and the text gets an 18px gap
        // after the spinner.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mTextView = new TextView(context);
        mTextView.setTextColor(0xFF999999);
        mTextView.setPadding(padding / 2, 0, 0, 0);
        addView(mProgressBar);
        addView(mTextView);
        setOnClickListener(this);
        // Hidden until the first callback arrives.
        setVisibility(GONE);
    }

    @Override
    public void onLoading() {
        show(true, "正在加载...");
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        if (hasMore) {
            // INVISIBLE rather than GONE keeps the footer's height while more pages remain.
            setVisibility(INVISIBLE);
        } else {
            show(false, dataEmpty ? "暂无数据" : "没有更多数据了");
        }
    }

    @Override
    public void onWaitToLoadMore(SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        show(false, "点击加载更多");
        // Must come after show, which nulls the listener.
        mLoadMoreListener = loadMoreListener;
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        show(false, errorMessage);
    }

    @Override
    public void onClick(View v) {
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    private void show(boolean loading, String text) {
        mLoadMoreListener = null;
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(loading ? VISIBLE : GONE);
        mTextView.setText(text);
    }
}
