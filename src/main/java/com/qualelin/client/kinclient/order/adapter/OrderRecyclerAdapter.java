/*
 * Shows a list of orders as cards followed by a footer row. setList stores the list, and each
 * item's getDateType picks either a content holder or a footer holder. onBindViewHolder fills a
 * content card from an OrderInfo: shop name, a status text chosen from the refund and order
 * states, up to three product pictures, either a single-product block or an item count, and the
 * totals. Each card's clickable root carries its OrderInfo as a tag and receives the
 * setItemClickListener listener when the holder is built, so that listener must be set before rows
 * are created.
 */
package com.qualelin.client.kinclient.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.order.data.OrderInfo;
import com.velbelia.tools.glide.GlideUtil;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * Raw adapter; binding branches on the holder's class with instanceof.
 */
public class OrderRecyclerAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The wildcard type lets callers pass a list of any BaseDataInfo subclass. Items at content
     * positions must still be OrderInfo for the cast in onBindViewHolder to succeed.
     */
    private List<? extends BaseDataInfo> mList;
    private View.OnClickListener mListener;

    public OrderRecyclerAdapter(Context context){
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setList(List<? extends BaseDataInfo> list){
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Read only in ContentViewHolder's constructor, so holders made before this call keep the
     * earlier listener.
     */
    public void setItemClickListener(View.OnClickListener listener){
        mListener = listener;
    }

    /**
     * Layouts are inflated with no parent, so full-width layout params are set by hand; any
     * unknown type throws.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // view types: 0 content, 1 foot
        if(viewType == 0){
            View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_order, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ContentViewHolder(view);
        }else if(1 == viewType){
            View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_foot, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FootViewHolder(view);
        }else{
            throw  new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if(viewHolder instanceof ContentViewHolder){
            ContentViewHolder holder = (ContentViewHolder)viewHolder;

            OrderInfo info = (OrderInfo)mList.get(position);
            if(info != null){
                holder.tv_shop_name.setText(info.getCompanyName());
                // Refund state wins: any non-zero refundStatus shows the refund description. With
                // no refund, order status 35 switches to the comment status description, and every
                // other status shows the order status description.
                if(info.getRefundStatus() == 0){
                    if(info.getOrderStatus() == 35){
                        holder.tvStatus.setText(info.getCommentStatusDesc());
                    }else{
                        holder.tvStatus.setText(info.getOrderStatusDesc());
                    }
                }else{
                    holder.tvStatus.setText(info.getRefundStatusDesc());
                }


                // With no images, the first slot shows the placeholder and the other two are
                // hidden, so a card never shows an empty picture strip.
                if(info.getImgList() == null || info.getImgList().size()==0){
                    VisibleUtil.visible(holder.ivPics[0]);
                    holder.ivPics[0].setImageResource(R.drawable.pic_image_placeholder);
                    for(int i = 1;i < holder.ivPics.length; i++){
                        VisibleUtil.gone(holder.ivPics[i]);
                    }
                }else{
                    // Slots follow list indexes. For example, two URLs fill slots 0 and 1 and hide
                    // slot 2, and a null or empty URL hides its slot.
                    for(int i =0;i<holder.ivPics.length;i++){
                        if(i < info.getImgList().size()){
                            String url = info.getImgList().get(i);
                            if(url != null && !TextUtils.isEmpty(url)){
                                VisibleUtil.visible(holder.ivPics[i]);
                                GlideUtil.loadImage(mContext, url, holder.ivPics[i], R.drawable.pic_image_placeholder);
                            }else{
                                VisibleUtil.gone(holder.ivPics[i]);
                            }
                        }else{
                            VisibleUtil.gone(holder.ivPics[i]);
                        }
                    }
                }
                // Fewer than two images, none included, gives a single-product block with name,
                // price, optional unit and "x" count. Two or more hide that block and show only
                // tvNumber; for example, three images with totalNum 5 show "x5".
                if(info.getImgList() == null || info.getImgList().size() < 2){
                    VisibleUtil.visible(holder.vSingle);
                    VisibleUtil.gone(holder.tvNumber);
                    holder.tvName.setText(info.getTitle());
                    String price = PriceFormatUtil.formatPrice(info.getPrice()+ "",2);
                    if(!TextUtils.isEmpty(info.getUnit())){
                        price += "/";
                        price += info.getUnit();
                    }
                    holder.tvPrice.setText(price);
                    holder.tvTotal.setText("x"+info.getTotalNum());
                }else{
                    VisibleUtil.gone(holder.vSingle);
                    VisibleUtil.visible(holder.tvNumber);
                    holder.tvNumber.setText("x"+info.getTotalNum());
                }

                // The totals line is set on every card, whatever the image count.
                holder.tv_total_num.setText("共"+info.getTotalNum()+"件商品");
                holder.tv_total_price.setText("¥"+PriceFormatUtil.formatPrice(info.getActualCost()+"",2));
                // Puts the bound OrderInfo on the root view's tag, the same view whose clicks go
                // to mListener. Rebinding replaces the tag, so it always matches the card's
                // current order.
                holder.rootView.setTag(info);
            }
        }
    }

    @Override
    public int getItemCount() {
        if(mList == null){
            return 0;
        }
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes mList is non-null; that holds because getItemCount reports zero rows for a null
        // list.
        return mList.get(position).getDateType();
    }

    class ContentViewHolder extends BaseRecyclerViewHolder{
        private View rootView;
        private TextView tv_shop_name;
        private TextView tvStatus;

        private View vPic;
        private ImageView ivPics[];

        private View vSingle;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvTotal;

        private TextView tvNumber;

        private TextView tv_total_num;
        private TextView tv_total_price;

        public ContentViewHolder(View view){
            super(view);
            rootView = view.findViewById(R.id.id_item);
            tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            vPic = view.findViewById(R.id.id_photo);
            ivPics = new ImageView[3];
            ivPics[0] = (ImageView) view.findViewById(R.id.iv_pic1);
            ivPics[1] = (ImageView) view.findViewById(R.id.iv_pic2);
            ivPics[2] = (ImageView) view.findViewById(R.id.iv_pic3);
            vSingle = view.findViewById(R.id.id_single);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvTotal = (TextView)view.findViewById(R.id.tv_total);
            tvNumber = (TextView)view.findViewById(R.id.tv_number);
            tv_total_num = (TextView) view.findViewById(R.id.tv_total_num);
            tv_total_price = (TextView) view.findViewById(R.id.tv_total_price);
            // Attached once per holder; a later setItemClickListener call does not reach this
            // view.
            rootView.setOnClickListener(mListener);
        }
    }

    /**
     * Footer row with no bound data; onBindViewHolder skips it.
     */
    class FootViewHolder extends BaseRecyclerViewHolder{
        public FootViewHolder(View view){
            super(view);
        }
    }


}
