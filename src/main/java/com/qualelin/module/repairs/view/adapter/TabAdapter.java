/*
 * Binds Tab entries into tabs, each made of a title and an underline image, styled by whether the
 * base adapter reports that position as selected. Text colors and line drawables come from static
 * lookups on Tab. Only the unselected text color also depends on the light or dark theme. Tapping
 * a tab forwards its adapter position to the base adapter's item click listener when one is set.
 */
package com.qualelin.module.repairs.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.repairs.databinding.ModuleRepairsAdapterTabBinding;
import com.qualelin.module.repairs.model.Tab;
import com.qualelin.sdk.theme.ThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class TabAdapter
        extends BaseRecyclerViewAdapter<Tab,
        ModuleRepairsAdapterTabBinding,
        TabAdapter.ViewHolder> {

    @Override
    protected ModuleRepairsAdapterTabBinding getViewBinding(ViewGroup parent) {
        return ModuleRepairsAdapterTabBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleRepairsAdapterTabBinding viewBinding) {
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The theme is read on each bind, so tabs bound after a theme switch pick up the new
        // colors.
        boolean isLight = ThemeManager.isLightTheme(getContext());
        Tab tab = getDatas().get(position);
        holder.tvTitle.setText(tab.getTitle());
        // The selected text color is the same in both themes; only the unselected lookup takes the
        // theme flag.
        holder.tvTitle.setTextColor(isItemSelected(position) ?
                getContext().getResources().getColor(Tab.getSelectedTextColor()) :
                getContext().getResources().getColor(Tab.getUnSelectedTextColor(isLight)));
        // Both states set a line resource, so a recycled holder never keeps the selected
        // underline.
        holder.ivLine.setBackgroundResource(isItemSelected(position) ? Tab.getSelectedLine() : Tab.getUnSelectedLine());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are kept from the binding so binding only sets their content.
         */
        private TextView tvTitle;
        private ImageView ivLine;

        public ViewHolder(@NonNull ModuleRepairsAdapterTabBinding itemView) {
            super(itemView.getRoot());
            tvTitle = itemView.tvTitle;
            ivLine = itemView.ivLine;
            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (getOnItemClickListener() != null) {
                        // The position is read at tap time with getAdapterPosition, not captured
                        // when the row is bound.
                        getOnItemClickListener().onItemClick(v, getAdapterPosition());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }
    }




}
