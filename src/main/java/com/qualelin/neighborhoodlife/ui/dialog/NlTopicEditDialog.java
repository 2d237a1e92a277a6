/*
 * Shows a bottom-sheet menu with delete, reply and cancel buttons, built through the nested
 * Builder. The Builder constructor inflates and attaches the layout, finds the three buttons and
 * makes cancel dismiss the dialog. The listener setters store callbacks, and create() hides each
 * of delete and reply that has none, then installs handlers that dismiss before forwarding the
 * click. show() applies theme-resolved colors and backgrounds and displays the dialog, so
 * listeners must be set before create() for button visibility to match them.
 */
package com.qualelin.neighborhoodlife.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class NlTopicEditDialog extends NlBaseBottomDialog {
    public NlTopicEditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private NlTopicEditDialog dialog;
        private View.OnClickListener deleteListener, replyListener;
        private View layout;
        private Button btnDelete, btnReply, btnCancle;

        public Builder(Context context) {
            this.context = context;
            dialog = new NlTopicEditDialog(context, R.style.NlMyBottomDialog);
            layout = ((LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                    inflate(R.layout.nl_dialog_edit, null, false);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            btnDelete = layout.findViewById(R.id.nl_dialog_btn_delete);
            btnReply = layout.findViewById(R.id.nl_dialog_btn_reply);
            btnCancle = layout.findViewById(R.id.nl_dialog_btn_cancle);

            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                 dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }

        public NlTopicEditDialog create() {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // Visibility is decided only once, here. For example, with only setDeleteListener
            // called, reply becomes GONE and gives up its space while delete stays visible. A
            // listener set after create() still fires on click but does not unhide a button
            // already hidden.
            if (replyListener == null) {
                btnReply.setVisibility(View.GONE);
            }

            if (deleteListener == null) {
                btnDelete.setVisibility(View.GONE);
            }
            // The handlers check for null again because a hidden button stays wired, and a setter
            // can store null after create().
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                   dialog.dismiss();
                    if (deleteListener != null) {
                        deleteListener.onClick(view);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            btnReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    dialog.dismiss();
                    if (replyListener != null) {
                        replyListener.onClick(view);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            return dialog;
        }

        public void show() {
            // Only reply and cancel get a theme-resolved text color; delete keeps the color from
            // its layout. All three buttons share the theme-resolved button background.
            btnReply.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context,R.color.nl_white)));
            btnCancle.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context,R.color.nl_white)));
            btnReply.setBackgroundResource(NlThemeManager.getCurrentThemeRes(context, R.drawable.nl_shape_dialog_button_bg));
            btnDelete.setBackgroundResource(NlThemeManager.getCurrentThemeRes(context, R.drawable.nl_shape_dialog_button_bg));
            btnCancle.setBackgroundResource(NlThemeManager.getCurrentThemeRes(context, R.drawable.nl_shape_dialog_button_bg));
            dialog.show();

        }

        /**
         * Returns this so calls chain, e.g. new Builder(ctx).setDeleteListener(l).create().
         * Passing null causes create() to hide the delete button.
         */
        public Builder setDeleteListener(View.OnClickListener deleteListener) {
            this.deleteListener = deleteListener;
            return this;
        }

        public Builder setReplyListener(View.OnClickListener replyListener) {
            this.replyListener = replyListener;
            return this;
        }


    }
}
