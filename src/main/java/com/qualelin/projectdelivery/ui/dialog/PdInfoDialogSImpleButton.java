/*
 * Wraps PdInfoDialog.Builder to give a single-button prompt. Each setter forwards to the wrapped
 * builder, setListener fills only the OK button, and create returns that builder's dialog.
 */
package com.qualelin.projectdelivery.ui.dialog;

import android.content.Context;
import android.view.View;

/**
 * 只有一个按钮的提示弹窗
 */
public class PdInfoDialogSImpleButton {

    public static class Builder {
        private PdInfoDialog.Builder builder;

        public Builder(Context context) {
            builder = new PdInfoDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setListener(String text, View.OnClickListener listener) {
            // The cancel button is never set here, so it keeps the visibility it has in the
            // layout.
            builder.setOk(text, listener);
            return this;
        }

        public PdInfoDialog create() {
            return builder.create();
        }
    }
}
