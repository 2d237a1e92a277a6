/*
 * A centered, non-cancelable dialog inflated from a home-module layout with submit and close
 * buttons, cached as one static instance per host context. get() reuses that instance while called
 * with the same context; otherwise it builds a new one and sets the shared
 * PublicUtils.gHomeIsShowDialog flag. Callers chain setSubmitListener and setCloseListener;
 * onClick dismisses the dialog, then forwards the inflated root view to the matching listener.
 */
package com.qualelin.module.home.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.qualelin.module.base.R;
import com.qualelin.module.base.util.PublicUtils;

import java.util.HashMap;
import java.util.Map;

public class DialogBonus extends Dialog implements View.OnClickListener {

    private static DialogBonus mDialogBonus;
    private Context mHostContext;
    private View mView;
    private View.OnClickListener mSubmitListener;
    private View.OnClickListener mCloseListener;

    public static DialogBonus get(Context context) {
        // Contexts are compared by reference, so a different Activity gets a fresh dialog; the
        // flag is set only when one is created.
        if (mDialogBonus == null || mDialogBonus.mHostContext != context) {
            PublicUtils.gHomeIsShowDialog = true;
            mDialogBonus = new DialogBonus(context);
        }
        return mDialogBonus;
    }

    private DialogBonus(Context context) {
        super(context, R.style.DefaultDialogStyle);
        mHostContext = context;
        initWidget(context);
    }

    private void initWidget(Context context) {

        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater, no content view, window size or cancel settings are applied and
        // mView stays null.
        if (vi == null) {
            return;
        }
        mView = vi.inflate(com.qualelin.module.home.R.layout.module_home_dialog_bonus, null, false);
        mView.findViewById(com.qualelin.module.home.R.id.btnSubmit).setOnClickListener(this);
        mView.findViewById(com.qualelin.module.home.R.id.btnClose).setOnClickListener(this);
        setContentView(mView);

        // 修改Dialog的大小与布局参数
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // Width is four fifths of the screen width, dividing first: 1080 / 5 * 4 = 864 pixels.
            lp.width = getDisplayMetrics(context).get("width") / 5 * 4;
            window.setAttributes(lp);
        }
        // With both disabled, the back key and outside taps cannot close the dialog; only the two
        // buttons do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private Map<String, Integer> getDisplayMetrics(Context activity) {
        // The context must be an Activity, since it is cast to one here.
        Window win = ((Activity) activity).getWindow();
        if (win == null) {
            return null;
        }
        Map<String, Integer> map = new HashMap<>();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        map.put("width", dm.widthPixels);
        map.put("height", dm.heightPixels);
        return map;
    }

    public DialogBonus setSubmitListener(View.OnClickListener listener) {
        mSubmitListener = listener;
        return this;
    }

    public DialogBonus setCloseListener(View.OnClickListener listener) {
        mCloseListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens on every click, even when no listener is set for that button.
        dismiss();
        if (v.getId() == com.qualelin.module.home.R.id.btnSubmit && mSubmitListener != null) {
            // Listeners receive the dialog's root view, not the clicked button.
            mSubmitListener.onClick(mView);
        } else if (v.getId() == com.qualelin.module.home.R.id.btnClose) {
            if (mCloseListener != null) {
                mCloseListener.onClick(mView);
            }
        }
    }
}
