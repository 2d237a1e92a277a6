/*
 * Shows a bottom-sheet confirmation for deleting a topic, built through the nested Builder. The
 * Builder constructor creates the dialog, inflates and attaches the layout, looks up its views and
 * makes cancel dismiss the dialog. create() then makes the dialog cancelable and wires the delete
 * button, and show() applies theme-resolved colors and backgrounds before displaying it. Callers
 * need create() before show(), because only create() gives the delete button a click handler.
 */
package com.qualelin.neighborhoodlife.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class NlTopicDeletedConfirmDialog extends NlBaseBottomDialog {
    private static final String TAG = "DeletedConfirm";

    public NlTopicDeletedConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each Builder owns exactly one dialog instance and keeps its views between calls. Calling
     * create() twice returns the same object and installs the delete handler again.
     */
    public static class Builder {
        private Context context;
        private NlTopicDeletedConfirmDialog dialog;
        private View.OnClickListener deleteListener;
        private View layout;
        private LinearLayout llBg;
        private View line;
        private TextView tvTitle;
        private Button btnDelete, btnCancle;

        public Builder(Context context) {
            this.context = context;
               dialog = new NlTopicDeletedConfirmDialog(context, R.style.NlMyBottomDialog);
            layout = ((LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                    inflate(R.layout.nl_dialog_topic_delete_confirm, null, false);
            // The layout is inflated with a null parent, so these params are what make it span the
            // full width and size its height to its content.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            llBg = layout.findViewById(R.id.nl_dialog_delete_confirm_ll);
            line = layout.findViewById(R.id.nl_dialog_topic_delete_confirm_line);
            tvTitle = layout.findViewById(R.id.nl_dialog_topic_delete_confirm_tv);
            btnDelete = layout.findViewById(R.id.nl_dialog_topic_delete_confirm_btn_del);
            btnCancle = layout.findViewById(R.id.nl_dialog_topic_delete_confirm_btn_cancel);
            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        public NlTopicDeletedConfirmDialog create() {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // The handler reads deleteListener at click time, not when it is installed, so
            // setDeleteListener still takes effect if called after create(). With no listener set,
            // a click only dismisses.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                   // Dismissal is requested before the listener runs, so the dialog is already
                   // closing when the caller's action starts.
                   dialog.dismiss();
                    if (deleteListener != null) {
                        deleteListener.onClick(view);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            return dialog;
        }

        public void show() {
          // Theme resources are resolved here at show time rather than in the constructor, so the
          // current theme at display time is the one applied. The cancel button's background is
          // the one fixed drawable that does not pass through NlThemeManager.
          llBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(context,R.drawable.nl_shape_bg_dialog_comments));
          btnCancle.setBackgroundResource(R.drawable.nl_shape_btn_confirm_cancel_night);
          btnCancle.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context,R.color.nl_white)));
          tvTitle.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context,R.color.nl_white)));
          line.setBackgroundResource(NlThemeManager.getCurrentThemeRes(context,R.color.line_confirm));
          dialog.show();
        }

        public Builder setDeleteListener(View.OnClickListener deleteListener) {
            this.deleteListener = deleteListener;
            return this;
        }

        /**
         * Writes straight into the view found in the constructor, so it can be called before or
         * after show().
         */
        public Builder setTitle(String title){
            tvTitle.setText(title);
            return this;
        }

    }
}
