// Stand-in for DKVideoPlayer 3.x (com.dueeeke), which no registry serves: the layer that turns swipes into
// brightness, volume and seek changes. The stand-in has none of those gestures: it is an empty layer.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class GestureView extends FrameLayout implements IControlComponent {
    public GestureView(Context context) {
        super(context);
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
    }
}
