/*
 * A single Robolectric test used as a launch command. It starts the app's launcher activity and
 * follows the screen that opens next. If the mobile system property is set, it also logs in
 * through that screen. For each screen it writes a numbered PNG under target and prints the
 * screen's visible text.
 */
package com.qualelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * 启动命令(README): mvn test -Dtest=StartApp [-Dmobile=13800000000]
 * 启动服务端替身, 打开 LAUNCHER 页面, 打印每个页面上可见的文字并存成 target/screen-N.png;
 * 给了 mobile 时, 像用户一样获取验证码(从服务端替身的短信日志读取)并登录, 直到首页.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Numbers the screenshots screen-1, screen-2 and so on; each test instance starts at 0.
     */
    private int mScreens;

    @Test
    public void start() throws Exception {
        Run.backend();
        // Finds the launcher activity through the package manager instead of naming a class.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        show(Robolectric.buildActivity(type, launcher).setup().get());
        // Lets the launcher's delayed work run for 3 seconds of looper time before the next
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity screen = Run.next();
        show(screen);

        String mobile = System.getProperty("mobile");
        // Stops after the first screens when no mobile property is set or when nothing was opened
        // after the launcher.
        if (mobile == null || screen == null) {
            return;
        }
        show(Run.login(screen, mobile));
    }

    private void show(Activity activity) throws Exception {
        // A missing screen is skipped without using up a screenshot number.
        if (activity == null) {
            return;
        }
        String file = "target/screen-" + (++mScreens) + ".png";
        Run.png(activity, file);
        System.out.println("==== " + activity.getClass().getSimpleName() + " (" + file + ")\n" + Run.texts(activity));
    }
}
