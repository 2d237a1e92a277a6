// Stand-in for DKVideoPlayer 3.x (com.dueeeke), which no registry serves: the choice of ExoPlayer for decoding.
// The stand-in VideoView always decodes with Android's own MediaPlayer.
package com.dueeeke.videoplayer.exo;

public class ExoMediaPlayerFactory {
    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }
}
