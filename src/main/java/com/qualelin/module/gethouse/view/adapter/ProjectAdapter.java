/*
 * Lists CityProjectListResParams items as plain text rows, each showing the item's value, and
 * reports taps through the base adapter's item click listener. The click handler is attached once,
 * when a holder is created, and the row position is read only when a tap happens, so rebinding
 * never touches the listener.
 */
package com.qualelin.module.gethouse.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.gethouse.databinding.ModuleGethouseAdapterCityNameBinding;
import com.qualelin.module.gethouse.model.CityProjectListResParams;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Rows are inflated from the same binding class the city name layout uses.
 */
public class ProjectAdapter extends BaseRecyclerViewAdapter<CityProjectListResParams, ModuleGethouseAdapterCityNameBinding, ProjectAdapter.ViewHolder> {
    @Override
    protected ModuleGethouseAdapterCityNameBinding getViewBinding(ViewGroup parent) {
        return ModuleGethouseAdapterCityNameBinding.inflate(LayoutInflater.from(getContext()),parent,false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleGethouseAdapterCityNameBinding viewBinding) {
        return new ViewHolder(viewBinding);
    }

    /**
     * Not static, so the click handler can reach the enclosing adapter's getOnItemClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ModuleGethouseAdapterCityNameBinding viewBinding;
        public ViewHolder(ModuleGethouseAdapterCityNameBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The NBSActionInstrumentation enter and exit hooks bracket the handler body.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The listener is looked up on every click, so one set after holders exist
                    // still receives taps. With none set, the tap is ignored.
                    if (getOnItemClickListener() != null) {
                        // getAdapterPosition gives the row's current position rather than the one
                        // it was first bound at, so a recycled holder reports the item it shows
                        // now.
                        getOnItemClickListener().onItemClick(v, getAdapterPosition());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.viewBinding.tvCityName.setText(getDatas().get(position).getValue());
    }
}
