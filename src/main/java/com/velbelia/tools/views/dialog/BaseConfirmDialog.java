/*
 * Shows a confirm dialog with an optional title and message and either one button or a cancel/ok
 * pair. Callers set the text, gravity and button mode through setters before showing, and the show
 * listener then applies that state to the views inflated in onCreate. Each button dismisses the
 * dialog and then reports to the listener: false for cancel, true for ok or the single button.
 */
package com.velbelia.tools.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.qualelin.client.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 确认对话框，标题默认居中，内容默认居左显示，可单按钮或双按钮
 *
 */
public class BaseConfirmDialog extends Dialog{

    private TextView tv_title;
    private TextView tv_info;
    private TextView tv_cancel;
    private TextView tv_ok;
    private TextView tv_single;
    private View v_two;

    /**
     * May be null; the buttons then only dismiss the dialog.
     */
    private OnConfirmClickListener mListener;

    /**
     * These texts are applied at show time; a null title or info hides that view, while null or
     * empty button labels keep the layout's own text.
     */
    private String mTitle;
    private String mInfo;
    private String mCancel;
    private String mOk;

    /**
     * False by default, so a new dialog shows the two-button row.
     */
    private boolean isSingle;
    private int mTitleGravity = Gravity.CENTER;
    private int mInfoGravity = Gravity.LEFT;

    public interface OnConfirmClickListener {
        void onBaseConfirmClick(boolean isOk);
    }

    public BaseConfirmDialog(Context context) {
        super(context, R.style.baseDialogStyle);
    }

    /**
     * Lets a caller pass its own style resource in place of the default one.
     */
    public BaseConfirmDialog(Context context, int res){
        super(context, res);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener l){
        mListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_confirm);
        tv_title = (TextView) findViewById(R.id.tv_confirm_title);
        tv_info = (TextView) findViewById(R.id.tv_confirm_info);
        tv_cancel = (TextView) findViewById(R.id.tv_confirm_cancel);
        tv_ok = (TextView) findViewById(R.id.tv_confirm_ok);
        v_two = findViewById(R.id.id_two);
        tv_single = (TextView) findViewById(R.id.tv_confirm_single);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Dismiss is requested before the callback, so the listener can act knowing the
                // dialog is closing.
                dismiss();
                if (mListener != null) {
                    mListener.onBaseConfirmClick(false);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                if (mListener != null) {
                    mListener.onBaseConfirmClick(true);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tv_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The single button reports true, the same as ok.
                dismiss();
                if (mListener != null) {
                    mListener.onBaseConfirmClick(true);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Only null hides the title; an empty string still shows an empty title view, and
                // the same holds for the info text below.
                if(mTitle == null)
                    tv_title.setVisibility(View.GONE);
                else {
                    tv_title.setVisibility(View.VISIBLE);
                    tv_title.setText(mTitle);
                    tv_title.setGravity(mTitleGravity);
                }

                if(mInfo == null)
                    tv_info.setVisibility(View.GONE);
                else {
                    tv_info.setVisibility(View.VISIBLE);
                    tv_info.setText(mInfo);
                    tv_info.setGravity(mInfoGravity);
                }

                // Single mode hides the whole two-button container v_two and shows tv_single
                // instead.
                if(isSingle){
                    v_two.setVisibility(View.GONE);
                    tv_single.setVisibility(View.VISIBLE);
                    if(mOk != null && !mOk.equals(""))
                        tv_single.setText(mOk);
                } else {
                    v_two.setVisibility(View.VISIBLE);
                    tv_single.setVisibility(View.GONE);
                    // Labels are replaced only when non-empty, so a null or empty value leaves
                    // whatever text the view already holds.
                    if (mCancel != null && !mCancel.equals("")) {
                        tv_cancel.setText(mCancel);
                    }
                    if (mOk != null && !mOk.equals("")) {
                        tv_ok.setText(mOk);
                    }
                }
            }
        });
    }

    public void setConfirmTitle(String title){
        mTitle = title;
    }

    public void setConfirmInfo(String info){
        mInfo = info;
    }

    /**
     * Switches back to two-button mode; either label may be null or empty to keep the view's
     * current text.
     */
    public void setConfirmButton(String cacnel, String ok){
        isSingle = false;
        mCancel = cacnel;
        mOk = ok;
    }

    public void setSingleButton(String ok){
        // Turns on single mode; the label goes to tv_single, and a null or empty value keeps that
        // view's text.
        isSingle = true;
        mOk = ok;
    }

    /**
     * Takes a Gravity value such as Gravity.CENTER; it is applied only when a title is shown.
     */
    public void setTitleGravity(int gravity){
        mTitleGravity = gravity;
    }

    public void setInfoGravity(int gravity){
        mInfoGravity = gravity;
    }
}
