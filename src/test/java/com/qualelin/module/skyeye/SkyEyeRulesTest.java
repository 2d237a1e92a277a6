/*
 * Checks two camera rules from one list. An offline camera shows a toast and keeps its controls
 * GONE. The demo entry shows its controls and plays the URL it carries itself.
 */
package com.qualelin.module.skyeye;

import static com.qualelin.Run.child;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class SkyEyeRulesTest {

    /** 离线的摄像头不播放并提示原因; deviceId 为 "test" 的演示画面不取地址, 直接播它自带的 */
    @Test
    public void anOfflineCameraIsRefusedAndTheDemoPlaysItsOwnUrl() throws Exception {
        Run.backend();
        Activity main = Run.login(Run.launch(), "13800000000");
        ((ViewGroup) main.findViewById(com.qualelin.module.home.R.id.layoutFunctions1)).getChildAt(2).performClick();
        RecyclerView list = Run.next().findViewById(R.id.recyclerview);
        // Item views exist only after measure and layout, so lookups by camera name need this
        // first.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View garage = child(list, "地下车库入口");
        garage.findViewById(R.id.playerContainer).performClick();
        // The request for the offline camera is settled before the toast is read.
        Run.settle();
        assertEquals("设备离线，暂时无法播放", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, garage.findViewById(R.id.layoutControl).getVisibility());

        View demo = child(list, "演示画面");
        demo.findViewById(R.id.playerContainer).performClick();
        // No settle here: the demo's controls and URL must already be in place right after the
        // click.
        assertEquals(View.VISIBLE, demo.findViewById(R.id.layoutControl).getVisibility());
        assertTrue(shadowOf(Run.find(demo, android.widget.VideoView.class)).getVideoURIString().endsWith("/live/test.mp4"));
    }
}
