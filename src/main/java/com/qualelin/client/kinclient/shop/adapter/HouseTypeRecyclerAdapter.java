/*
 * Lists house-type entries, each shown as an image loaded through GlideUtil with a placeholder
 * drawable, plus the entry's name. The adapter keeps the list handed to setData() and sizes itself
 * from it. A null list counts as zero rows.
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
import com.qualelin.client.kinclient.shop.data.HouseTypeEntity;
import com.velbelia.tools.glide.GlideUtil;

import java.util.List;

/**
 * 户型鉴赏列表
 */
public class HouseTypeRecyclerAdapter extends RecyclerView.Adapter<HouseTypeRecyclerAdapter.ViewHolder> {

    private Context mContext;
    private List<HouseTypeEntity> mData;

    public HouseTypeRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Unlike the other adapters here, this does not call notifyDataSetChanged(). A caller must
     * notify the adapter after setData(), or the RecyclerView keeps showing the old rows and
     * count.
     */
    public void setData(List<HouseTypeEntity> data) {
        mData = data;
    }

    public List<HouseTypeEntity> getData() {
        return mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_recycler_item_house_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the list at the position RecyclerView asks for, which is always below
        // getItemCount().
        HouseTypeEntity entity = mData.get(position);
        GlideUtil.loadImage(mContext, entity.getImgUrl(), holder.ivPic, R.drawable.pic_image_placeholder);
        holder.tvName.setText(entity.getName());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
