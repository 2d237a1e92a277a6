/*
 * Builds a centered dialog, four fifths of the screen wide, with a title and a single action
 * button. addButton sets that button's label and listener. A tap dismisses the dialog first and
 * then calls the listener with the dialog's root view. Only one button slot exists, so a second
 * addButton call overwrites both the label and the listener from the first.
 */
package com.qualelin.module.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualelin.module.base.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.HashMap;
import java.util.Map;

public class OperationDialog extends Dialog implements View.OnClickListener {
    private View mView;
    private TextView mTVTitle;
    private TextView tvButton1;
    /**
     * Listener for the single button; while it is null, a tap only dismisses.
     */
    private View.OnClickListener mOnButton1Listener;

    public OperationDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialogStyle);
        initWidget(context);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Dismisses before the listener runs, so the listener can show another dialog without this
        // one still on screen.
        dismiss();
        if (v.getId() == R.id.tvButton1) {
            if (mOnButton1Listener != null) {
                mOnButton1Listener.onClick(mView);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void initWidget(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the method returns before any view is set up.
        if (inflater == null) {
            return;
        }

        mView = inflater.inflate(R.layout.widget_operation_dialog, null, false);
        mTVTitle = mView.findViewById(R.id.tvTitle);
        tvButton1 = mView.findViewById(R.id.tvButton1);

        tvButton1.setOnClickListener(this);

        setContentView(mView);
        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.gravity = Gravity.CENTER;
            // Integer math: a 1080px screen gives 1080 / 5 = 216, and 216 * 4 = 864px.
            int width = getDisplayMetrics(context).get("width") / 5;
            params.width = 4 * width;
            dialogWindow.setAttributes(params);
        }
    }

    private Map<String, Integer> getDisplayMetrics(Context context) {
        // The cast means the dialog must be built with an Activity context.
        Window window = ((Activity) context).getWindow();
        Map<String, Integer> map = null;
        if (window != null) {
            map = new HashMap<>();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            map.put("width", metrics.widthPixels);
            map.put("height", metrics.heightPixels);
        }

        return map;
    }


    /**
     * A String argument reaches this overload instead of Dialog.setTitle; an empty title hides the
     * title view.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mTVTitle.setVisibility(View.GONE);
        } else {
            mTVTitle.setVisibility(View.VISIBLE);
            mTVTitle.setText(title);
        }
    }

    public void addButton(String text, View.OnClickListener listener) {
        // The text is set as given, with no empty check, unlike the title.
        tvButton1.setText(text);
        this.mOnButton1Listener = listener;
    }
}
