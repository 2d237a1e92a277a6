/*
 * Formats epoch milliseconds with a given pattern and picks a greeting from the current hour of
 * the device clock.
 */
package com.qualelin.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描    述: 时间辅助类
 */
public class TimeUtils {

    /** 毫秒数按格式转为日期字符串 */
    public static String millisToStringDate(long millis, String pattern) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; the
        // default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** 按当前时段的问候语 */
    public static String getNowTimeForTip() {
        // Hours are checked in rising order, so 13:59 gives the midday greeting and 18:00 the
        // evening one.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 6) {
            return "夜深了";
        } else if (hour < 12) {
            return "上午好";
        } else if (hour < 14) {
            return "中午好";
        } else if (hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }
}
