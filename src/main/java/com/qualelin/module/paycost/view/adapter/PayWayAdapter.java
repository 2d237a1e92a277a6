/*
 * Binds a list of PayWay payment options into a RecyclerView, one row per option, showing the
 * option's name, its icon and a check or uncheck mark taken from the base adapter's isItemSelected
 * for that position. The base adapter asks getViewBinding for a freshly inflated row and
 * getViewHolder to wrap it, then onBindViewHolder fills it. Row clicks go to the base adapter's
 * item click listener with the holder's adapter position.
 */
package com.qualelin.module.paycost.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostAdapterPayWayBinding;
import com.qualelin.module.paycost.model.PayWay;

public final class PayWayAdapter extends BaseRecyclerViewAdapter<PayWay, ModulePaycostAdapterPayWayBinding, PayWayAdapter.ViewHolder> {

    @Override
    protected ModulePaycostAdapterPayWayBinding getViewBinding(ViewGroup parent) {
        return ModulePaycostAdapterPayWayBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModulePaycostAdapterPayWayBinding binding) {
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.viewBinding.getRoot().getLayoutParams();
        // Reset to 0 first because a recycled holder keeps the 90 pixels it got while showing a
        // non-last row; with 3 items, positions 0 and 1 end with 90 and position 2 with 0.
        layoutParams.bottomMargin = 0;
        if (position != getItemCount() - 1) {
            layoutParams.bottomMargin = 90;
        }
        holder.viewBinding.getRoot().setLayoutParams(layoutParams);
        PayWay item = getDatas().get(position);
        holder.viewBinding.tvWay.setText(item.getPayTypeName());
        int imgCheckRes = isItemSelected(position) ? R.drawable.module_paycost_invoice_ic_check_dark
                : R.drawable.module_paycost_invoice_ic_uncheck_dark;
        // The payment icon goes on the left and the check mark on the right; the zeros leave top
        // and bottom without a drawable.
        holder.viewBinding.tvWay.setCompoundDrawablesWithIntrinsicBounds(item.getImgRes(), 0, imgCheckRes, 0);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private ModulePaycostAdapterPayWayBinding viewBinding;

        public ViewHolder(ModulePaycostAdapterPayWayBinding binding) {
            super(binding.getRoot());
            viewBinding = binding;
            binding.getRoot().setOnClickListener(v -> {
                if (getOnItemClickListener() != null) {
                    // getAdapterPosition is read when the click happens, not when the holder is
                    // built, so the index follows the holder across rebinds.
                    getOnItemClickListener().onItemClick(binding.getRoot(), getAdapterPosition());
                }
            });
        }

    }

}
