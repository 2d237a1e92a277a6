/*
 * Provides a pull-down refresh header for the RefreshLayout library that plays a frame animation
 * from its image and shows a prompt text. The header stays fixed behind the content as it is
 * pulled. State changes drive the view: pulling starts the animation and sets the prompt,
 * refreshing clears the text, and a successful finish stops the animation.
 */
package com.qualelin.module.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualelin.module.base.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * 下拉刷新头部帧动画
 */
public class RefreshHeaderView extends InternalAbstract implements RefreshHeader {

    private TextView mRefreshText;
    /**
     * Taken from the image's drawable, so the layout must give that image an AnimationDrawable or
     * the cast fails.
     */
    private AnimationDrawable animationDrawable;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FixedBehind keeps the header in place behind the content while the list is pulled down.
        mSpinnerStyle = SpinnerStyle.FixedBehind;
        initView(context);
    }

    private void initView(Context context) {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.refresh_header_wrap_view, null);
        ImageView ivRefresh = view.findViewById(R.id.iv_refresh);
        mRefreshText = view.findViewById(R.id.tv_refresh_text);

        animationDrawable = (AnimationDrawable) ivRefresh.getDrawable();

        setGravity(Gravity.CENTER);
        // The inflated layout is added as this header's only child, centered by the gravity set
        // above.
        addView(view);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Only a successful finish stops the animation, and the isRunning check avoids stopping
        // one that never started.
        if (success) {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
        // Returns the base class's value, which the refresh layout uses as its finish delay.
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The base class handles the state first, and then this header updates its own views.
        super.onStateChanged(refreshLayout, oldState, newState);
        switch (newState) {
            case PullDownToRefresh:
                if (animationDrawable != null) {
                    // start() runs each time this state is entered.
                    animationDrawable.start();
                }
                mRefreshText.setText("松开刷新");
                break;
            case Refreshing:
                // Clears the prompt while the refresh runs; the animation keeps playing.
                mRefreshText.setText("");
                break;
                default:
                    break;
        }
    }
}
