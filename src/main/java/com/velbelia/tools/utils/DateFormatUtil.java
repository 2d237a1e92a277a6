/*
 * Parses date text by pattern into epoch milliseconds, and formats a remaining duration as hours,
 * minutes and seconds.
 */
package com.velbelia.tools.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatUtil {

    /**
     * 按pattern解析时间字符串, 返回毫秒时间戳; 无法解析时返回0
     */
    public static long formatTimestamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            // Null input or an invalid pattern also gives 0, which cannot be told apart from the
            // epoch itself.
            return 0;
        }
    }

    /**
     * 剩余毫秒数格式化为 "HH:mm:ss"(小时不按天折算)
     */
    public static String formatRemainingTime(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        // Example: 90061000 ms is 90061 s, which gives 25:01:01. Negative input gives 00:00:00.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
