/*
 * Centered column with a progress spinner above a gray message. loading, loadEmpty and loadFailed
 * all go through show, which sets the text, shows the spinner only in the loading state and
 * records that state for isLoading.
 */
package com.velbelia.tools.views.loadstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载状态: 加载中 / 无数据 / 加载失败(点击重试由使用者设置点击事件)
 */
public class LoadStateView extends LinearLayout {

    private final ProgressBar mProgressBar;
    private final TextView mTextView;
    private boolean isLoading;

    public LoadStateView(Context context) {
        this(context, null);
    }

    public LoadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(0xFF999999);
        // Top padding is in raw pixels and separates the text from the spinner.
        mTextView.setPadding(0, 20, 0, 0);
        addView(mProgressBar);
        addView(mTextView);
    }

    public void loading() {
        show(true, "加载中...");
    }

    public void loadEmpty() {
        loadEmpty("暂无数据");
    }

    public void loadEmpty(String msg) {
        show(false, msg);
    }

    public void loadFailed(String msg) {
        // Adds a second line asking the user to tap to retry.
        show(false, msg + "\n点击重试");
    }

    public boolean isLoading() {
        return isLoading;
    }

    private void show(boolean loading, String text) {
        // isLoading stays true only until the next empty or failed state.
        isLoading = loading;
        mProgressBar.setVisibility(loading ? VISIBLE : GONE);
        mTextView.setText(text);
    }
}
