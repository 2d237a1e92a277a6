/*
 * Fills rows of the selection popup with InvoiceBillBean data: company name as title, company tax
 * as subtitle, a default badge and a check or uncheck icon. The base adapter obtains a binding
 * from getViewBinding and a holder from getViewHolder; the holder caches the four child views so
 * onBindViewHolder sets them directly. Selection here comes from each item's own isSelect flag, so
 * changing it means updating the item and rebinding the row.
 */
package com.qualelin.module.paycost.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.home.R;
import com.qualelin.module.paycost.databinding.SelectPopAdapterBinding;
import com.qualelin.module.paycost.model.InvoiceBillBean;

public class SelectPopAdapter extends BaseRecyclerViewAdapter<InvoiceBillBean, SelectPopAdapterBinding,
        SelectPopAdapter.ViewHolder> {

    @Override
    protected SelectPopAdapterBinding getViewBinding(ViewGroup parent) {
        return SelectPopAdapterBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(SelectPopAdapterBinding binding) {
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InvoiceBillBean item = getDatas().get(position);
        holder.tvTitle.setText(item.getCompany());
        holder.tvSubTitle.setText(item.getCompanyTax());
        // Only an isDefault value of exactly 1 shows the badge; any other value hides it with
        // INVISIBLE, which keeps its space so the row layout stays the same.
        if (item.getIsDefault() == 1) {
            holder.tvVerify.setVisibility(View.VISIBLE);
        } else {
            holder.tvVerify.setVisibility(View.INVISIBLE);
        }
        if (item.isSelect()) {
            holder.ivSelect.setImageResource(R.drawable.ic_check_dark);
        } else {
            holder.ivSelect.setImageResource(R.drawable.ic_uncheck_dark);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvSubTitle;
        TextView tvVerify;
        ImageView ivSelect;

        ViewHolder(SelectPopAdapterBinding binding) {
            super(binding.getRoot());
            tvTitle = binding.tvTitle;
            // The subtitle field points at the binding's tvRoomName view, which is where the
            // company tax text ends up.
            tvSubTitle = binding.tvRoomName;
            tvVerify = binding.tvVerify;
            ivSelect = binding.ivSelect;
            binding.getRoot().setOnClickListener(v -> {
                if (getOnItemClickListener() != null) {
                    // The position is read at click time, so it follows the holder after
                    // recycling.
                    getOnItemClickListener().onItemClick(binding.getRoot(), getAdapterPosition());
                }
            });
        }
    }
}
