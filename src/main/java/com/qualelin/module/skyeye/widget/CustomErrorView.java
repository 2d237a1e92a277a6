/*
 * Player controller overlay shown only while the player reports STATE_ERROR. Its retry button
 * hides the overlay and passes the click to the listener set through setStatusClickListener. That
 * listener must do any restart, because attach ignores the VideoView and this view holds no
 * reference to it.
 */
package com.qualelin.module.skyeye.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.qualelin.module.skyeye.databinding.ModuleCustomErrorViewBinding;

/**
 * 播放出错时的提示与重试按钮
 */
public class CustomErrorView extends FrameLayout implements IControlComponent {

    private final ModuleCustomErrorViewBinding mBinding;
    private View.OnClickListener mStatusClickListener;

    public CustomErrorView(Context context) {
        super(context);
        mBinding = ModuleCustomErrorViewBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
        // The overlay is hidden before the click is forwarded. With a null listener the button
        // only dismisses the overlay.
        mBinding.statusBtn.setOnClickListener(v -> {
            setVisibility(GONE);
            if (mStatusClickListener != null) {
                mStatusClickListener.onClick(v);
            }
        });
    }

    /**
     * 点击重试
     */
    public void setStatusClickListener(View.OnClickListener listener) {
        mStatusClickListener = listener;
    }

    @Override
    public void attach(VideoView videoView) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }
}
