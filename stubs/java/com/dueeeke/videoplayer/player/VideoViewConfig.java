// Stand-in for DKVideoPlayer 3.x (com.dueeeke), which no registry serves: the global player settings. Its only
// setting, the decoder, means nothing to the stand-in (Android's MediaPlayer always decodes).
package com.dueeeke.videoplayer.player;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;

public class VideoViewConfig {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setPlayerFactory(ExoMediaPlayerFactory playerFactory) {
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig();
        }
    }
}
