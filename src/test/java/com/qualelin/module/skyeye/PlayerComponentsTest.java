/*
 * Feeds each of six VideoView play states to four player control components and records their
 * visibility as a string of 0s and 1s. Positions in the string follow the components array:
 * prepare view, playback controls, error view, complete view.
 */
package com.qualelin.module.skyeye;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.qualelin.module.skyeye.widget.CustomCompleteView;
import com.qualelin.module.skyeye.widget.CustomErrorView;
import com.qualelin.module.skyeye.widget.CustomVodControlView;
import com.qualelin.module.skyeye.widget.PrepareView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 播放器各组件随播放状态显示或隐藏：准备画面只在未播放/准备中，控制条只在播放/暂停，出错与结束各显示自己的提示
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerComponentsTest {

    @Test
    public void eachComponentShowsOnlyInItsStates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoView videoView = new VideoView(activity);
        IControlComponent[] components = {new PrepareView(activity), new CustomVodControlView(activity),
                new CustomErrorView(activity), new CustomCompleteView(activity)};
        int[] states = {VideoView.STATE_IDLE, VideoView.STATE_PREPARING, VideoView.STATE_PLAYING, VideoView.STATE_PAUSED,
                VideoView.STATE_ERROR, VideoView.STATE_PLAYBACK_COMPLETED};
        // shown[s] pairs with states[s]; e.g. STATE_PAUSED expects 0100, so only the playback
        // control bar is visible.
        String[] shown = {"1000", "1000", "0100", "0100", "0010", "0001"};
        for (int s = 0; s < states.length; s++) {
            StringBuilder visible = new StringBuilder();
            for (IControlComponent component : components) {
                // The same components are reused for every state, so each is attached to the
                // VideoView before its state change.
                component.attach(videoView);
                component.onPlayStateChanged(states[s]);
                // Only VISIBLE counts as shown; INVISIBLE and GONE both record 0.
                visible.append(component.getView().getVisibility() == View.VISIBLE ? '1' : '0');
            }
            assertEquals("state " + states[s], shown[s], visible.toString());
        }
    }
}
