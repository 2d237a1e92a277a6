/*
 * Checks for an 11-digit number that starts with 1 followed by 3 to 9, so 13812345678 passes and
 * 12812345678 fails.
 */
package com.velbelia.tools.utils;

import java.util.regex.Pattern;

public class RegExpUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为11位手机号
     */
    public static boolean isMobileNO(String mobile) {
        // Null returns false instead of throwing.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
