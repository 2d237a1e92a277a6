/*
 * Fills one product-card layout per GrouponProductInfo with image, name, price, original price,
 * time, button label and sales text. The wording depends on two settings fixed at construction for
 * the whole list: whether the status is "1", and whether the type is "2". setData() keeps the
 * caller's list and refreshes. getItemCount() treats a null list as empty.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.shop.data.GrouponProductInfo;
import com.velbelia.tools.glide.GlideUtil;
import com.velbelia.tools.utils.PriceFormatUtil;

import java.util.List;

/**
 * 拼团/抢购商品列表; groupStatus 1 即将开始 2 进行中, type 2 拼团 4 抢购
 */
public class GroupLootingListAdapter extends RecyclerView.Adapter<GroupLootingListAdapter.ViewHolder> {

    private Context mContext;
    private String mGroupStatus;
    private boolean isGroup;
    private List<GrouponProductInfo> mData;

    public GroupLootingListAdapter(Context context, String groupStatus, String type) {
        mContext = context;
        mGroupStatus = groupStatus;
        // Only "2" is treated as group buying; every other type, including null, gets the
        // flash-sale wording.
        isGroup = "2".equals(type);
    }

    public void setData(List<GrouponProductInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public List<GrouponProductInfo> getData() {
        return mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_recycler_item_group_looting, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GrouponProductInfo info = mData.get(position);
        GlideUtil.loadImage(mContext, info.getImgUrl(), holder.ivPic, R.drawable.pic_image_placeholder);
        holder.tvName.setText(info.getProductName());
        // Appends "/unit" only when a unit is present. For example, a unit of 件 gives ¥ plus the
        // formatted price plus /件, and an empty unit gives just ¥ plus the price.
        holder.tvPrice.setText("¥" + PriceFormatUtil.formatPrice(info.getPrice(), 2)
                + (TextUtils.isEmpty(info.getUnit()) ? "" : "/" + info.getUnit()));
        // The original price is shown as received, without formatting, and is blank when empty.
        holder.tvOriginalPrice.setText(TextUtils.isEmpty(info.getOriginalPrice()) ? "" : "¥" + info.getOriginalPrice());
        // setFlags replaces all of the paint's flags with strike-through and anti-alias. It is
        // reapplied on every bind, so recycled rows keep the style.
        holder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Status "1" shows the start time and a not-yet-started label. Any other status, including
        // null, shows the end time and the join or buy label.
        if ("1".equals(mGroupStatus)) {
            holder.tvTime.setText(info.getBegTime() + (isGroup ? " 开团" : " 开抢"));
            holder.tvToPay.setText("即将开始");
        } else {
            holder.tvTime.setText(info.getEndTime() + " 结束");
            holder.tvToPay.setText(isGroup ? "立即参团" : "立即抢购");
        }
        // Group items show the required group size and the sold count; other items show only the
        // sold count.
        holder.tvSales.setText(isGroup ? info.getGroupbuyNum() + "人成团  已拼" + info.getSales() + "件"
                : "已抢" + info.getSales() + "件");
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName, tvTime, tvPrice, tvOriginalPrice, tvSales, tvToPay;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
            tvSales = itemView.findViewById(R.id.tv_sales);
            tvToPay = itemView.findViewById(R.id.tv_to_pay);
        }
    }
}
