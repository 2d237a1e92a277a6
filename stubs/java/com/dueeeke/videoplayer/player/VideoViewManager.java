// Stand-in for DKVideoPlayer 3.x (com.dueeeke), which no registry serves: keeps the players by tag.
package com.dueeeke.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private final Map<String, VideoView> mVideoViews = new HashMap<>();

    public static void setConfig(VideoViewConfig config) {
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public void add(VideoView videoView, String tag) {
        mVideoViews.put(tag, videoView);
    }

    public VideoView get(String tag) {
        return mVideoViews.get(tag);
    }
}
