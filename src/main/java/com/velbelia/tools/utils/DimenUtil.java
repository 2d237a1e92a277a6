/*
 * Converts dp to whole pixels with rounding: 3 dp at density 2.625 is 7.875, plus 0.5, truncated
 * to 8.
 */
package com.velbelia.tools.utils;

import android.content.Context;

public class DimenUtil {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
