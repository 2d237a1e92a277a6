/*
 * Renders the appeal-record tabs as a row of titles, each with an underline. The base adapter's
 * isItemSelected picks the selected or unselected text colour and line resource, and the current
 * light or dark theme chooses between each pair. A tap on a tab goes to the base adapter's item
 * listener with the tab's current position.
 */
package com.qualelin.module.myroom.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.myroom.databinding.ModuleMyroomAdapterAppealTabBinding;
import com.qualelin.module.myroom.model.AppealRecordTab;
import com.qualelin.sdk.theme.ThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Class describe: 申诉记录 Tab适配器
 */
public final class RecordTabAdapter extends BaseRecyclerViewAdapter<AppealRecordTab, ModuleMyroomAdapterAppealTabBinding, RecordTabAdapter.ViewHolder> {


    @Override
    protected ModuleMyroomAdapterAppealTabBinding getViewBinding(ViewGroup parent) {
        return ModuleMyroomAdapterAppealTabBinding.inflate(LayoutInflater.from(getContext()), parent, false);

    }

    @Override
    protected ViewHolder getViewHolder(ModuleMyroomAdapterAppealTabBinding binding) {
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read on each bind, so the colours follow a theme change the next time the rows rebind.
        boolean isLight = ThemeManager.isLightTheme(getContext());
        AppealRecordTab param = getDatas().get(position);
        holder.viewBinding.tvTitle.setText(param.getTitle());
        // AppealRecordTab returns colour resource ids, so they are turned into colour values here.
        // setBackgroundResource in the next line takes the id directly.
        holder.viewBinding.tvTitle.setTextColor(getContext().getResources().getColor(isItemSelected(position) ? AppealRecordTab.getSelectedTextColor(isLight) : AppealRecordTab.getUnSelectedTextColor(isLight)));
        holder.viewBinding.ivLine.setBackgroundResource(isItemSelected(position) ? AppealRecordTab.getSelectedLine(isLight) : AppealRecordTab.getUnSelectedLine(isLight));
    }

    /**
     * <p>Description: 申诉记录 Tab</p>
     */

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ModuleMyroomAdapterAppealTabBinding viewBinding;

        public ViewHolder(ModuleMyroomAdapterAppealTabBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            // Set once per holder rather than on each bind, so getAdapterPosition gives the tab's
            // position at the moment of the click.
            viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(v, getAdapterPosition());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
