/*
 * Binds RespJournal items into journal cards. Each card shows a center-cropped image with 18 px
 * rounded corners, the name as title and the subheading as synopsis. Views are created through the
 * base adapter's getViewBinding and getViewHolder hooks. Taps on the card root are forwarded, with
 * the adapter position, to the base adapter's item click listener when one is set.
 */
package com.qualelin.module.home.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.home.databinding.ModuleHomeAdapterPeriodicalBinding;
import com.qualelin.module.home.model.bean.RespJournal;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public final class PeriodicalAdapter extends BaseRecyclerViewAdapter<RespJournal, ModuleHomeAdapterPeriodicalBinding, PeriodicalAdapter.ViewHolder> {

    @Override
    protected ModuleHomeAdapterPeriodicalBinding getViewBinding(ViewGroup parent) {
        return ModuleHomeAdapterPeriodicalBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleHomeAdapterPeriodicalBinding binding) {
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RespJournal respAbout = getDatas().get(position);

        // The image loads asynchronously. Glide's into() on the same view replaces the request
        // from an earlier bind, so a recycled card settles on this item's image.
        Glide.with(getContext())
                .asBitmap()
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(18)))
                .load(respAbout.getImg())
                .into(holder.ivPic);

        holder.tvTitle.setText(respAbout.getName());
        holder.tvSynopsis.setText(respAbout.getSubheading());
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPic;
        private TextView tvTitle;
        private TextView tvSynopsis;

        /**
         * Keeps only the three views that onBindViewHolder writes. The root layout stays a local
         * because the click listener is its only user.
         */
        ViewHolder(ModuleHomeAdapterPeriodicalBinding binding) {
            super(binding.getRoot());
            ivPic = binding.ivPic;
            tvTitle = binding.tvTitle;
            tvSynopsis = binding.tvSynopsis;
            ConstraintLayout item = binding.itemPeriodical;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The listener is read when the tap happens, so one set after the holders were
                    // created still receives clicks.
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(item, getAdapterPosition());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

}
