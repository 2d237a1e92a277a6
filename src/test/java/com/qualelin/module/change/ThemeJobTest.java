/*
 * Robolectric end-to-end test of the home-screen theme switch: after login it taps the button on
 * the first tab's fragment twice. After each tap it checks that the choice was stored, that a new
 * MainActivity replaced the destroyed one in the matching theme, and that only one tab page is
 * visible. isLight reads the activity's resolved theme attribute, and resumedMain finds the
 * rebuilt activity through the lifecycle monitor.
 */
package com.qualelin.module.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.qualelin.Run;
import com.qualelin.module.main.view.MainActivity;
import com.qualelin.sdk.theme.ThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeJobTest {

    /** 首页右上角切换日/夜主题: 选择存下来, 主界面按另一主题重建; 再切一次回到原来的主题 */
    @Test
    public void switchingTheThemeIsSavedAndTheMainScreenIsRecreatedInIt() throws Exception {
        Run.backend();
        Activity main = Run.login(Run.launch(), "13800000000");
        // The test starts from whichever theme is stored, so it holds in either starting state.
        boolean light = ThemeManager.isLightTheme(RuntimeEnvironment.getApplication());
        assertEquals(light, isLight(main));
        // The first tap switches to the opposite theme and the second switches back. The fragment
        // tagged "0" is the one whose view holds the switch button.
        for (boolean expected : new boolean[]{!light, light}) {
            ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("0").getView()
                    .findViewById(R.id.ivChangeTheme).performClick();
            Run.settle();
            Activity recreated = resumedMain();
            // The old instance must be replaced by a new one and destroyed.
            assertNotSame(main, recreated);
            assertTrue(main.isDestroyed());
            assertEquals(expected, ThemeManager.isLightTheme(RuntimeEnvironment.getApplication()));
            // The rebuilt activity's theme matches the stored choice.
            assertEquals(expected, isLight(recreated));
            ViewGroup content = recreated.findViewById(R.id.layoutContent);
            int shown = 0;
            for (int i = 0; i < content.getChildCount(); i++) {
                shown += content.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            // Exactly one child of layoutContent may be visible after recreation.
            assertEquals("重建后只显示当前标签页", 1, shown);
            // The next round taps on the rebuilt activity.
            main = recreated;
        }
    }

    private static boolean isLight(Activity activity) {
        TypedValue value = new TypedValue();
        // resolveAttribute follows references; nonzero data means the theme marks itself as light.
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    private static Activity resumedMain() {
        // Returns the first resumed MainActivity; if there is none, it throws an AssertionError,
        // which fails the test.
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (activity instanceof MainActivity) {
                return activity;
            }
        }
        throw new AssertionError("主界面没有重建");
    }
}
