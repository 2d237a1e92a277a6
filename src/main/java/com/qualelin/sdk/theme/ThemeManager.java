/*
 * Reads and flips a single stored integer that selects the theme. Both the query and the switch go
 * through isLightTheme, which calls SharedPreUtils.create with the application context before
 * reading.
 */
package com.qualelin.sdk.theme;

import android.app.Application;
import android.content.Context;

import com.qualelin.sdk.data.SharedPreUtils;

/**
 * 描    述: 主题管理, 主题保存在偏好设置 "theme": 1 浅色主题, 0(默认) 深色主题
 */
public class ThemeManager {

    public static final String KEY_THEME = "theme";

    /** 当前是否为浅色主题 */
    public static boolean isLightTheme(Context context) {
        SharedPreUtils.create((Application) context.getApplicationContext());
        return SharedPreUtils.get(KEY_THEME, 0) == 1;
    }

    /** 状态栏、文字是否为浅色, 即当前为深色主题(BaseActivity 取反得到 isLightTheme) */
    public static boolean isLight(Application application) {
        return !isLightTheme(application);
    }

    /** 切换浅色/深色主题 */
    public static void switchTheme(Application application) {
        // Writes the opposite of the current value: a stored 1 becomes 0, and the default 0, or
        // any value other than 1, becomes 1.
        SharedPreUtils.put(KEY_THEME, isLightTheme(application) ? 0 : 1);
    }
}
