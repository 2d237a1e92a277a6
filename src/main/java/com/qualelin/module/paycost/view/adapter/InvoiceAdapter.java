/*
 * Lists invoices on the module's BaseRecyclerViewAdapter. getViewBinding inflates each row's
 * binding and getViewHolder wraps that binding in a holder. Each row shows the invoice content,
 * the client and the cost formatted with the unit-format string.
 */
package com.qualelin.module.paycost.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostAdapterInvoiceBinding;
import com.qualelin.module.paycost.model.Invoice;

public final class InvoiceAdapter extends BaseRecyclerViewAdapter<Invoice, ModulePaycostAdapterInvoiceBinding, InvoiceAdapter.ViewHolder> {

    @Override
    protected ModulePaycostAdapterInvoiceBinding getViewBinding(ViewGroup parent) {
        return ModulePaycostAdapterInvoiceBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModulePaycostAdapterInvoiceBinding viewBinding) {
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceAdapter.ViewHolder holder, int position) {
        Invoice invoice = getDatas().get(position);
        holder.viewBinding.tvContent.setText(invoice.getContent());
        holder.viewBinding.tvClient.setText(invoice.getClient());
        String cost = getContext().getString(R.string.module_paycost_unit_format, invoice.getCost());
        holder.viewBinding.tvCost.setText(cost);
        // Only the last row hides its divider; with 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        holder.viewBinding.ivDiv.setVisibility(position == (getItemCount() - 1) ? View.GONE : View.VISIBLE);
    }

    /**
     * Keeps the whole binding, so onBindViewHolder reaches each view through its generated field.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ModulePaycostAdapterInvoiceBinding viewBinding;

        public ViewHolder(@NonNull ModulePaycostAdapterInvoiceBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }

}
