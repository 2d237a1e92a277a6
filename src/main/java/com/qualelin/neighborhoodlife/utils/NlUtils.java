/*
 * Static helpers for time strings, built on SimpleDateFormat: comparing two times, formatting the
 * current time and converting a time string from one pattern to another. Each call builds its own
 * formatter from the given pattern. Parse failures are printed and turned into a fallback result
 * rather than thrown. A private helper also reads the platform status bar height.
 */
package com.qualelin.neighborhoodlife.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NlUtils {
    private final static String TAG = "Utils";

    private static Integer getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's "status_bar_height" dimension by name; if the lookup finds no
        // resource it returns 0, so 0 stands for unknown height.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * @return 1：time1>time2；2：time1=time2；3：time1<time2 解析出错返回0
     */
    public static int timeCompare(String pattern, String time1, String time2) {
        // Both strings are parsed with the same pattern and compared as epoch milliseconds; e.g.
        // with "HH:mm", time1 "10:30" and time2 "09:15" gives 1.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            Date date = simpleDateFormat.parse(time1);
            Date date2 = simpleDateFormat.parse(time2);
            if (date2.getTime() < date.getTime())
                return 1;
            else if (date2.getTime() == date.getTime())
                return 2;
            else if (date2.getTime() > date.getTime())
                return 3;
        } catch (Exception e) {
            // Any exception, such as an unparsable or null string, falls through to the 0 result.
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 获取当前时间
     */
    public static String getTime(String format){
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        // Reads the system clock at call time and formats it with the device's default time zone.
        Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * 时间转换格式
     */
    public static String reformateTime(String timeStr, String srcFormat, String desFormat) {
        String format = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(srcFormat);
            // Parses with srcFormat, then reuses the variable for a formatter on desFormat; e.g.
            // "14:30" from "HH:mm" to "HHmm" gives "1430".
            Date date = dateFormat.parse(timeStr);
            dateFormat = new SimpleDateFormat(desFormat);
            format = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns "" when parsing or formatting fails.
        return format;
    }

}
