/*
 * Collects unrelated app helpers: suppressing the hidden-API warning dialog through reflection on
 * ActivityThread, reading the version name, comparing dotted version strings segment by segment,
 * and rasterising a Drawable.
 */
package com.velbelia.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AppUtil {

    /**
     * 关闭Android P上调用隐藏API时弹出的提示框
     */
    public static void closeAndroidPDialog() {
        try {
            // Every reflective step sits inside one try, so a missing class, method or field only
            // prints the exception.
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method method = cls.getDeclaredMethod("currentActivityThread");
            method.setAccessible(true);
            Object activityThread = method.invoke(null);
            Field field = cls.getDeclaredField("mHiddenApiWarningShown");
            field.setAccessible(true);
            field.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string signals failure, such as a package lookup error.
            return "";
        }
    }

    /**
     * 比较版本号(如 2.10.1 与 2.9), 前者大返回1, 相等返回0, 前者小返回-1
     */
    public static int compareVersionName(String version1, String version2) {
        String[] v1 = version1 == null ? new String[0] : version1.split("\\.");
        String[] v2 = version2 == null ? new String[0] : version2.split("\\.");
        // Missing segments count as 0, so "1.0" equals "1". For "2.10.1" against "2.9" the second
        // segment decides, 10 > 9, giving 1. A null version has no segments.
        for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
            int n1 = i < v1.length ? PriceFormatUtil.convertInt(v1[i]) : 0;
            int n2 = i < v2.length ? PriceFormatUtil.convertInt(v2[i]) : 0;
            if (n1 != n2) {
                return n1 > n2 ? 1 : -1;
            }
        }
        return 0;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own Bitmap, so recycling the result also affects the
            // drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so each dimension is clamped to at least
        // 1.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
