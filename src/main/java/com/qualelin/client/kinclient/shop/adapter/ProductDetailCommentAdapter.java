/*
 * Shows product comments as rows with the commenter's head image, nickname and comment text.
 * setData() keeps the caller's list and redraws. A null list gives zero rows. Images load through
 * GlideUtil with a default head picture as the placeholder.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.shop.productdata.ProductCommentEntity;
import com.velbelia.tools.glide.GlideUtil;

import java.util.List;

/**
 * 详情页横向的评价列表
 */
public class ProductDetailCommentAdapter extends RecyclerView.Adapter<ProductDetailCommentAdapter.ViewHolder> {

    private Context mContext;
    private List<ProductCommentEntity> mData;

    public ProductDetailCommentAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is not copied, so later changes to it show only after another notify call.
     */
    public void setData(List<ProductCommentEntity> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_recycler_item_product_detail_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductCommentEntity entity = mData.get(position);
        // Uses a head-picture drawable as the placeholder instead of the general image placeholder
        // used by the product adapters.
        GlideUtil.loadImage(mContext, entity.getUserHeadUrl(), holder.ivHead, R.drawable.pic_headpic_male);
        holder.tvName.setText(entity.getNickName());
        holder.tvContent.setText(entity.getContent());
    }

    @Override
    public int getItemCount() {
        // Before setData() runs, or when it is given null, the list is empty instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
