/*
 * Bottom sheet dialog that hides the soft keyboard before it closes: dismiss first asks the input
 * method service to hide the keyboard tied to the window's focused view, then lets the base dialog
 * dismiss.
 */
package com.qualelin.module.home.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CommentBottomDialog extends BottomSheetDialog {
    public CommentBottomDialog(@NonNull Context context) {
        super(context);
    }

    public CommentBottomDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected CommentBottomDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {

        super.show();
    }

    @Override
    public void dismiss() {

        // Runs before super.dismiss so the keyboard is hidden while the window still holds its
        // focused view and token.
        hideKeyBoard();
        super.dismiss();
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = null;
        if (getWindow() != null) {
            v = getWindow().getCurrentFocus();
        }
        // Does nothing when the window, its focused view or the input method service is missing;
        // HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly showing.
        if (v != null) {
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
