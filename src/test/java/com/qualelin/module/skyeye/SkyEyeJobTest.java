/*
 * Robolectric journey into the camera list opened from the second home function row. It checks
 * that the list holds four cameras, one of which is 地下车库入口, and that another camera name is
 * absent. Clicking a camera loads its live stream address into the player. Mute and full screen
 * are toggled on the player registered under "list" in VideoViewManager. Back leaves full screen
 * without closing the screen, and the test ends on a smart function image page.
 */
package com.qualelin.module.skyeye;

import static com.qualelin.Run.child;
import static com.qualelin.Run.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.qualelin.Run;
import com.qualelin.module.skyeye.view.TempImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class SkyEyeJobTest {

    /** 天使眼: 本项目的摄像头, 点一路取播放地址交给播放器, 静音切换, 全屏与返回; 智能功能图片页 */
    @Test
    public void watchACommunityCamera() throws Exception {
        Run.backend();
        Activity main = Run.login(Run.launch(), "13800000000");
        child(main.findViewById(com.qualelin.module.home.R.id.layoutFunctions1), "天使眼").performClick();
        Activity eyes = Run.next();
        RecyclerView list = layout(eyes.findViewById(R.id.recyclerview));
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(Run.texts(eyes).contains("地下车库入口"));
        // 东门出入口 must not appear in this project's camera list.
        assertFalse(Run.texts(eyes).contains("东门出入口"));

        View camera = child(list, "南门出入口");
        camera.findViewById(R.id.playerContainer).performClick();
        Run.settle();
        // The player places an android.widget.VideoView inside the item, and its URI must end with
        // this camera's live path.
        android.widget.VideoView surface = Run.find(camera, android.widget.VideoView.class);
        assertTrue(shadowOf(surface).getVideoURIString().endsWith("/live/CAM-P1001-01.m3u8"));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.layoutControl).getVisibility());
        ImageView silent = camera.findViewById(R.id.imgSilent);
        silent.performClick();
        // The first tap on the mute icon turns sound on and switches the icon to the ring
        // drawable, so the player starts muted.
        assertFalse(VideoViewManager.instance().get("list").isMute());
        assertEquals(R.drawable.module_skyeye_ic_player_ring, shadowOf(silent.getDrawable()).getCreatedFromResId());
        camera.findViewById(R.id.imgFull).performClick();
        assertTrue(VideoViewManager.instance().get("list").isFullScreen());
        // The first back press only exits full screen, and the activity must stay open.
        eyes.onBackPressed();
        assertFalse(VideoViewManager.instance().get("list").isFullScreen());
        assertFalse(eyes.isFinishing());

        eyes.findViewById(R.id.imgIcon3).performClick();
        Activity image = Run.next();
        assertTrue(image instanceof TempImageActivity);
        assertTrue(Run.texts(image).contains("老人关怀"));
    }
}
