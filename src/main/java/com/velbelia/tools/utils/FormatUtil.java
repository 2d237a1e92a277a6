/*
 * Does decimal arithmetic on floats by going through their shortest decimal text.
 */
package com.velbelia.tools.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FormatUtil {

    /**
     * 精确相乘(避免float误差)
     */
    public static BigDecimal multiply(float value, int num) {
        // String.valueOf(0.1f) is "0.1", so 0.1f times 3 gives exactly 0.3 rather than carrying
        // the float's binary error.
        return new BigDecimal(String.valueOf(value)).multiply(BigDecimal.valueOf(num));
    }

    /**
     * 保留两位小数(四舍五入)
     */
    public static String floatFormatTwo(float value) {
        // Example: 2.345f becomes 2.35 with HALF_UP. toPlainString keeps large values out of
        // exponent notation.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
