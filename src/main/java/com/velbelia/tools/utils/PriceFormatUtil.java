/*
 * Helpers for price and number strings. formatPrice pads or trims zero decimals without rounding.
 * The convert methods parse text and fall back to zero on any failure. encryptPhone masks the
 * middle digits of a value that RegExpUtil accepts as a mobile number.
 */
package com.velbelia.tools.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 价格相关的工具类
 */
public class PriceFormatUtil {

    /**
     * 保留精确数字位数
     */
    public static String formatPrice(String content, int digit) {
        // Null or empty input becomes zero with digit decimals, e.g. digit 2 gives "0.00" and
        // digit 0 gives "0".
        if (TextUtils.isEmpty(content)) {
            String num = "0";
            if (digit > 0) {
                num = num + ".";
                for (int i = 0; i < digit; i++) {
                    num += "0";
                }
            }
            return num;
        }
        String str = "";
        int index = content.indexOf(".");
        if (index != -1) {
            // Each pass drops one character, so charAt(i) is always the last one. Only zeros past
            // index+digit go, and non-zero digits are never cut: "5.00" with digit 0 becomes "5.",
            // and "12.3400" with digit 1 becomes "12.34".
            for (int i = content.length() - 1; i > index + digit && content.charAt(i) == '0'
                    ; i--) {
                content = content.substring(0, content.length() - 1);
            }

            int length = 0;
            String decimals = content.substring(index + 1);
            for (int i = 0; i < decimals.length(); i++) {
                length++;
            }
            // Pads short decimals, e.g. "5.1" with digit 2 becomes "5.10". A negative difference
            // adds nothing.
            for (int i = 0; i < digit - length; i++) {
                content = content + "0";
            }
            // Removes a point left with no decimals, e.g. "5." becomes "5".
            if (content.endsWith(".")) {
                content = content.substring(0, content.length() - 1);
            }
        } else if (digit > 0) {
            content += ".";
            for (int i = 0; i < digit; i++) {
                content += "0";
            }
        }
        str = content;
        return str;
    }

    /**
     * Null or unparsable text is printed and returns 0, so a real 0 cannot be told apart from a
     * failure.
     */
    public static int convertInt(String numStr) {
        try {
            int num = Integer.parseInt(numStr);
            return num;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static float convertFloat(String numStr) {
        try {
            float num = Float.parseFloat(numStr);
            return num;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Starts at zero so that a null or malformed string returns BigDecimal 0 instead of throwing.
     */
    public static BigDecimal convertBigDecimal(String numStr) {
        BigDecimal num = new BigDecimal(0);
        try {
            num = new BigDecimal(numStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    public static String encryptPhone(String phoneNumber) {
        if (RegExpUtil.isMobileNO(phoneNumber)) {
            // Keeps the first three characters and everything from index 7 onward, e.g.
            // "13800001111" becomes "138****1111". Values RegExpUtil rejects come back unchanged.
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        } else {
            return phoneNumber;
        }
    }
}
