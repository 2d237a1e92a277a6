/*
 * Shows each FunctionTab as one TextView with an icon drawn above its title, where the icon and
 * the text colour depend on whether isItemSelected reports the position as selected. The base
 * adapter gets each row from getViewBinding, which inflates the binding, and from getViewHolder,
 * which wraps it. onBindViewHolder then reads the item for the position from getDatas(). A tap on
 * the text is passed to the base adapter's item click listener, together with the holder's adapter
 * position.
 */
package com.qualelin.module.main.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.main.bean.FunctionTab;
import com.qualelin.module.main.databinding.ModuleMainAdapterFonctionTabBinding;

public final class FunctionTabAdapter extends BaseRecyclerViewAdapter<FunctionTab
        , ModuleMainAdapterFonctionTabBinding, FunctionTabAdapter.ViewHolder> {

    @Override
    protected ModuleMainAdapterFonctionTabBinding getViewBinding(ViewGroup parent) {
        return ModuleMainAdapterFonctionTabBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleMainAdapterFonctionTabBinding binding) {
        return new ViewHolder(binding);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tvFunctionTab;

        ViewHolder(ModuleMainAdapterFonctionTabBinding binding){
            super(binding.getRoot());
            this.tvFunctionTab = binding.tvFunctionTab;
            // The listener is attached once, when the holder is created. The position is read at
            // the moment of the click through getAdapterPosition, so a recycled holder reports the
            // item it currently shows. Until a listener is set, taps do nothing.
            this.tvFunctionTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnItemClickListener() != null){
                        getOnItemClickListener().onItemClick(tvFunctionTab, getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(FunctionTabAdapter.ViewHolder holder, int position) {
        FunctionTab functionTab = getDatas().get(position);
        Drawable drawable = ContextCompat.getDrawable(getContext(), isItemSelected(position)
                ? functionTab.getResIconSelected() : functionTab.getResIconUnSelected());
        if (drawable != null){
            // setCompoundDrawables draws the drawable at its own bounds, which is why they are set
            // first. Without them the icon would have zero size; here it gets a 72 by 72 pixel
            // square.
            drawable.setBounds(0, 0, 72, 72);
            holder.tvFunctionTab.setCompoundDrawables(null, drawable, null, null);
        }
        holder.tvFunctionTab.setText(functionTab.getTitle());
        // The item supplies colour resource ids, not colour values, and Resources.getColor
        // resolves them. The same selected test that picks the icon also picks the colour.
        holder.tvFunctionTab.setTextColor(getContext().getResources()
                .getColor(isItemSelected(position) ? functionTab.getTitleColorSelected()
                        : functionTab.getTitleColorUnSelected()));
    }
}
