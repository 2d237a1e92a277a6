/*
 * Shows long toasts by default or short ones on request, and skips a null context or empty text.
 */
package com.velbelia.tools.views;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * Checks for null before getString, which would otherwise throw.
     */
    public static void showToast(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_LONG);
        }
    }

    public static void showToastShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    private static void show(Context context, String msg, int duration) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            // Built from the application context, so the context passed in is not handed to Toast.
            Toast.makeText(context.getApplicationContext(), msg, duration).show();
        }
    }
}
