/*
 * Hides the soft keyboard for an Activity, using the window token of the focused view or, when
 * nothing has focus, of the decor view.
 */
package com.velbelia.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

    /**
     * 隐藏软键盘
     */
    public static void hide(Context context, Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        // The context argument is used only to obtain the input method service, and a null service
        // is skipped.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
