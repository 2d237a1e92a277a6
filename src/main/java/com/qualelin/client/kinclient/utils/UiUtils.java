/*
 * Converts dp to pixels with the screen density, rounding to nearest: 10 dp at density 1.5 gives
 * 15.
 */
package com.qualelin.client.kinclient.utils;

import android.content.Context;

public class UiUtils {

    public static int dip2px(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
