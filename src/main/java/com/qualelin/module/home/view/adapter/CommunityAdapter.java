/*
 * Shows community cards on the home page. It implements the BaseRecyclerViewAdapter hooks
 * getViewBinding and getViewHolder to build each row. The base class supplies the data list
 * through getDatas and the click listener through getOnItemClickListener. onBindViewHolder then
 * fills a card from one RespCommunity: a banner, a logo, the name, the slogan and a member line.
 */
package com.qualelin.module.home.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.home.databinding.ModuleHomeAdapterCommunityBinding;
import com.qualelin.module.home.model.bean.RespCommunity;

/**
 * 首页社区文化
 */
public final class CommunityAdapter extends BaseRecyclerViewAdapter<RespCommunity, ModuleHomeAdapterCommunityBinding, CommunityAdapter.ViewHolder> {

    @Override
    protected ModuleHomeAdapterCommunityBinding getViewBinding(ViewGroup parent) {
        return ModuleHomeAdapterCommunityBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleHomeAdapterCommunityBinding binding) {
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RespCommunity community = getDatas().get(position);
        // The banner is center-cropped first and then given 12-pixel rounded corners, so the
        // rounding applies to the cropped frame; listing the transforms the other way round would
        // round the uncropped image.
        Glide.with(getContext())
                .asBitmap()
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(12)))
                .load(community.getBanner())
                .into(holder.ivPicBig);
        Glide.with(getContext()).load(community.getLogo()).into(holder.ivPicSmall);
        holder.tvTitle.setText(community.getName());
        holder.tvSynopsis.setText(community.getSlogan());
        // The text is getTuxedo's value followed by the fixed suffix, e.g. 12 gives 12人已加入.
        holder.tvNum.setText(community.getTuxedo() + "人已加入");
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPicBig;
        private ImageView ivPicSmall;
        private TextView tvTitle;
        private TextView tvSynopsis;
        private TextView tvNum;

        ViewHolder(ModuleHomeAdapterCommunityBinding binding) {
            super(binding.getRoot());
            ivPicBig = binding.ivPicBig;
            ivPicSmall = binding.ivPicSmall;
            tvTitle = binding.tvTitle;
            tvSynopsis = binding.tvSynopsis;
            tvNum = binding.tvNum;
            // One listener serves both the whole card and the go button, so either tap reports the
            // same position. getAdapterPosition is read at click time, so the position stays
            // current after items are inserted or removed.
            View.OnClickListener listener = v -> {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(v, getAdapterPosition());
                }
            };
            binding.itemCommunity.setOnClickListener(listener);
            binding.tvGo.setOnClickListener(listener);
        }
    }
}
