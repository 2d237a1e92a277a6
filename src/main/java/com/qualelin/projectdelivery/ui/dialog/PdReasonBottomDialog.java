/*
 * Builds a bottom dialog with a title, a height-capped vertical list of reason items, and
 * cancel/ok buttons. The Builder constructor creates the dialog and inflates its layout at once,
 * so each setter writes straight into the views. setContents installs the adapter together with
 * the edit-text and list-change listeners. create wires both buttons to close the dialog and then
 * call the caller's listener, and returns the dialog. scrollToBottom needs setContents to have run
 * first, because the adapter only exists after that.
 */
package com.qualelin.projectdelivery.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyListChangeListener;
import com.qualelin.projectdelivery.listener.PdMyOnEditTextChangeListener;
import com.qualelin.projectdelivery.model.PdReasonModel;
import com.qualelin.projectdelivery.ui.adapter.PdReasonAdapter;
import com.qualelin.projectdelivery.ui.view.PdMaxHeightRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class PdReasonBottomDialog extends PdBaseBottomDialog {
    public PdReasonBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 底部弹出
     */
    public static class Builder{
        private final String TAG="ReasonBottomDialog";
        private TextView tvTitle;
        private Button btnCancel,btnOk;
        private PdMaxHeightRecyclerView recyclerView;
        private NestedScrollView scrollView;
        private View layout;
        private Context context;
        private PdReasonBottomDialog dialog;
        private View.OnClickListener reasonCancelListener,reasonOkListener;
        private PdReasonAdapter adapter;

        private ArrayList<PdReasonModel> list;

        public Builder(Context context) {
            this.context=context;
            // The dialog is styled with PdMyBottomDialog; the same layout instance is reused in
            // create().
            dialog=new PdReasonBottomDialog(context, R.style.PdMyBottomDialog);
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout= inflater.inflate(R.layout.pd_dialog_bottom_sign_out, null, false);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            scrollView=(NestedScrollView)layout.findViewById(R.id.sv_dialog_bottom);
            tvTitle=(TextView)layout.findViewById(R.id.btn_dialog_bottom_title);
            btnOk=(Button)layout.findViewById(R.id.btn_dialog_bottom_ok);
            btnCancel=(Button)layout.findViewById(R.id.btn_dialog_bottom_cancel);
            recyclerView=(PdMaxHeightRecyclerView)layout.findViewById(R.id.rv_dialog_bottom);
            // Vertical, non-reversed list, so the last item sits at the bottom.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }

        public Builder setTitle(String content) {
            tvTitle.setText(content);
            // setTitle also forces the title visible, whatever the layout's default visibility.
            tvTitle.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * The text changes immediately, but the listener is only stored. The click handler built
         * in create reads this field at click time, so later calls still take effect.
         */
        public Builder setCancel(String content,View.OnClickListener listener) {
            btnCancel.setText(content);
            reasonCancelListener=listener;
            return this;
        }

        public Builder setOk(String content,View.OnClickListener listener) {
            btnOk.setText(content);
            reasonOkListener=listener;
            return this;
        }

        /**
         * The adapter receives the change listeners, so edits and list changes inside items reach
         * the caller without going through this dialog.
         */
        public Builder setContents(ArrayList<PdReasonModel> list, PdMyOnEditTextChangeListener editTextChangeListener, PdMyListChangeListener listChangeListener) {
            this.list=list;
            adapter = new PdReasonAdapter(context,list,editTextChangeListener,listChangeListener);
            recyclerView.setAdapter(adapter);
            return this;
        }

        public void scrollToBottom(){
            // Requires setContents first; otherwise adapter is null and this throws.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }

        /**
         * Both handlers dismiss first and then call the optional listener, so a null listener
         * simply closes the dialog.
         */
        public PdReasonBottomDialog create() {
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The instrumentation enter/exit calls bracket the whole click body.
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    dialog.dismiss();
                    if (reasonCancelListener != null) {
                        reasonCancelListener.onClick(view);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    dialog.dismiss();
                    if (reasonOkListener != null) {
                        reasonOkListener.onClick(view);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog.setContentView(layout);
            // Back press or an outside tap also closes the dialog, but neither button listener is
            // called in that case.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
