/*
 * Builds a centered confirm dialog with a title, a content text, and positive and negative
 * buttons. The dialog is four fifths of the screen wide and cannot be dismissed by back or an
 * outside touch. Either button dismisses the dialog and then calls its stored listener, passing
 * the dialog's root view instead of the tapped button. Callers set text and listeners through the
 * setters before showing it.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualelin.module.base.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.HashMap;
import java.util.Map;

public class DefaultDialog extends Dialog implements View.OnClickListener {
    private View mView;
    private TextView mTVTitle;
    private TextView mTVContent;
    private TextView mTVNegative;
    private TextView mTVPositive;
    private ImageView mIvDivider;
    private View.OnClickListener mOnPositiveListener;
    private View.OnClickListener mOnNegativeListener;

    public DefaultDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialogStyle);
        initWidget(context);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        dismiss();
        if (v.getId() == R.id.tvPositive && mOnPositiveListener != null) {
            // The listener receives the root content view, so callers can find other views in the
            // dialog through it.
            mOnPositiveListener.onClick(mView);
        } else if (v.getId() == R.id.tvNegative && mOnNegativeListener != null) {
            mOnNegativeListener.onClick(mView);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void initWidget(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no inflater the method returns early, so no views or window sizing are set up.
        if (inflater == null) {
            return;
        }

        mView = inflater.inflate(R.layout.widget_default_dialog, null, false);
        mTVTitle = mView.findViewById(R.id.tvTitle);
        mTVContent = mView.findViewById(R.id.tvContent);
        mTVNegative = mView.findViewById(R.id.tvNegative);
        mIvDivider = mView.findViewById(R.id.ivDivider);
        mTVPositive = mView.findViewById(R.id.tvPositive);

        mTVNegative.setOnClickListener(this);
        mTVPositive.setOnClickListener(this);

        setContentView(mView);
        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.gravity = Gravity.CENTER;
            // Width is (screen width / 5) * 4 in integer math; for example, 1080px gives 216 * 4 =
            // 864px.
            int width = getDisplayMetrics(context).get("width") / 5;
            params.width = 4 * width;
            dialogWindow.setAttributes(params);
        }
        // Back presses and outside touches do not close the dialog, so it closes only through a
        // button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private Map<String, Integer> getDisplayMetrics(Context context) {
        // The context is cast to Activity, so this dialog must be built with an Activity context.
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
     * This overloads Dialog.setTitle by parameter type: a String argument lands here, and an empty
     * one hides the title view.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mTVTitle.setVisibility(View.GONE);
        } else {
            mTVTitle.setVisibility(View.VISIBLE);
            mTVTitle.setText(title);
        }
    }

    public void setContent(String content) {
        mTVContent.setText(content);
    }

    public TextView getNegative() {
        return mTVNegative;
    }

    public void setNegative(String text, View.OnClickListener listener) {
        // An empty text keeps the label from the layout, and the listener is still replaced.
        if (!TextUtils.isEmpty(text)) {
            mTVNegative.setText(text);
        }
        // Calling this turns on both the negative button and its divider.
        mTVNegative.setVisibility(View.VISIBLE);
        mIvDivider.setVisibility(View.VISIBLE);
        mOnNegativeListener = listener;
    }

    public TextView getPositive() {
        return mTVPositive;
    }

    /**
     * An empty text keeps the layout's label; a null listener makes the button only dismiss.
     */
    public void setPositive(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            mTVPositive.setText(text);
        }
        mOnPositiveListener = listener;
    }
}
