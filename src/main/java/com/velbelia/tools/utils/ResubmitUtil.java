/*
 * Debounces clicks with one static timestamp shared by both methods. A call inside the window
 * returns true without moving the timestamp, so the window runs from the last accepted click.
 */
package com.velbelia.tools.utils;

/**
 * 限制快速点击,防重复提交
 */

public class ResubmitUtil {

    private static long lastClickTime;


    public static boolean isRepeatClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A gap of zero or less counts as a new click.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isFastClick(long intervalTime) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < intervalTime) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
