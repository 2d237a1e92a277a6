/*
 * Binds a list of strings into label rows through view binding. Every label except the last gets
 * an arrow drawable on its right side, so how a row looks depends on its position as well as its
 * text.
 */
package com.qualelin.module.gethouse.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.gethouse.R;
import com.qualelin.module.gethouse.databinding.ModuleGethouseAdapterLabelBinding;

public class LabelAdapter extends BaseRecyclerViewAdapter<String, ModuleGethouseAdapterLabelBinding, LabelAdapter.ViewHolder> {
    @Override
    protected ModuleGethouseAdapterLabelBinding getViewBinding(ViewGroup parent) {
        return ModuleGethouseAdapterLabelBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleGethouseAdapterLabelBinding viewBinding) {
        return new ViewHolder(viewBinding);
    }

    /**
     * Keeps the binding so onBindViewHolder can reach tvLabel without calling findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ModuleGethouseAdapterLabelBinding viewBinding;

        public ViewHolder(ModuleGethouseAdapterLabelBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.viewBinding.tvLabel.setText(getDatas().get(position));
        // With three labels, positions 0 and 1 get the arrow and position 2 gets none. A single
        // label at position 0 gets none.
        boolean isEnd = position == getItemCount() - 1;
        // The arguments are left, top, right and bottom resource ids, and 0 clears that side. A
        // recycled row that once showed the arrow loses it when rebound at the last position.
        holder.viewBinding.tvLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, isEnd ? 0 : R.drawable.moudle_gethouse_ic_enter, 0);
    }
}
