/*
 * Shows a list of product comments as RecyclerView rows, each with an optional image grid, the
 * commenter's avatar and name, a star rating, the date part of the creation time, the spec and the
 * text. Callers hand in the list through setData; onCreateViewHolder inflates one layout, and
 * onBindViewHolder reads every field from the entry at the row's position. Tapping a grid picture
 * opens a larger-image view over all of that comment's pictures, starting at the tapped index.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.image.ViewLargerImageHelper;
import com.qualelin.client.kinclient.shop.productdata.ProductCommentEntity;
import com.qualelin.client.kinclient.views.gridlayout.NineGridImageLayout;
import com.qualelin.client.kinclient.views.gridlayout.OnItemPictureClickListener;
import com.velbelia.tools.glide.GlideUtil;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.views.circleimageview.CircularImageView;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class ProductCommentNewAdapter extends RecyclerView.Adapter<ProductCommentNewAdapter.ViewHolder> {

    Context mContext;

    List<ProductCommentEntity> mData;

    public ProductCommentNewAdapter(Context context) {
        this.mContext = context;
    }

    public List<ProductCommentEntity> getData() {
        return mData;
    }

    /**
     * Swaps the list reference only; there is no notify call here, so rows change when the caller
     * triggers a refresh.
     */
    public void setData(List<ProductCommentEntity> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's full-width, wrap-height params are applied here.
        View inflate = View.inflate(mContext, R.layout.layout_recycler_item_product_comment_new, null);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCommentNewAdapter.ViewHolder holder, int position) {
        // Comments without pictures hide the grid entirely.
        if (mData.get(position).getImgUrlList() != null && mData.get(position).getImgUrlList().size() > 0) {
            holder.gridImageLayout.setVisibility(View.VISIBLE);
            holder.gridImageLayout.setUrlList(mData.get(position).getImgUrlList());
            holder.gridImageLayout.setSpacing(15.0F);
            holder.gridImageLayout.setListener(new OnItemPictureClickListener() {
                @Override
                public void onItemPictureClick(int imgIndex, String url, List<String> urlList, ImageView imageView) {
                    // Taps arriving too soon after the previous one are dropped.
                    if (ResubmitUtil.isRepeatClick()) {
                        return;
                    }
                    if (mData.get(position).getImgUrlList() != null && mData.get(position).getImgUrlList().size() > 0) {
                        String imgUrl = null;
                        // Joins the urls with commas and writes null entries as empty, so [a,
                        // null, c] becomes "a,,c"; the first item starts the string, so no leading
                        // comma appears.
                        for (int i = 0; i < mData.get(position).getImgUrlList().size(); i++) {
                            if (imgUrl == null) {
                                imgUrl = mData.get(position).getImgUrlList().get(i) == null ? "" : mData.get(position).getImgUrlList().get(i);
                            } else {
                                imgUrl = imgUrl + "," + (mData.get(position).getImgUrlList().get(i) == null ? "" : mData.get(position).getImgUrlList().get(i));
                            }
                        }
                        ViewLargerImageHelper.viewLargerImage(mContext, imgUrl, imgIndex, true);
                    }
                }
            });
        } else {
            holder.gridImageLayout.setVisibility(View.GONE);
        }


        GlideUtil.loadImage(mContext,mData.get(position).getUserHeadUrl(),holder.ivHead,R.drawable.pic_headpic_male);
        holder.tvName.setText(mData.get(position).getNickName());
        // convertFloat turns the stored score into the float value the rating bar takes.
        holder.ratingBar.setRating(PriceFormatUtil.convertFloat(mData.get(position).getCommentScore()));
        // Keeps only the text before the first space, so "day time" shows as "day"; a null time
        // throws inside the try and leaves the row's previous text in place.
        try {
            if (mData.get(position).getCreateTime().indexOf(" ") != -1) {
                holder.tvTime.setText(mData.get(position).getCreateTime().split(" ")[0]);
            } else {
                holder.tvTime.setText(mData.get(position).getCreateTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvContent.setText(mData.get(position).getContent());
        holder.tvSpec.setText(mData.get(position).getSpecName());
    }

    @Override
    public int getItemCount() {
        // A list that was never set gives zero rows, so no row is bound before setData.
        return mData == null ? 0 : mData.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ng_layout)
        NineGridImageLayout gridImageLayout;
        @BindView(R.id.iv_head)
        CircularImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rating_bar)
        AndRatingBar ratingBar;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
