/*
 * Turns a light/dark pair of hex strings into an opaque color int. The pair is chosen by
 * ThemeManager.isLightTheme on each call, so results follow a theme switch with nothing cached.
 */
package com.qualelin.sdk.theme;

import android.content.Context;
import android.graphics.Color;

/**
 * 描    述: 随主题变化的颜色, 方法名为 浅色主题颜色+深色主题颜色
 */
public class ThemeColors {

    private static int color(Context context, String light, String dark) {
        // Example: getColorFfffff3c414c returns the parsed #ffffff under the light theme and
        // #3c414c under the dark one, which is the stored default.
        return Color.parseColor(ThemeManager.isLightTheme(context) ? light : dark);
    }

    public static int getColor333333ffffff(Context context) {
        return color(context, "#333333", "#ffffff");
    }

    public static int getColor3333333c414c(Context context) {
        return color(context, "#333333", "#3c414c");
    }

    public static int getColorEeeeeeE5e5e5(Context context) {
        return color(context, "#eeeeee", "#e5e5e5");
    }

    public static int getColorFfffff3c414c(Context context) {
        return color(context, "#ffffff", "#3c414c");
    }
}
