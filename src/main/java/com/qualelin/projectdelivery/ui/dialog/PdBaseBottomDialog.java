/*
 * Base class for bottom sheets: once the dialog is created, its window sits at the bottom edge,
 * spans the full screen width, and is as tall as its content.
 */
package com.qualelin.projectdelivery.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部弹出的对话框，宽度铺满屏幕
 */
public class PdBaseBottomDialog extends Dialog {

    public PdBaseBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // getWindow can return null, and in that case no position or size is applied.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
