/*
 * Binds RespExhibition items into exhibition cards. The base adapter inflates the binding through
 * getViewBinding and wraps it through getViewHolder. onBindViewHolder then sets per-position side
 * margins, a rounded, center-cropped image, the name, an author line and the area. Taps on the
 * card root are forwarded, with the adapter position, to the base adapter's item click listener
 * when one is set.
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
import com.qualelin.module.home.databinding.ModuleHomeAdapterExhibitionBinding;
import com.qualelin.module.home.model.bean.RespExhibition;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public final class ExhibitionAdapter extends BaseRecyclerViewAdapter<RespExhibition, ModuleHomeAdapterExhibitionBinding, ExhibitionAdapter.ViewHolder> {


    @Override
    protected ModuleHomeAdapterExhibitionBinding getViewBinding(ViewGroup parent) {
        return ModuleHomeAdapterExhibitionBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleHomeAdapterExhibitionBinding binding) {
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast assumes the card is a direct child of a RecyclerView, whose layout params carry
        // the margins being changed.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.item.getLayoutParams();
        layoutParams.leftMargin = 0;
        // The first item gets 42 left and 15 right, the last gets 15 left and 42 right, and all
        // others get 15 on both sides. That leaves 30 between neighbours and a wider gap at each
        // end. Every branch writes both sides, so a recycled card never keeps another position's
        // margins. With a single item only the first branch runs, giving 42 and 15.
        if (position == 0) {
            layoutParams.leftMargin = 42;
            layoutParams.rightMargin = 15;
        } else if (position == getDatas().size() - 1) {
            layoutParams.leftMargin = 15;
            layoutParams.rightMargin = 42;
        } else {
            layoutParams.leftMargin = 15;
            layoutParams.rightMargin = 15;
        }
        // Setting the params back is what makes the changed margins take effect, because it
        // requests a new layout.
        holder.item.setLayoutParams(layoutParams);
        RespExhibition respExhibition = getDatas().get(position);
        Glide.with(getContext())
                .asBitmap()
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(12)))
                .load(respExhibition.getImg())
                .into(holder.ivPic);

        holder.tvTitle.setText(respExhibition.getName());
        // For example, a creation name of "A" shows as "作者 | A".
        holder.tvCreateName.setText("作者 | " + respExhibition.getCreationName());
        holder.tvSynopsis.setText(respExhibition.getArea());
    }


    /**
     * Caches the card's views once per holder. It also attaches the one click listener that all
     * later binds of this holder share.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPic;
        private TextView tvTitle;
        private TextView tvSynopsis;
        private ConstraintLayout item;
        private TextView tvCreateName;


        ViewHolder(ModuleHomeAdapterExhibitionBinding binding) {
            super(binding.getRoot());
            ivPic = binding.ivPic;
            tvTitle = binding.tvTitle;
            tvSynopsis = binding.tvSynopsis;
            item = binding.itemExhibition;
            tvCreateName = binding.tvCreateName;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The listener is looked up at click time, so one set after the holders were
                    // built still receives clicks. getAdapterPosition gives the card's current
                    // position in the data.
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(item, getAdapterPosition());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }

    }

}
