/*
 * Renders RespBonus entries as grid cards on top of the shared view-binding base adapter:
 * getViewBinding inflates a card, getViewHolder wraps it, and onBindViewHolder fills it from
 * getDatas(). Cards whose bonus type is 1 show only the picture, while the rest also show a
 * claimed/limit counter and a progress bar. Taps on the claim button go to the base adapter's item
 * click listener along with the card's layout position.
 */
package com.qualelin.module.equity.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.equity.databinding.ModuleEquityItemChoiceBinding;
import com.qualelin.module.equity.model.resp.RespBonus;

public class EquityChoiceAdapter extends BaseRecyclerViewAdapter<RespBonus, ModuleEquityItemChoiceBinding,
        EquityChoiceAdapter.ViewHolder> {

    @Override
    protected ModuleEquityItemChoiceBinding getViewBinding(ViewGroup parent) {
        return ModuleEquityItemChoiceBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleEquityItemChoiceBinding binding) {
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ProgressBar progress;
        private ImageView imgBackground;
        private View layoutNumParent;
        private TextView tvProgress;
        private TextView tvGetBonus;

        public ViewHolder(ModuleEquityItemChoiceBinding itemView) {
            super(itemView.getRoot());
            progress = itemView.progress;
            imgBackground = itemView.imgBackground;
            layoutNumParent = itemView.layoutNumParent;
            tvProgress = itemView.tvProgress;
            tvGetBonus = itemView.tvGetBonus;
            // The listener is looked up at click time, so one set after the holder is created
            // still receives taps, and getLayoutPosition gives the card's current place in the
            // list.
            tvGetBonus.setOnClickListener(v -> {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(v, getLayoutPosition());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RespBonus respBonus = getDatas().get(position);
        if (respBonus.getBonusType() == 1) {
            holder.layoutNumParent.setVisibility(View.GONE);
        } else {
            holder.layoutNumParent.setVisibility(View.VISIBLE);
            holder.tvProgress.setText(
                    TextUtils.concat("已领", String.valueOf(respBonus.getPickNum()), "/", String.valueOf(respBonus.getLimitPerDay()))
            );
            // Progress is a percentage of the daily limit: a limit of 5 with 2 picked gives 100 /
            // 5 = 20.0, times 2 = 40; a limit of 3 with 1 picked gives 33.33, which the int cast
            // truncates to 33.
            double data = (double) 100 / respBonus.getLimitPerDay();
            holder.progress.setProgress((int) (data * respBonus.getPickNum()));
        }
        Glide.with(getContext())
                .load(respBonus.getConfigPic())
                .apply(getSquareRequestOptions())
                .thumbnail(0.5F)
                .into(holder.imgBackground);
    }

    /**
     * Each call builds new options that decode the image at 600 by 600 pixels in RGB_565 and cache
     * both the source data and the resized result on disk.
     */
    private RequestOptions getSquareRequestOptions() {
        return new RequestOptions()
                .override(600, 600)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .format(DecodeFormat.PREFER_RGB_565);
    }

}
