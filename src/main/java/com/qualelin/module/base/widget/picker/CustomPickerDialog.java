/*
 * Shows a dialog in the default dialog style whose content is one picker layout, inflated and set
 * once from the constructor and kept in mView. A private helper reports the screen size in pixels
 * as a map.
 */
package com.qualelin.module.base.widget.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.qualelin.module.base.R;

import java.util.HashMap;
import java.util.Map;

public class CustomPickerDialog extends Dialog {
    private View mView;
    public CustomPickerDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialogStyle);
        initWidget(context);
    }

    private void initWidget(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater service the dialog gets no content view and mView stays null.
        if (inflater == null) {
            return;
        }
        mView = inflater.inflate(R.layout.layout_dialog_custom_picker, null, false);
        setContentView(mView);

    }

    private Map<String, Integer> getDisplayMetrics(Context context) {
        Map<String, Integer> data = null;
        // The context must be an Activity for this cast; the map is returned only if that Activity
        // has a window, otherwise null.
        Window window = ((Activity) context).getWindow();
        if (window != null) {
            data = new HashMap<>();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            data.put("width", dm.widthPixels);
            data.put("height", dm.heightPixels);
        }
        return data;
    }
}
