/*
 * Static helpers for Android views and activities: they show and hide the soft keyboard, convert
 * dp to pixels, check whether an activity is gone or the app is debuggable, show a
 * property-certification prompt dialog, convert cent amounts to yuan, and keep two global flags.
 */
package com.qualelin.module.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.qualelin.module.base.widget.DefaultDialog;

/**
 * @Description: 获取公共数据
 */
public class PublicUtils {


    public static void showKeyboard(@NonNull View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            view.requestFocus();
            manager.showSoftInput(view, 0);
        }
    }

    public static void hideKeyboard(@NonNull View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isKeyboardVisible(@NonNull View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28.0, so the result is 28.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static void showCertificate(Context context) {
        DefaultDialog dialog = new DefaultDialog(context);
        dialog.setTitle("温馨提示");
        dialog.setContent("尊敬的业主,您好,完成房产认证,体验更多功能~");
        dialog.setNegative("取消", v -> {
            dialog.dismiss();
        });
        dialog.setPositive("去认证", v -> {
            // Uses the same certificatePage key as routePage(String), so it opens
            // CertificationActivity.
            HomeRouteUtil.routePage(HomeRouteUtil.certificatePage);
            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * Process-wide mutable flags, false until assigned.
     */
    public static boolean gHomeIsShowDialog;
    public static boolean gHomeIsRegisterSource;

    /**
     * Divides by 100 and returns the double's string form, so "1250" gives "12.5" and "100" gives
     * "1.0". Input that cannot be parsed, including null, is caught and returned unchanged.
     */
    public static String formatYuanByFen(String money) {
        String result = money;
        try {
            double yuan = Double.parseDouble(money) / 100;
            result = String.valueOf(yuan);
        } catch (Exception e) {

        }
        return result;
    }

    public static boolean isDebugApp(Context context) {
        boolean debug = false;
        try {
            // Reads the FLAG_DEBUGGABLE bit of the application flags; any exception leaves the
            // result false.
            debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {

        }
        return debug;
    }

    public static boolean isDestroy(Activity mActivity) {
        // isDestroyed() is only called on API 17 (JELLY_BEAN_MR1) and above; on older versions
        // only null and finishing are checked.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }


}
