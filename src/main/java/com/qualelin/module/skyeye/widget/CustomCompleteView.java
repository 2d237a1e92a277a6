/*
 * Player controller overlay that appears only when playback completes. It offers replay and, when
 * in fullscreen, a button to leave fullscreen. attach stores the VideoView that both buttons act
 * on, so it must run before any click. onPlayStateChanged shows or hides the overlay on every
 * state change.
 */
package com.qualelin.module.skyeye.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.qualelin.module.skyeye.databinding.ModuleCustomCompleteViewBinding;

/**
 * 播放结束：重新播放，全屏时可退出全屏
 */
public class CustomCompleteView extends FrameLayout implements IControlComponent {

    private final ModuleCustomCompleteViewBinding mBinding;
    private VideoView mVideoView;

    public CustomCompleteView(Context context) {
        super(context);
        mBinding = ModuleCustomCompleteViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Starts hidden until a completed state arrives.
        setVisibility(GONE);
        mBinding.ivReplay.setOnClickListener(v -> {
            setVisibility(GONE);
            mVideoView.start();
        });
        mBinding.stopFullscreen.setOnClickListener(v -> mVideoView.stopFullScreen());
    }

    @Override
    public void attach(VideoView videoView) {
        mVideoView = videoView;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            // The exit-fullscreen button appears only if the player is fullscreen at the moment of
            // completion.
            mBinding.stopFullscreen.setVisibility(mVideoView.isFullScreen() ? VISIBLE : GONE);
        } else {
            setVisibility(GONE);
        }
    }
}
