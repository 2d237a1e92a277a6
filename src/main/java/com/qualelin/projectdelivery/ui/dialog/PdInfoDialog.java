/*
 * Builds a two-button prompt. The Builder inflates the layout and finds the title, message and
 * button views up front, each setter writes into those views, and create attaches the layout and
 * makes the dialog non-cancelable, so the back key and outside taps do not close it. The setters
 * may run in any order before create.
 */
package com.qualelin.projectdelivery.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qualelin.projectdelivery.R;

/**
 * 提示弹窗：标题、内容、取消与确定两个按钮（点按钮先关闭弹窗再回调）
 */
public class PdInfoDialog extends Dialog {

    public PdInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private PdInfoDialog dialog;
        private View layout;
        private TextView tvTitle, tvMessage, btnCancel, btnOk;

        public Builder(Context context) {
            dialog = new PdInfoDialog(context, R.style.PdMyBottomDialog);
            layout = LayoutInflater.from(context).inflate(R.layout.pd_dialog_info, null, false);
            tvTitle = layout.findViewById(R.id.tv_dialog_info_title);
            tvMessage = layout.findViewById(R.id.tv_dialog_info_message);
            btnCancel = layout.findViewById(R.id.btn_dialog_info_cancel);
            btnOk = layout.findViewById(R.id.btn_dialog_info_ok);
        }

        public Builder setTitle(String title) {
            tvTitle.setText(title);
            return this;
        }

        public Builder setMessage(String message) {
            tvMessage.setText(message);
            return this;
        }

        public Builder setCancel(String text, View.OnClickListener listener) {
            return button(btnCancel, text, listener);
        }

        public Builder setOk(String text, View.OnClickListener listener) {
            return button(btnOk, text, listener);
        }

        /**
         * Used by both button setters. The button becomes visible with the given text, and a tap
         * dismisses the dialog first and then runs the listener; a null listener simply closes the
         * dialog.
         */
        Builder button(TextView button, String text, final View.OnClickListener listener) {
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            return this;
        }

        public PdInfoDialog create() {
            // The content view is attached only here, so all text and buttons set earlier appear
            // together.
            dialog.setContentView(layout);
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
