/*
 * Shows strings in a dialog, one text row each, and colors the selected row differently. Data,
 * selection, context and click listener all come from BaseRecyclerViewAdapter; this class only
 * inflates the row binding and binds text and color.
 */
package com.qualelin.module.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.R;
import com.qualelin.module.base.databinding.AdapterItemBinding;

/**
 * 弹窗中的文字列表，选中项高亮
 */
public class BaseItemAdapter extends BaseRecyclerViewAdapter<String, AdapterItemBinding, BaseItemAdapter.ViewHolder> {

    @Override
    protected AdapterItemBinding getViewBinding(ViewGroup parent) {
        return AdapterItemBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(AdapterItemBinding viewBinding) {
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.viewBinding.tvItem.setText(getDatas().get(position));
        // The color follows isItemSelected, so after setSelectPosition the full rebind recolors
        // old and new rows; with the default position 0 the first row starts highlighted.
        holder.viewBinding.tvItem.setTextColor(getContext().getResources().getColor(
                isItemSelected(position) ? R.color.base_item_text_selected : R.color.base_item_text));
    }

    /**
     * item高度(px)
     */
    public int getItemHeight() {
        // Reads the row height in pixels; getContext is set only once the adapter is attached or
        // has created a holder.
        return getContext().getResources().getDimensionPixelSize(R.dimen.base_item_height);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final AdapterItemBinding viewBinding;

        ViewHolder(@NonNull AdapterItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            viewBinding.getRoot().setOnClickListener(v -> {
                if (getOnItemClickListener() != null) {
                    // The position is read at click time, so it follows later inserts and moves,
                    // and it can be -1 while the row is being removed.
                    getOnItemClickListener().onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
