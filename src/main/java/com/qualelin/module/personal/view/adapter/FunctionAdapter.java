/*
 * Shows a list of Function items in a RecyclerView, each row as an icon and a title, on top of the
 * project's BaseRecyclerViewAdapter. This class supplies the base class's two hooks: one inflates
 * the row binding and the other wraps that binding in a ViewHolder. onBindViewHolder then fills
 * the row from getDatas(). A tap on a row goes to the adapter's item click listener, if one is
 * set.
 */
package com.qualelin.module.personal.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.personal.bean.Function;
import com.qualelin.module.personal.databinding.ModulePersonalAdapterFunctionBinding;

public final class FunctionAdapter extends BaseRecyclerViewAdapter<Function,
        ModulePersonalAdapterFunctionBinding,FunctionAdapter.ViewHolder> {
    @Override
    protected ModulePersonalAdapterFunctionBinding getViewBinding(ViewGroup group) {
        // attachToParent is false because RecyclerView attaches row views itself; the parent is
        // passed only so the row's layout params resolve against it.
        return ModulePersonalAdapterFunctionBinding.inflate(LayoutInflater.from(getContext()),group,false);
    }

    @Override
    protected FunctionAdapter.ViewHolder getViewHolder(ModulePersonalAdapterFunctionBinding viewBinding) {
        return new FunctionAdapter.ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionAdapter.ViewHolder holder, int position) {
        Function function = getDatas().get(position);
        holder.imgIcon.setImageResource(function.getResPic());
        holder.tvSubtitle.setText(function.getTitle());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgIcon;
        private TextView tvSubtitle;

        ViewHolder(@NonNull ModulePersonalAdapterFunctionBinding viewBinding) {
            super(viewBinding.getRoot());
            imgIcon = viewBinding.imgIcon;
            tvSubtitle = viewBinding.tvSubTitle;
            viewBinding.layoutItemParent.setOnClickListener(view -> {
                if (getOnItemClickListener() != null){
                    // The position is read at tap time, so the listener gets the row's current
                    // adapter position, or RecyclerView.NO_POSITION if the row is no longer bound.
                    getOnItemClickListener().onItemClick(view,getAdapterPosition());
                }
            });
        }
    }
}
