/*
 * Cover for a list item's player before playback starts. It shows the play icon when idle and a
 * loading indicator while preparing, and hides itself for every other state. It ignores the
 * VideoView passed to attach and holds no state beyond its inflated binding.
 */
package com.qualelin.module.skyeye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.qualelin.module.skyeye.databinding.ModuleLayoutPrepareViewBinding;

/**
 * 列表项里播放前的画面：未播放时显示播放按钮，准备中显示加载，开始播放后隐藏
 */
public class PrepareView extends FrameLayout implements IControlComponent {

    private final ModuleLayoutPrepareViewBinding mBinding;

    public PrepareView(Context context) {
        // Passes null attributes, so instances created in code and instances inflated from XML
        // share one inflation path.
        this(context, null);
    }

    public PrepareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBinding = ModuleLayoutPrepareViewBinding.inflate(LayoutInflater.from(context), this, true);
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
        // At STATE_IDLE the cover and play icon are shown and loading is hidden. At
        // STATE_PREPARING the icon and network warning are hidden and loading is shown. The idle
        // branch leaves netWarningLayout as it last was.
        switch (playState) {
            case VideoView.STATE_PREPARING:
                setVisibility(VISIBLE);
                mBinding.imgPlayer.setVisibility(GONE);
                mBinding.netWarningLayout.setVisibility(GONE);
                mBinding.loading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                mBinding.imgPlayer.setVisibility(VISIBLE);
                mBinding.loading.setVisibility(GONE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }
}
