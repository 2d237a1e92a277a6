/*
 * Shows each function icon as a RecyclerView cell with its name and an image chosen by theme. The
 * base adapter supplies the data list, the context and the click listener. This class inflates the
 * binding, wraps it in a ViewHolder and binds each IconBean by position.
 */
package com.qualelin.module.home.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.home.databinding.ModuleHomeAdapterAllFunctionsBinding;
import com.qualelin.module.home.model.bean.HomeIconBean;
import com.qualelin.sdk.theme.ThemeManager;

/**
 * 所有功能列表
 */
public final class AllFunctionsAdapter extends BaseRecyclerViewAdapter<HomeIconBean.IconBean, ModuleHomeAdapterAllFunctionsBinding, AllFunctionsAdapter.ViewHolder> {

    @Override
    protected ModuleHomeAdapterAllFunctionsBinding getViewBinding(ViewGroup parent) {
        return ModuleHomeAdapterAllFunctionsBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleHomeAdapterAllFunctionsBinding binding) {
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeIconBean.IconBean icon = getDatas().get(position);
        holder.tvTitle.setText(icon.getIconName());
        // Loads dayImgUrl under a light theme and nightImgUrl otherwise, decoded as a bitmap into
        // the icon view; a recycled holder's new load replaces its earlier one.
        Glide.with(getContext()).asBitmap()
                .load(ThemeManager.isLightTheme(getContext()) ? icon.getDayImgUrl() : icon.getNightImgUrl())
                .into(holder.ivIcon);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvTitle;

        ViewHolder(ModuleHomeAdapterAllFunctionsBinding binding) {
            super(binding.getRoot());
            ivIcon = binding.ivIcon;
            tvTitle = binding.tvTitle;
            // The listener is set once per holder and reads getAdapterPosition at click time, so
            // it reports the current position even after items move. That position can be
            // NO_POSITION (-1) while an update is pending.
            binding.getRoot().setOnClickListener(v -> {
                // Clicks do nothing until a listener has been set on the adapter.
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
