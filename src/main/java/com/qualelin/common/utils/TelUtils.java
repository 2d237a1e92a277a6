/*
 * Masks a range of characters in a phone number and checks email format against one precompiled
 * pattern.
 */
package com.qualelin.common.utils;

import java.util.regex.Pattern;

/**
 * 描    述: 电话号码与邮箱的辅助类
 */
public class TelUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * 隐藏部分号码: 第 start 到第 end 位(含, 从0起)换成 *, 如 hidePart("13800000000", 3, 6) = "138****0000"
     */
    public static String hidePart(String tel, int start, int end) {
        if (tel == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(tel);
        // A negative start begins at 0 and the loop stops at the string's end, so
        // hidePart("12345", 3, 9) gives "123**"; if start is past end nothing changes.
        for (int i = Math.max(start, 0); i <= end && i < sb.length(); i++) {
            sb.setCharAt(i, '*');
        }
        return sb.toString();
    }

    /** 是否为邮箱地址 */
    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
