/*
 * Bottom control bar for the player, visible only while it is playing or paused. Its play button
 * toggles pause and resume, and its fullscreen button toggles fullscreen. Both act on the
 * VideoView stored by attach, which must run before any click. onPlayStateChanged keeps the bar's
 * visibility and the play button's selected state in step with the player.
 */
package com.qualelin.module.skyeye.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.qualelin.module.skyeye.databinding.ModuleCustomVodControlViewBinding;

/**
 * 播放中的底部控制条：暂停/继续、全屏/退出全屏
 */
public class CustomVodControlView extends FrameLayout implements IControlComponent {

    private final ModuleCustomVodControlViewBinding mBinding;
    private VideoView mVideoView;

    public CustomVodControlView(Context context) {
        super(context);
        mBinding = ModuleCustomVodControlViewBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
        mBinding.ivPlay.setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else {
                mVideoView.resume();
            }
        });
        mBinding.fullscreen.setOnClickListener(v -> {
            if (mVideoView.isFullScreen()) {
                mVideoView.stopFullScreen();
            } else {
                mVideoView.startFullScreen();
            }
            // The selected state is read back from the player after the toggle, not assumed, so it
            // mirrors the player's actual fullscreen flag.
            mBinding.fullscreen.setSelected(mVideoView.isFullScreen());
        });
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
        boolean show = playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED;
        setVisibility(show ? VISIBLE : GONE);
        // Selected means playing, so the button is unselected in the paused state.
        mBinding.ivPlay.setSelected(playState == VideoView.STATE_PLAYING);
    }
}
