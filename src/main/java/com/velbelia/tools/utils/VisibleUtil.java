/*
 * Sets a view to VISIBLE or GONE and does nothing when the view is null.
 */
package com.velbelia.tools.utils;

import android.view.View;

public class VisibleUtil {

    public static void visible(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void gone(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
