// Stand-in for StatusBarUtil (com.jaeger.library), which no registry serves: colours the status bar through the
// Activity's window and switches its icons between dark (light mode) and light (dark mode).
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    public static void setColor(Activity activity, int color) {
        // Passes an alpha of 0, so the colour is shown as given; the library's setColor instead
        // darkens it with its default translucent black (alpha 112).
        setColorForSwipeBack(activity, color, 0);
    }

    /** alpha：盖在颜色上的黑色的不透明度，0-255 */
    public static void setColorForSwipeBack(Activity activity, int color, int alpha) {
        Window window = barWindow(activity);
        float keep = 1 - alpha / 255f;
        window.setStatusBarColor(Color.rgb((int) (Color.red(color) * keep), (int) (Color.green(color) * keep),
                (int) (Color.blue(color) * keep)));
    }

    /** 内容伸到状态栏下，状态栏是 alpha 的黑色；needOffsetView 不下移（调用处都传 null） */
    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        Window window = barWindow(activity);
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** 由窗口自己画状态栏的底色 */
    private static Window barWindow(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }

    /** 浅色状态栏：深色图标 */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
