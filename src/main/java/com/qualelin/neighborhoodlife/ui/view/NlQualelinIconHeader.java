/*
 * A pull-to-refresh header for SmartRefreshLayout that plays a frame animation instead of drawing
 * text or arrows. The constructor inflates a layout, takes the ImageView's background as an
 * AnimationDrawable and adds the inflated view to itself. The refresh layout then drives it
 * through callbacks. Entering PullDownToRefresh rewinds the animation to its first frame,
 * onStartAnimator plays it, and onFinish stops it and returns 500 as the delay in milliseconds
 * before the header retracts.
 */
package com.qualelin.neighborhoodlife.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.qualelin.neighborhoodlife.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class NlQualelinIconHeader extends InternalAbstract implements RefreshHeader {
    private final String TAG = "QualelinIconHeader";

    protected int mAccentColor;
    protected ImageView loading;
    protected AnimationDrawable animationDrawable;
    protected RefreshState mState;

    public NlQualelinIconHeader(Context context) {
        this(context, null);
    }

    public NlQualelinIconHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NlQualelinIconHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化颜色
        mAccentColor = context.getResources().getColor(R.color.nl_bg_list_page);

        //通过上下文创建自己的HeaderView,并添加到自身
        View view = LayoutInflater.from(context).inflate(R.layout.nl_layout_header, this, false);
        loading = view.findViewById(R.id.nl_iv_layout_header);
        // The cast throws ClassCastException during construction unless the background of
        // nl_iv_layout_header is a frame animation.
        animationDrawable = (AnimationDrawable) loading.getBackground();
        // Inflation used attachToRoot false, so this addView is the single attachment; passing
        // this as root still gives the child layout params suited to this container.
        this.addView(view);
    }

    @Override
    protected void onAttachedToWindow() {
        Log.d(TAG, "---onAttachedToWindow---");
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        Log.d(TAG, "---onDetachedFromWindow---");
        super.onDetachedFromWindow();
    }

    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        mState = newState;
        Log.d(TAG, "---onStateChanged---" + mState);
        // Stopping the animation in onFinish leaves whatever frame was showing, so each new pull
        // resets to frame 0 before the animation starts again.
        if (mState == RefreshState.PullDownToRefresh) {
            //重置到开始帧
            animationDrawable.selectDrawable(0);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        Log.d(TAG, "---onStartAnimator---");
        //开始刷新回调
        if (animationDrawable != null) {
            Log.d(TAG, "动画开始");
            animationDrawable.start();
        }
    }


    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        Log.d(TAG, "---onMoving---");
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        Log.d(TAG, "---onFinish---");
        if (animationDrawable != null) {

            // Stopping here stops the animation once the header starts to retract.
            animationDrawable.stop();
        }
        //结束刷新回调
        return 500;
    }

    @Deprecated
    @Override
    public void setPrimaryColors(int... colors) {
        // An empty array changes nothing. colors[0] becomes the background, colors[1] becomes
        // mAccentColor, and any further entries are ignored.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
            if (colors.length > 1) {
                mAccentColor = colors[1];
            }
        }
    }

}
