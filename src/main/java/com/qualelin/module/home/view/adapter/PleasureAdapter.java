/*
 * Binds RespActivityBean items into numbered activity rows. Each row shows a title, a second
 * title, a sign-up count, its 1-based position as a tag, and an apply button. The button's text,
 * enabled state, background and text color follow isOver. The row and the button both report
 * clicks, with the same adapter position, to the base adapter's item click listener, so the
 * listener tells them apart by the view it receives.
 */
package com.qualelin.module.home.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.home.R;
import com.qualelin.module.home.databinding.ModuleHomeAdapterPleasureBinding;
import com.qualelin.module.home.model.bean.RespActivityBean;

public final class PleasureAdapter extends BaseRecyclerViewAdapter<RespActivityBean, ModuleHomeAdapterPleasureBinding, PleasureAdapter.ViewHolder> {


    @Override
    protected ModuleHomeAdapterPleasureBinding getViewBinding(ViewGroup parent) {
        return ModuleHomeAdapterPleasureBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleHomeAdapterPleasureBinding binding) {
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every row gets 42 on both sides. This is set again on each bind, so recycled rows never
        // carry other margins.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.item.getLayoutParams();
        layoutParams.leftMargin = 42;
        layoutParams.rightMargin = 42;
        holder.item.setLayoutParams(layoutParams);

        RespActivityBean respExhibition = getDatas().get(position);

        holder.tvTitle.setText(respExhibition.getTitle());
        holder.tvSynopsis.setText(respExhibition.getSecondTitle());
        // For example, alreadyPeople 8 gives "已报名8人".
        holder.tvNum.setText("已报名" + respExhibition.getAlreadyPeople() + "人");
        // The tag comes from list order, not from the bean: position 0 shows "1", position 4 shows
        // "5".
        holder.tvTag.setText(String.valueOf(position + 1));
        holder.tvApply.setText(respExhibition.getApplyTimeStatus());
        // A finished activity's button is disabled, so taps on it no longer fire its listener.
        // Taps on the rest of the row still do.
        holder.tvApply.setEnabled(!respExhibition.isOver());

        // Both branches set the background and the text color. A recycled row therefore never
        // keeps the look of the other state: finished rows get #CCCCCC and open rows get #D7AA7A.
        if(respExhibition.isOver()){
            holder.tvApply.setBackgroundResource(R.drawable.module_home_bg_exhibition_detail_0);
            holder.tvApply.setTextColor(Color.parseColor("#CCCCCC"));
        }else {
            holder.tvApply.setBackgroundResource(R.drawable.module_home_bg_exhibition_detail);
            holder.tvApply.setTextColor(Color.parseColor("#D7AA7A"));

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvTag;
        private TextView tvSynopsis;
        private TextView tvNum;
        private ConstraintLayout item;
        private TextView tvApply;

        /**
         * Both listeners are attached once per holder. They read the listener and
         * getAdapterPosition at click time, so they follow later rebinds.
         */
        ViewHolder(ModuleHomeAdapterPleasureBinding binding) {
            super(binding.getRoot());
            tvTitle = binding.tvTitle;
            tvTag = binding.tvTag;
            tvSynopsis = binding.tvSynopsis;
            tvNum = binding.tvNum;
            item = binding.itemPleasure;
            tvApply = binding.tvApply;
            tvApply.setOnClickListener(v -> {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(v, getAdapterPosition());
                }
            });
            item.setOnClickListener(v -> {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(v, getAdapterPosition());
                }
            });

        }

    }
}
