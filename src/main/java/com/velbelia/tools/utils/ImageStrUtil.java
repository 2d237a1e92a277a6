/*
 * Joins image entries into one comma-separated string and splits such a string back into entries.
 */
package com.velbelia.tools.utils;

import android.text.TextUtils;

/**
 * 多张图片地址(或id)与单个字符串之间的转换, 以","分隔
 */
public class ImageStrUtil {

    private static final String SEPARATOR = ",";

    public static String getImageSeparator() {
        return SEPARATOR;
    }

    /**
     * 拼接非空的图片地址
     */
    public static String spliceImageStr(String[] images) {
        StringBuilder sb = new StringBuilder();
        for (String image : images) {
            // Null and empty entries are skipped, and the separator goes only between kept
            // entries. For example, {"a", "", null, "b"} gives "a,b", and no kept entries give an
            // empty string.
            if (!TextUtils.isEmpty(image)) {
                if (sb.length() > 0) {
                    sb.append(SEPARATOR);
                }
                sb.append(image);
            }
        }
        return sb.toString();
    }

    public static String[] splitImageStr(String images) {
        if (TextUtils.isEmpty(images)) {
            return new String[0];
        }
        // String.split drops trailing empty pieces, so "a,b," yields two entries, while "a,,b"
        // keeps an empty middle entry.
        return images.split(SEPARATOR);
    }
}
