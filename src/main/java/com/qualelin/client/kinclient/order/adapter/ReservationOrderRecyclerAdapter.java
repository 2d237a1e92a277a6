/*
 * Shows a list of reservation orders as order cards and footer rows, chosen by each item's
 * getDateType: 0 is an order card and 1 a footer. setList swaps the list and rebinds every row.
 * onBindViewHolder fills a card's status, shop name, up to three thumbnails, the single-product or
 * multi-product summary and the total cost, then stores the order on the card's root view as its
 * tag. The item click listener is read when a card holder is built, so setItemClickListener must
 * run before rows are created.
 */
package com.qualelin.client.kinclient.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.data.ImageInfo;
import com.qualelin.client.kinclient.order.data.ReservationOrderInfo;
import com.velbelia.tools.glide.GlideUtil;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 订单Recycler适配器
 */
public class ReservationOrderRecyclerAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Order items in display order. Only ReservationOrderInfo instances may carry type 0, because
     * binding casts them to that class.
     */
    private List<? extends BaseDataInfo> mList;
    private View.OnClickListener mListener;

    public ReservationOrderRecyclerAdapter(Context mContext){
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setList(List<? extends BaseDataInfo>list){
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Call before the first layout, since each card holder copies the listener in its constructor.
     */
    public void setItemClickListener(View.OnClickListener l){
        this.mListener = l;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if(i == 0){
            // Inflated without a parent, so full width and wrapped height are set explicitly here.
            @SuppressLint("InflateParams") View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_reservation_order,null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            return new ContentViewHolder(view);
        } else if(i == 1){
            @SuppressLint("InflateParams") View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_foot,null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            return new FootViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + i);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof ContentViewHolder){
            ContentViewHolder holder = (ContentViewHolder) viewHolder;
            ReservationOrderInfo data = (ReservationOrderInfo) mList.get(i);
            if(data != null){
                // The status text comes from the refund status whenever that is non-zero. With no
                // refund, order status 35 shows the comment status string and any other order
                // status shows the order status string.
                if (data.getRefundStatus() == 0){
                    // 状态35时显示晒单状态
                    if (data.getOrderStatus() == 35){
                        holder.tvStatus.setText(data.getCommentStatusStr());
                    } else holder.tvStatus.setText(data.getOrderStatusStr());

                } else holder.tvStatus.setText(data.getRefundStatusStr());

                holder.tv_shop_name.setText(data.getCompanyName());
                int len;
                // With no images, slot 0 shows the placeholder and the other slots are hidden.
                if(data.getImgList() == null || data.getImgList().size() == 0){
                    len = 0;
                    VisibleUtil.visible(holder.ivPics[len]);
                    holder.ivPics[len].setImageResource(R.drawable.pic_image_placeholder);
                    for(int j = 1; j < holder.ivPics.length; j++){
                        VisibleUtil.gone(holder.ivPics[j]);
                    }
                } else {
                    ImageInfo info;
                    // Slot j shows image j only if it exists, is non-null and has a non-empty URL.
                    // For example, four images fill all three slots and the fourth is not shown,
                    // while one image with an empty URL hides every slot.
                    for(int j = 0; j < holder.ivPics.length; j++){
                        if(j < data.getImgList().size()
                                && data.getImgList().get(j) != null
                                && !TextUtils.isEmpty(data.getImgList().get(j).getUrl())){
                            info = data.getImgList().get(j);
                            VisibleUtil.visible(holder.ivPics[j]);
                            GlideUtil.loadImage(mContext, info.getUrl(), holder.ivPics[j],R.drawable.pic_image_placeholder);
                        } else {
                            VisibleUtil.gone(holder.ivPics[j]);
                        }
                    }
                }
                // The layout is chosen by image count, not product count. Fewer than two images
                // selects the single-product block with name, price, unit and quantity; two or
                // more hide it and show only the total count. For example, one image gives the
                // single block with "x" plus the total, and three images give tvNumber "x" plus
                // the total.
                if(data.getImgList() == null || data.getImgList().size() < 2){
                    VisibleUtil.visible(holder.vSingle);
                    VisibleUtil.gone(holder.tvNumber);
                    holder.tvName.setText(data.getTitle());
                    // The price is formatted by PriceFormatUtil, and "/unit" is appended when a
                    // unit is present.
                    String price = PriceFormatUtil.formatPrice(data.getPrice() + "", 2);
                    if (!TextUtils.isEmpty(data.getUnit())){
                        price += "/";
                        price += data.getUnit();
                    }
                    holder.tvPrice.setText(price);
                    holder.tvTotal.setText("x" + data.getTotalNum());
                } else {
                    VisibleUtil.gone(holder.vSingle);
                    VisibleUtil.visible(holder.tvNumber);
                    holder.tvNumber.setText("x" + data.getTotalNum());
                }
                holder.tv_total_price.setText("¥" + PriceFormatUtil.formatPrice(data.getActualCost() + "",2));
                // The clicked root view carries its order, as this tag, to the shared click
                // listener.
                holder.rootView.setTag(data);
            }
        }
    }

    @Override
    public int getItemCount() {
        // No list means zero rows, so the adapter can be attached before setList is called.
        if(mList == null) return 0;
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseDataInfo info = mList.get(position);
        return info.getDateType();
    }

    /**
     * Order card holder; the three thumbnail slots are fixed and match the layout ids iv_pic1 to
     * iv_pic3.
     */
    class ContentViewHolder extends BaseRecyclerViewHolder {

        private View rootView;
        private TextView tv_shop_name;
        private TextView tvStatus;
        private View vPic;
        private ImageView[] ivPics;
        private View vSingle;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvTotal;
        private TextView tv_total_price, tvNumber;

        public ContentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.id_item);
            tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            vPic = itemView.findViewById(R.id.id_photo);
            ivPics = new ImageView[3];
            ivPics[0] = (ImageView) itemView.findViewById(R.id.iv_pic1);
            ivPics[1] = (ImageView) itemView.findViewById(R.id.iv_pic2);
            ivPics[2] = (ImageView) itemView.findViewById(R.id.iv_pic3);
            vSingle = itemView.findViewById(R.id.id_single);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvTotal = (TextView) itemView.findViewById(R.id.tv_total);
            tvNumber = (TextView)itemView.findViewById(R.id.tv_number);
            tv_total_price = (TextView) itemView.findViewById(R.id.tv_total_price);
            rootView.setOnClickListener(mListener);
        }

    }

    /**
     * Footer row (type 1); binding leaves it untouched.
     */
    class FootViewHolder extends BaseRecyclerViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }

    }

}
