/*
 * Binds a list of Progress entries into rows of a progress timeline. Each row shows a status icon,
 * a title, a time, explanation text and an evaluation button, with a connector line under every
 * row except the last. The row that the base adapter reports as selected gets a larger icon, whose
 * drawable depends on whether its status is 3. The flag passed to setRepairCreator enables or
 * disables the evaluation button on every row and styles it to match. It is read only during
 * binding, so rows already on screen change only when they are bound again. Taps on the evaluation
 * button go to the base adapter's item click listener with the row's adapter position.
 */
package com.qualelin.module.repairs.view.adapter;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.repairs.R;
import com.qualelin.module.repairs.databinding.ModuleRepairsAdapterDetailProgressBinding;
import com.qualelin.module.repairs.model.Progress;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ProgressAdapter
        extends BaseRecyclerViewAdapter<Progress,
        ModuleRepairsAdapterDetailProgressBinding,
        ProgressAdapter.ViewHolder> {

    /**
     * Icon side lengths are assigned straight to layout params, so they are raw pixels, not dp: 60
     * for the selected row and 48 for every other row.
     */
    private static final int DEFAULT_SIZE = 48;
    private static final int SELECTED_SIZE = 60;

    /**
     * Shared by every row and false until setRepairCreator is called. While false, every
     * evaluation button is disabled and greyed.
     */
    private boolean isRepairCreator = false;

    public void setRepairCreator(boolean repairCreator) {
        this.isRepairCreator = repairCreator;
    }

    @Override
    protected ModuleRepairsAdapterDetailProgressBinding getViewBinding(ViewGroup parent) {
        return ModuleRepairsAdapterDetailProgressBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleRepairsAdapterDetailProgressBinding viewBinding) {
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Progress progress = getDatas().get(position);

        // Size and icon start at their defaults and are overwritten only for the selected row. A
        // recycled holder may still carry the larger size from an earlier bind, so the defaults
        // must be set first.
        ViewGroup.LayoutParams lp = holder.viewBinding.ivProgress.getLayoutParams();
        lp.width = DEFAULT_SIZE;
        lp.height = DEFAULT_SIZE;

        int res = R.drawable.module_repairs_ic_detail_progress_0;
        if (isItemSelected(position)) {
            lp.width = SELECTED_SIZE;
            lp.height = SELECTED_SIZE;
            // For the selected row only, status 3 picks one drawable and any other status the
            // other. For example, a selected row with status 1 gets the _1 icon at 60x60.
            res = progress.getStatus() == 3 ?
                    R.drawable.module_repairs_ic_detail_progress_2 :
                    R.drawable.module_repairs_ic_detail_progress_1;
        }

        // Visibility depends only on status 3, not on selection. The enabled state, style and
        // label below are still set when the button is GONE.
        holder.viewBinding.tvGoEvaluation.setVisibility(progress.getStatus() == 3 ? View.VISIBLE : View.GONE);
        //抢单为创建人才可评价
        if (isRepairCreator) {
            holder.viewBinding.tvGoEvaluation.setEnabled(true);
            holder.viewBinding.tvGoEvaluation.setTextColor(getContext().getResources().getColor(R.color.module_repairs_record_item_progress));
            holder.viewBinding.tvGoEvaluation.setBackgroundResource(R.drawable.module_repairs_record_item_bg_progress);
        } else {
            holder.viewBinding.tvGoEvaluation.setEnabled(false);
            holder.viewBinding.tvGoEvaluation.setBackgroundResource(R.drawable.module_repairs_record_item_bg_progress_un);
            holder.viewBinding.tvGoEvaluation.setTextColor(getContext().getResources().getColor(R.color.module_repairs_record_item_progress_un));
        }

        // The label shows whether an evaluation already exists. Both labels keep the enabled state
        // chosen above.
        if (progress.isEvaluation()) {
            holder.viewBinding.tvGoEvaluation.setText("查看评价");
        } else {
            holder.viewBinding.tvGoEvaluation.setText("去评价");
        }
        // The params are applied after the selection branch, so width and height change together.
        holder.viewBinding.ivProgress.setLayoutParams(lp);
        holder.viewBinding.ivProgress.setBackgroundResource(res);
        holder.viewBinding.tvTitle.setText(progress.getTitle());
        holder.viewBinding.tvTime.setText(progress.getTime());
        // LinkMovementMethod lets clickable spans inside the explanation text respond to taps.
        holder.viewBinding.tvExplain.setMovementMethod(LinkMovementMethod.getInstance());
        // Falls back to the phone data when explain is null or empty. For example, explain "" with
        // phone data set shows the phone data.
        CharSequence explain = TextUtils.isEmpty(progress.getExplain()) ? progress.getPhoneData() : progress.getExplain();

        holder.viewBinding.tvExplain.setText(explain);

        // INVISIBLE rather than GONE keeps the last row the same height as the others. With 4
        // items, only position 3 hides its line.
        holder.viewBinding.layoutLine.getRoot().setVisibility(position == getDatas().size() - 1 ? View.INVISIBLE : View.VISIBLE);

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ModuleRepairsAdapterDetailProgressBinding viewBinding;

        public ViewHolder(@NonNull ModuleRepairsAdapterDetailProgressBinding itemView) {
            super(itemView.getRoot());
            this.viewBinding = itemView;
            // getAdapterPosition is read at tap time rather than captured at bind, so the position
            // still matches the row after items move.
            viewBinding.tvGoEvaluation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    getOnItemClickListener().onItemClick(v, getAdapterPosition());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }


}
