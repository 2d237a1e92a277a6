// Stand-in for the Taobao update SDK's class (no registry serves the SDK): an APK size for the dialog.
package com.taobao.update.apk.d;

import java.util.Locale;

public class SizeFormatter {
    public static String format(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[i]);
    }
}
