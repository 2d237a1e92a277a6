// Stand-in for DKVideoPlayer 3.x (com.dueeeke), which no registry serves: a view the controller shows over the
// picture (or, added as private, one that lives elsewhere) and tells of each change of the play state.
package com.dueeeke.videoplayer.controller;

import android.view.View;

import com.dueeeke.videoplayer.player.VideoView;

public interface IControlComponent {
    /** 加入控制器时调用，拿到它控制的播放器 */
    void attach(VideoView videoView);

    View getView();

    /** playState 为 VideoView.STATE_* */
    void onPlayStateChanged(int playState);
}
