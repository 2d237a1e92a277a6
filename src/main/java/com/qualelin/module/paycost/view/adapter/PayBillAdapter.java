/*
 * Lists the charge lines being paid. Each row shows the charge item and its amount in the unit
 * format, with a gap below every row except the last.
 */
package com.qualelin.module.paycost.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostAdapterPayBillBinding;
import com.qualelin.module.paycost.model.DoPayData;

public final class PayBillAdapter extends BaseRecyclerViewAdapter<DoPayData.DoPayDetailData, ModulePaycostAdapterPayBillBinding, PayBillAdapter.ViewHolder> {
    @Override
    protected ModulePaycostAdapterPayBillBinding getViewBinding(ViewGroup parent) {
        return ModulePaycostAdapterPayBillBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModulePaycostAdapterPayBillBinding viewBinding) {
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull PayBillAdapter.ViewHolder holder, int position) {
        RecyclerView.LayoutParams rootParam = (RecyclerView.LayoutParams) holder.viewBinding.getRoot().getLayoutParams();
        // The margin is reset before the check because holders are reused; without the reset, a
        // holder that once showed a middle row would keep its gap when it shows the last row. With
        // 3 items, positions 0 and 1 get 42 pixels and position 2 gets 0.
        rootParam.bottomMargin = 0;
        if (position != getItemCount() - 1) {
            rootParam.bottomMargin = 42;
        }
        holder.viewBinding.getRoot().setLayoutParams(rootParam);
        DoPayData.DoPayDetailData bill = getDatas().get(position);
        holder.viewBinding.tvTitle.setText(bill.getChargeItem());
        // Both branches of the conditional are promoted to double, so an empty amount formats as
        // 0.0 and "19.9" as 19.9. A non-numeric amount makes Double.parseDouble throw
        // NumberFormatException.
        String cost = getContext().getString(R.string.module_paycost_unit_format, TextUtils.isEmpty(bill.getAmount()) ? 0 : Double.parseDouble(bill.getAmount()));
        holder.viewBinding.tvCost.setText(cost);
    }

    /**
     * Keeps the binding so onBindViewHolder can adjust the root's layout params and fill the text
     * views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ModulePaycostAdapterPayBillBinding viewBinding;

        public ViewHolder(@NonNull ModulePaycostAdapterPayBillBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }
}
