/*
 * Small date helpers that create a new SimpleDateFormat on each call and use the default time
 * zone.
 */
package com.velbelia.tools.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 解析 "yyyy-MM-dd HH:mm", 失败返回null
     */
    public static Date parseDateYYYY_MM_DD_HH_MM(String date) {
        try {
            // parse reads only as much text as the pattern needs, so input with trailing seconds
            // still parses. Lenient parsing also rolls out-of-range fields over into the next
            // field.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 时间戳格式化为 "MM-dd"
     */
    public static String formatDateMM_DD(long time) {
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * 取 "yyyy-MM-dd HH:mm..." 中日期之后的部分
     */
    public static String getTime(String dateTime) {
        // Splits at the first space only; text without a space comes back unchanged.
        int index = dateTime.indexOf(' ');
        return index < 0 ? dateTime : dateTime.substring(index + 1);
    }
}
