// Stand-in for DKVideoPlayer 3.x (com.dueeeke), which no registry serves: a player view that plays its url with
// Android's VideoView, under its controller, reports each play state to the listener and the controller, mutes, and
// goes full screen by moving its picture and controller onto the Activity's content view.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /** 画面和控制器，全屏时整个挪走 */
    private final FrameLayout mContainer;
    private android.widget.VideoView mSurface;
    private MediaPlayer mPlayer;
    private StandardVideoController mController;
    private OnStateChangeListener mListener;
    private String mUrl;
    private int mState = STATE_IDLE;
    private boolean mMute;
    private boolean mFullScreen;

    /**
     * DKVideoPlayer's listener also has onPlayerStateChanged for normal and full-screen changes;
     * this stub's has only the play state.
     */
    public interface OnStateChangeListener {
        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    public VideoView(Context context) {
        super(context);
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(Color.BLACK);
        addView(mContainer, -1, -1);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVideoController(StandardVideoController controller) {
        if (mController != null) {
            mContainer.removeView(mController);
        }
        mController = controller;
        controller.setVideoView(this);
        mContainer.addView(controller, -1, -1);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    private void setState(int state) {
        mState = state;
        if (mController != null) {
            mController.setPlayState(state);
        }
        if (mListener != null) {
            mListener.onPlayStateChanged(state);
        }
    }

    public void start() {
        if (mSurface == null) {
            mSurface = new android.widget.VideoView(getContext());
            mContainer.addView(mSurface, 0, new LayoutParams(-2, -2, Gravity.CENTER));
            mSurface.setOnPreparedListener(player -> {
                mPlayer = player;
                setMute(mMute);
                // Goes straight from preparing to playing and never reports buffering;
                // DKVideoPlayer also reports a prepared state and buffering states.
                setState(STATE_PLAYING);
            });
            mSurface.setOnErrorListener((player, what, extra) -> {
                setState(STATE_ERROR);
                return true;
            });
            mSurface.setOnCompletionListener(player -> setState(STATE_PLAYBACK_COMPLETED));
            mSurface.setVideoURI(Uri.parse(mUrl));
            setState(STATE_PREPARING);
        }
        mSurface.start();
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            mSurface.pause();
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mState == STATE_PAUSED) {
            mSurface.start();
            setState(STATE_PLAYING);
        }
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public void release() {
        if (mSurface != null) {
            mSurface.stopPlayback();
            mContainer.removeView(mSurface);
            mSurface = null;
            mPlayer = null;
            setState(STATE_IDLE);
        }
    }

    public boolean isMute() {
        return mMute;
    }

    public void setMute(boolean mute) {
        mMute = mute;
        if (mPlayer != null) {
            float volume = mute ? 0f : 1f;
            mPlayer.setVolume(volume, volume);
        }
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    public void startFullScreen() {
        if (!mFullScreen) {
            // Only moves the view; DKVideoPlayer's full screen also hides the system bars and
            // reports the player-state change.
            removeView(mContainer);
            ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content)).addView(mContainer, -1, -1);
            mFullScreen = true;
        }
    }

    public void stopFullScreen() {
        if (mFullScreen) {
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
            addView(mContainer, -1, -1);
            mFullScreen = false;
        }
    }

    /** 全屏时退出全屏并返回 true */
    public boolean onBackPressed() {
        if (mFullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }
}
