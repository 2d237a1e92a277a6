// Stand-in for DKVideoPlayer 3.x (com.dueeeke), which no registry serves: the controller over the picture: it
// holds the control components and passes each play state on to them.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

public class StandardVideoController extends FrameLayout {
    private final List<IControlComponent> mComponents = new ArrayList<>();
    private VideoView mVideoView;

    public StandardVideoController(Context context) {
        super(context);
    }

    public void addControlComponent(IControlComponent component) {
        addControlComponent(component, false);
    }

    /** isPrivate：组件的 View 在别处（如列表项里），不加进控制器 */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        mComponents.add(component);
        if (mVideoView != null) {
            component.attach(mVideoView);
        }
        if (!isPrivate) {
            addView(component.getView(), -1, -1);
        }
    }

    /** 随设备转向切换横竖屏；这里没有方向传感器，不做 */
    public void setEnableOrientation(boolean enableOrientation) {
    }

    public void setVideoView(VideoView videoView) {
        mVideoView = videoView;
        for (IControlComponent component : mComponents) {
            component.attach(videoView);
        }
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : mComponents) {
            component.onPlayStateChanged(playState);
        }
    }
}
