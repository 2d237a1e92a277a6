/*
 * Shows a single-choice list of sign-out reasons, where each row's selected state is the type flag
 * on its PdReasonModel rather than anything held in the views. Tapping a row clears the flag on
 * every model, sets it on the tapped one and rebinds the whole list, and binding then reports the
 * choice outward. A selected row named "其他" reveals an EditText whose typed text goes to the
 * edit-text listener through the shared watcher. Any other selected row sends its own name to that
 * listener directly. The list-change listener is called each time the "其他" row is bound as
 * selected.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyListChangeListener;
import com.qualelin.projectdelivery.listener.PdMyOnEditTextChangeListener;
import com.qualelin.projectdelivery.model.PdReasonModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * @description: 驻场交底签到退场原因列表适配器
 */

public class PdReasonAdapter extends RecyclerView.Adapter {
    private final String TAG = "ReasonAdapter";

    private Context context;
    private ArrayList<PdReasonModel> list;
    private PdMyOnEditTextChangeListener listener;
    private PdMyListChangeListener listChangeListener;

    /**
     * The list is kept by reference, so clicks change the caller's own models and the caller can
     * read the selection from them.
     */
    public PdReasonAdapter(Context context, ArrayList<PdReasonModel> list, PdMyOnEditTextChangeListener listener, PdMyListChangeListener listChangeListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.listChangeListener = listChangeListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view  = LayoutInflater.from(context).inflate(R.layout.pd_item_siteopening_sign_out, viewGroup, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyHolder holder = (MyHolder) viewHolder;
        holder.tvTitle.setText(list.get(position).getName());
        // Selection comes from the model's type flag, and at most one row holds it after a click
        // because the click handler first clears every other row.
        if (list.get(position).isType()) {
            holder.ivSelected.setImageDrawable(context.getResources().getDrawable(R.drawable.pd_icon_selected_night));
            // The "其他" row empties its box and attaches the watcher so typed text becomes the
            // reason; the box is emptied on every bind, so a rebind drops text typed earlier.
            if (list.get(position).getName().equals("其他")) {
                holder.etContent.setText("");
                holder.etContent.setVisibility(View.VISIBLE);
                holder.etContent.addTextChangedListener(watcher);
                listChangeListener.myListChangeListener();
            } else {
                // A fixed reason is reported by name, and the watcher is detached before the box
                // is emptied so that setText("") is not forwarded to the listener as typed text.
                listener.myOnEditTextChangeListener(list.get(position).getName());
                holder.etContent.removeTextChangedListener(watcher);
                holder.etContent.setText("");
                holder.etContent.setVisibility(View.GONE);
            }
        } else {
            holder.ivSelected.setImageDrawable(context.getResources().getDrawable(R.drawable.pd_icon_selected_normal));
            // Unselected rows also detach the watcher and hide the box, because a recycled holder
            // may still carry the state of a row that was selected before.
            holder.etContent.removeTextChangedListener(watcher);
            holder.etContent.setText("");
            holder.etContent.setVisibility(View.GONE);

        }
        // position is captured at bind time; notifyDataSetChanged rebinds every row, so each row's
        // click handler is rebuilt with its current position.
        holder.rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                for (PdReasonModel model : list) {
                    model.setType(false);
                }
                list.get(position).setType(true);
                notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * A single watcher instance is shared by every holder, and it forwards trimmed text, so "  abc
     * " reaches the listener as "abc".
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            listener.myOnEditTextChangeListener(editable.toString().trim());
        }
    };

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, looked up once for each inflated item layout.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlBg;
        private TextView tvTitle;
        private EditText etContent;
        private ImageView ivSelected;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            rlBg = itemView.findViewById(R.id.rl_item_siteopening_sign_out);
            tvTitle = itemView.findViewById(R.id.tv_item_siteopening_sign_out);
            ivSelected = itemView.findViewById(R.id.iv_item_siteopening_sign_out);
            etContent = itemView.findViewById(R.id.et_item_siteopening_sign_out);
        }
    }
}
