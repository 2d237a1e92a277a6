/*
 * Shows a list of ImageInfo entries as a RecyclerView of images, with one rounded image view per
 * entry loaded from the entry's URL through GlideUtil. Each item is inflated from one layout and
 * given full-width layout params, and ButterKnife finds its image view when the ViewHolder is
 * built. The list is stored by reference, not copied, so a caller that changes it must also notify
 * the adapter.
 */
package com.qualelin.client.kinclient.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.data.ImageInfo;
import com.velbelia.tools.glide.GlideUtil;
import com.velbelia.tools.views.CustomRoundAngleImageView;

import java.util.List;

public class ProductDetailCompanyAdapter extends RecyclerView.Adapter<ProductDetailCompanyAdapter.ViewHolder> {

    List<ImageInfo> mData;
    Context mContext;
    LayoutInflater mLayoutInflater;

    public ProductDetailCompanyAdapter(Context context, List<ImageInfo> data) {
        mContext = context;
        mData = data;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ProductDetailCompanyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout params declared on the item's root view, so
        // the next two lines set them: full parent width and wrap-content height.
        View itemView = mLayoutInflater.inflate(R.layout.layout_recycler_item_company_qualification_dialog, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        return new ProductDetailCompanyAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductDetailCompanyAdapter.ViewHolder holder, int position) {
        // position runs from 0 to size-1 because getItemCount reports the list size, and the
        // placeholder shows until the image loads.
        GlideUtil.loadImage(mContext, mData.get(position).getUrl(), holder.ivImage, R.drawable.pic_image_placeholder);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so onBindViewHolder is never called and mData.get is never
        // reached.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        CustomRoundAngleImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
