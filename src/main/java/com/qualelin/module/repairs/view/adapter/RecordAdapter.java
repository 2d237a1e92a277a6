/*
 * Binds repair Record entries into list rows showing state, name, creation time and
 * classification, plus a mark text and a function button whose labels come from the record. For
 * status 2, the button's enabled state and style follow the record's own creator flag; for any
 * other status the button is always enabled. A tap on the row goes to the base adapter's item
 * click listener with the adapter position. A tap on the function button hands the Record in that
 * row to the OnFunctionListener set through setOnFunctionListener. Both listeners are optional,
 * and a tap with no listener does nothing.
 */
package com.qualelin.module.repairs.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.repairs.R;
import com.qualelin.module.repairs.databinding.ModuleRepairsAdapterRecordBinding;
import com.qualelin.module.repairs.model.Record;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class RecordAdapter
        extends BaseRecyclerViewAdapter<Record,
        ModuleRepairsAdapterRecordBinding,
        RecordAdapter.ViewHolder> {

    /**
     * Optional; while it is null, function-button taps are ignored.
     */
    private OnFunctionListener mOnFunctionListener;

    public void setOnFunctionListener(OnFunctionListener onFunctionListener) {
        mOnFunctionListener = onFunctionListener;
    }

    @Override
    protected ModuleRepairsAdapterRecordBinding getViewBinding(ViewGroup parent) {
        return ModuleRepairsAdapterRecordBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleRepairsAdapterRecordBinding viewBinding) {
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Record record = getDatas().get(position);
        holder.viewBinding.tvStatus.setText(record.getState());
        holder.viewBinding.tvOrderNum.setText(record.getName());
        holder.viewBinding.tvTime.setText(record.getCreateTime());
        holder.viewBinding.tvQuestion.setText(record.getClassification());

        // Made visible on every bind, so a recycled row never keeps a hidden function area.
        holder.viewBinding.layoutFunction.setVisibility(View.VISIBLE);
        // Each record supplies its own mark and button labels.
        holder.viewBinding.tvMark.setText(record.getMarkRes());
        holder.viewBinding.tvFonction.setText(record.getFunctionRes());

        // Only status 2 depends on the creator flag. For example, status 2 with the flag false
        // gives a disabled, greyed button, while status 2 with the flag true, or any other status,
        // gives the enabled style.
        if (record.getStatus() == 2) {
            //抢单创建人才可评价
            if (record.isIsRepairCreator()) {

                holder.viewBinding.tvFonction.setEnabled(true);
                holder.viewBinding.tvFonction.setTextColor(getContext().getResources().getColor(R.color.module_repairs_record_item_progress));
                holder.viewBinding.tvFonction.setBackgroundResource(R.drawable.module_repairs_record_item_bg_progress);
            } else {
                holder.viewBinding.tvFonction.setEnabled(false);
                holder.viewBinding.tvFonction.setBackgroundResource(R.drawable.module_repairs_record_item_bg_progress_un);
                holder.viewBinding.tvFonction.setTextColor(getContext().getResources().getColor(R.color.module_repairs_record_item_progress_un));
            }

        } else {
            // Every branch sets enabled state, text color and background together. A recycled
            // holder may still carry the disabled style of an earlier status 2 row.
            holder.viewBinding.tvFonction.setEnabled(true);
            holder.viewBinding.tvFonction.setTextColor(getContext().getResources().getColor(R.color.module_repairs_record_item_progress));
            holder.viewBinding.tvFonction.setBackgroundResource(R.drawable.module_repairs_record_item_bg_progress);
        }


    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ModuleRepairsAdapterRecordBinding viewBinding;

        public ViewHolder(@NonNull ModuleRepairsAdapterRecordBinding itemView) {
            super(itemView.getRoot());
            this.viewBinding = itemView;
            // The row listener from the base adapter may be null, so it is checked before the
            // adapter position is forwarded.
            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(v, getAdapterPosition());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });



            // A clickable child consumes its own taps, so pressing the button does not also fire
            // the row click.
            itemView.tvFonction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (mOnFunctionListener != null) {
                        // The record is looked up at tap time from the current position, so the
                        // listener receives the item now shown in that row.
                        mOnFunctionListener.onFunction(getDatas().get(getAdapterPosition()));
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Callback for function-button taps, given the Record shown in the tapped row.
     */
    public interface OnFunctionListener {
        /**
         * 功能点击回调
         *
         * @param record
         */
        void onFunction(Record record);
    }


}
