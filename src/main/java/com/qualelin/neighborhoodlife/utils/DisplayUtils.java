/*
 * Hides the soft keyboard when a press lands outside the focused text field.
 * hideInputWhenTouchOtherView filters for ACTION_DOWN events, lets taps on excluded views pass,
 * and then hides the keyboard only when the focused view is an EditText that was not touched;
 * isTouchView performs the screen-coordinate hit tests.
 */
package com.qualelin.neighborhoodlife.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

/**
 * 显示相关工具
 */
public class DisplayUtils {

    /**
     * 按下点不在输入框及 excludeViews 内时隐藏软键盘
     *
     * @return 是否隐藏了软键盘（此次触摸被消费）
     */
    public static boolean hideInputWhenTouchOtherView(Activity activity, MotionEvent ev, List<View> excludeViews) {
        // Only the initial press is checked, so moves and releases never hide the keyboard.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Excluded views take priority: a tap on one keeps the keyboard open even when a field has
        // focus.
        if (excludeViews != null) {
            for (View view : excludeViews) {
                if (isTouchView(view, ev)) {
                    return false;
                }
            }
        }
        View focus = activity.getCurrentFocus();
        // If the focused view is not an EditText, or the press is inside it, nothing happens and
        // false is returned.
        if (focus instanceof EditText && !isTouchView(focus, ev)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            // Returns true even when the input manager is unavailable and nothing was hidden.
            return true;
        }
        return false;
    }

    private static boolean isTouchView(View view, MotionEvent ev) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Raw coordinates are screen-based, which matches getLocationOnScreen.
        float x = ev.getRawX();
        float y = ev.getRawY();
        // Bounds are inclusive. For example, a view at (100, 200) sized 50 x 40 contains raw x 150
        // and y 240.
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }
}
