/*
 * Fills a RecyclerView with the rows of one order's detail screen: a header with order, buyer,
 * delivery and invoice fields, process steps with an optional rating, up to three photos and a
 * phone icon, product lines, a price summary and an empty footer. The caller passes a mixed list
 * of BaseDataInfo through setList. Each item's getDateType decides the view type,
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the item at
 * that position to the data class its holder expects. Header and step holders attach the shared
 * phone click listener while they are being built, so setCallPhoneListener must run before the
 * list is first shown.
 */
package com.qualelin.client.kinclient.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.data.ImageInfo;
import com.qualelin.client.kinclient.image.ViewLargerImageHelper;
import com.qualelin.client.kinclient.order.data.OrderDetailInfo;
import com.qualelin.client.kinclient.repair.data.IncidentDetailInfo;
import com.velbelia.tools.glide.GlideUtil;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * Raw RecyclerView.Adapter, so holders arrive typed as the base ViewHolder and onBindViewHolder
 * picks its binding branch with instanceof checks.
 */
public class OrderDetailRecyclerAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Each non-footer item must be of the class that onBindViewHolder casts to for its view type:
     * DetailInfo for the header, TransactionInfo for steps, PaymentInfo for price and ProductInfo
     * for products. Any other class at that position ends in a ClassCastException.
     */
    private List<BaseDataInfo> mList;
    /**
     * Read only by the DetailViewHolder and RepairStepViewHolder constructors, so each holder
     * keeps whatever listener was set when it was created.
     */
    private View.OnClickListener mCallPhoneListener;


    public OrderDetailRecyclerAdapter(Context context){
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list object itself rather than a copy and redraws every row. Later edits
     * the caller makes to that list need another notify call to appear. A null list is allowed and
     * gives zero rows through getItemCount.
     */
    public void setList(List<BaseDataInfo> list){
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Has no effect on holders that already exist, because each holder hands the listener to its
     * phone icon once, in its constructor.
     */
    public void setCallPhoneListener(View.OnClickListener listener){
        mCallPhoneListener = listener;
    }


    /**
     * Each branch inflates with no parent, which drops the layout's own root layout params.
     * MATCH_PARENT width and WRAP_CONTENT height are therefore set by hand so that rows span the
     * full width.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // view types: 2 head, 0 step, 1 foot, 3 product, 4 price
        if(2 == viewType){
            View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_detail_head, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DetailViewHolder(view);
        }else if(viewType == 0){
            View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_incident_transaction, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RepairStepViewHolder(view);
        }else if(1 == viewType){
            View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_incident_foot, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RepairFootViewHolder(view);
        }else if(3 == viewType){
            View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_detail_product, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ProductViewHolder(view);
        }else if(4 == viewType){
            View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_detail_price, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            return new PriceViewHolder(view);
        }else{
            // Reached when an item's getDateType returns a value outside 0 to 4; the list fails
            // here instead of showing a blank row.
            throw  new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    /**
     * Holders are recycled between positions, so each branch sets every visibility it touches in
     * both directions. A branch that only ever showed a view would leave it showing for a later
     * item that needs it hidden. Null items are skipped, which leaves whatever the recycled holder
     * last displayed. Footer holders get no binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof DetailViewHolder){
            DetailViewHolder holder = (DetailViewHolder)viewHolder;
            OrderDetailInfo.DetailInfo info = (OrderDetailInfo.DetailInfo)mList.get(position);
            if(info != null){
                holder.tv_code.setText(info.getCode());
                holder.tv_time.setText(info.getCreateTimeStr());
                holder.tv_buyer.setText(info.getUserName());
                holder.tv_addr.setText(info.getDeliveryAddr());
                if(!TextUtils.isEmpty(info.getRemark())){
                    holder.tv_remark.setText(info.getRemark());
                }else{
                    // A null or empty remark gets the fixed text "无", so a recycled header never
                    // keeps an earlier order's remark.
                    holder.tv_remark.setText("无");
                }
                holder.tv_consignee.setText(info.getContactName());
                holder.tv_delivery_addr.setText(info.getDeliveryAddr());
                holder.tv_phone.setText(info.getContactTel());
                // The contact number rides on the phone icon's tag for the shared click listener.
                // This icon stays visible even when the number is empty.
                holder.iv_phone.setTag(info.getContactTel());

                // The invoice type string picks the invoice rows. "0" keeps only v_is_invoice, set
                // to "否". "1" adds the type and name rows with "个人". "2" also adds the duty row
                // filled from dutyNum, with "单位". Any other value, null included, hides all four.
                // Example: type "2" with a name and a duty number sets all four rows visible and
                // fills three texts.
                if("0".equals(info.getInvoiceType())){
                    VisibleUtil.visible(holder.v_is_invoice);
                    VisibleUtil.gone(holder.v_invoice_type);
                    VisibleUtil.gone(holder.v_invoice_name);
                    VisibleUtil.gone(holder.v_invoice_duty);
                    holder.tv_is_invoice.setText("否");
                }else if("1".equals(info.getInvoiceType())){
                    VisibleUtil.visible(holder.v_is_invoice);
                    VisibleUtil.visible(holder.v_invoice_type);
                    VisibleUtil.visible(holder.v_invoice_name);
                    VisibleUtil.gone(holder.v_invoice_duty);
                    holder.tv_is_invoice.setText("是");
                    holder.tv_invoice_type.setText("个人");
                    holder.tv_invoice_name.setText(info.getInvoiceName());
                }else if("2".equals(info.getInvoiceType())){
                    VisibleUtil.visible(holder.v_is_invoice);
                    VisibleUtil.visible(holder.v_invoice_type);
                    VisibleUtil.visible(holder.v_invoice_name);
                    VisibleUtil.visible(holder.v_invoice_duty);
                    holder.tv_is_invoice.setText("是");
                    holder.tv_invoice_type.setText("单位");
                    holder.tv_invoice_name.setText(info.getInvoiceName());
                    holder.tv_invoice_duty.setText(info.getDutyNum());
                }else{
                    VisibleUtil.gone(holder.v_is_invoice);
                    VisibleUtil.gone(holder.v_invoice_type);
                    VisibleUtil.gone(holder.v_invoice_name);
                    VisibleUtil.gone(holder.v_invoice_duty);
                }
            }
        }else if(viewHolder instanceof RepairStepViewHolder){
            RepairStepViewHolder holder = (RepairStepViewHolder)viewHolder;
            // Step rows reuse the incident TransactionInfo class, so a view-type-0 item of any
            // other class fails at this cast.
            IncidentDetailInfo.TransactionInfo info = (IncidentDetailInfo.TransactionInfo)mList.get(position);
            if(info != null){
                holder.tvName.setText(info.getCurrStep());
                holder.tvTime.setText(info.getCreateTime());
                holder.tvDesc.setText(info.getDescription());
                // A rating of zero or below hides the bar instead of drawing empty stars; a value
                // of 3 is passed to setRating as 3.
                if(info.getAppraisalVal() > 0){
                    VisibleUtil.visible(holder.ratingGrade);
                    holder.ratingGrade.setRating(info.getAppraisalVal());
                }else{
                    VisibleUtil.gone(holder.ratingGrade);
                }
                // The photo strip shows only when the list has at least one entry, and each of the
                // three slots takes the entry at the same index. Example: two images load slots 0
                // and 1 and hide slot 2; five images use only the first three. An entry that is
                // null or has an empty URL hides its slot, so a visible strip may show fewer
                // pictures than the list holds.
                if(info.getImgList() != null && info.getImgList().size() != 0){
                    VisibleUtil.visible(holder.vPic);


                    // A new helper is built on every bind, and each loaded slot registers its own
                    // URL with it for the enlarged view.
                    ViewLargerImageHelper viewLargerImageHelper = new ViewLargerImageHelper(mContext);
                    for(int i =0;i<holder.ivPics.length;i++){
                        if(i < info.getImgList().size()){
                            ImageInfo imageInfo = info.getImgList().get(i);
                            if(imageInfo != null && !TextUtils.isEmpty(imageInfo.getUrl())){
                                VisibleUtil.visible(holder.ivPics[i]);
                                GlideUtil.loadImage(mContext, imageInfo.getUrl(), holder.ivPics[i], R.drawable.pic_image_placeholder);
                                viewLargerImageHelper.addImageClickListener(holder.ivPics[i], imageInfo.getUrl());
                            }else{
                                VisibleUtil.gone(holder.ivPics[i]);
                            }
                        }else{
                            VisibleUtil.gone(holder.ivPics[i]);
                        }
                    }



                }else{
                    VisibleUtil.gone(holder.vPic);
                }
                // Unlike the header icon, the step phone icon is hidden when no contact number is
                // set, so whenever it can be tapped its tag holds a non-empty number.
                if(!TextUtils.isEmpty(info.getConTel())){
                    VisibleUtil.visible(holder.ivPhone);
                    holder.ivPhone.setTag(info.getConTel());
                }else{
                    VisibleUtil.gone(holder.ivPhone);
                }
            }
        }else if(viewHolder instanceof PriceViewHolder){
            PriceViewHolder holder = (PriceViewHolder)viewHolder;
            OrderDetailInfo.PaymentInfo info = (OrderDetailInfo.PaymentInfo)mList.get(position);
            if(info != null){
                // Concatenating with an empty string turns the count into text; passing an int
                // straight to setText would be read as a string resource id.
                holder.tv_total.setText(info.getTotalNum()+"");
                // The actual cost is turned into a string and formatted to two decimals by
                // PriceFormatUtil before the "¥" prefix is added.
                holder.tv_price.setText("¥"+ PriceFormatUtil.formatPrice(info.getActualCost()+"",2));
                // tv_other is hidden on every bind and never filled.
                VisibleUtil.gone(holder.tv_other);
                // The coupon row shows only for a non-empty coupon string, displayed as "-¥"
                // followed by the formatted value.
                if(!TextUtils.isEmpty(info.getCouponCostStr())){
                    VisibleUtil.visible(holder.v_coupon);
                    holder.tv_coupon.setText("-¥"+PriceFormatUtil.formatPrice(info.getCouponCostStr(),2));
                }else{
                    VisibleUtil.gone(holder.v_coupon);
                }
                if(!TextUtils.isEmpty(info.getPostageCostStr())){
                    VisibleUtil.visible(holder.v_postage);
                    // A postage string that converts to zero or less, such as "0", shows "包邮"
                    // instead of an amount. The row is hidden only when the string is null or
                    // empty.
                    if(PriceFormatUtil.convertFloat(info.getPostageCostStr()) > 0){
                        holder.tv_postage.setText("¥"+PriceFormatUtil.formatPrice(info.getPostageCostStr(),2));
                    }else{
                        holder.tv_postage.setText("包邮");
                    }
                }else{
                    VisibleUtil.gone(holder.v_postage);
                }
                // The platform discount row shows for positive values only and is formatted like
                // the coupon, with a leading minus.
                if(info.getPlatformDiscountPrice() > 0){
                    VisibleUtil.visible(holder.layoutPlatPrice);
                    holder.tvPlatPrice.setText("-¥"+PriceFormatUtil.formatPrice(info.getPlatformDiscountPrice() + "",2));
                }else{
                    VisibleUtil.gone(holder.layoutPlatPrice);
                }
            }
        }else if(viewHolder instanceof ProductViewHolder){
            ProductViewHolder holder = (ProductViewHolder)viewHolder;
            OrderDetailInfo.ProductInfo info = (OrderDetailInfo.ProductInfo)mList.get(position);
            if(info != null){
                // Only the first image is loaded. With no images the placeholder is set directly,
                // which also clears a picture left behind by a recycled holder.
                if(info.getImgList() != null && info.getImgList().size() != 0){
                    GlideUtil.loadImage(mContext, info.getImgList().get(0).getUrl(),
                            holder.iv_pic, R.drawable.pic_image_placeholder);
                }else{
                    holder.iv_pic.setImageResource(R.drawable.pic_image_placeholder);
                }
                holder.tv_name.setText(info.getProductName());
                // When a unit is present it follows the formatted price after a slash, so a unit
                // of "kg" makes the text end in "/kg".
                String price = PriceFormatUtil.formatPrice(info.getPrice(),2);
                if(!TextUtils.isEmpty(info.getUnit())){
                    price += "/";
                    price += info.getUnit();
                }
                holder.tv_price.setText(price);
                // The quantity is shown with a leading "x"; for example, a subNum of 3 gives "x3".
                holder.tv_number.setText("x"+info.getSubNum());
            }
        }
    }

    /**
     * A null list counts as empty. This keeps RecyclerView from calling getItemViewType, which
     * reads mList without a null check.
     */
    @Override
    public int getItemCount() {
        if(mList == null){
            return 0;
        }
        return mList.size();
    }

    /**
     * Returns the item's getDateType unchanged, so it must be one of the values onCreateViewHolder
     * handles.
     */
    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getDateType();
    }

    /**
     * Declared as an inner class rather than a static one, so the constructor can read the
     * adapter's current mCallPhoneListener.
     */
    class DetailViewHolder extends BaseRecyclerViewHolder{
        public TextView tv_code;
        public TextView tv_time;
        public TextView tv_buyer;
        public ImageView iv_phone;
        public TextView tv_addr;
        public TextView tv_remark;

        public TextView tv_consignee;
        public TextView tv_delivery_addr;
        public TextView tv_phone;

        public View v_is_invoice;
        public TextView tv_is_invoice;
        public View v_invoice_type;
        public TextView tv_invoice_type;

        public View v_invoice_name;
        public TextView  tv_invoice_name;
        public View v_invoice_duty;
        public TextView tv_invoice_duty;


        public DetailViewHolder(View itemView) {
            super(itemView);

            tv_code = (TextView) itemView.findViewById(R.id.tv_code);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

            tv_buyer = (TextView) itemView.findViewById(R.id.tv_buyer);
            iv_phone = (ImageView) itemView.findViewById(R.id.iv_phone);

            tv_addr = (TextView) itemView.findViewById(R.id.tv_addr);
            tv_remark = (TextView) itemView.findViewById(R.id.tv_remark);

            tv_consignee = (TextView) itemView.findViewById(R.id.tv_consignee);
            tv_delivery_addr = (TextView) itemView.findViewById(R.id.tv_delivery_addr);
            tv_phone = (TextView)itemView.findViewById(R.id.tv_phone);
            v_is_invoice = itemView.findViewById(R.id.id_is_invoice);
            tv_is_invoice = (TextView) itemView.findViewById(R.id.tv_is_invoice);
            v_invoice_type = itemView.findViewById(R.id.id_invoice_type);
            tv_invoice_type = (TextView) itemView.findViewById(R.id.tv_invoice_type);
            v_invoice_name = itemView.findViewById(R.id.id_invoice_name);
            tv_invoice_name = (TextView) itemView.findViewById(R.id.tv_invoice_name);
            v_invoice_duty = itemView.findViewById(R.id.id_invoice_duty);
            tv_invoice_duty = (TextView) itemView.findViewById(R.id.tv_invoice_duty);

            // Attached once here rather than on each bind; changing the adapter's listener later
            // leaves this holder with the old one.
            iv_phone.setOnClickListener(mCallPhoneListener);
        }
    }


    class RepairStepViewHolder extends BaseRecyclerViewHolder{

        public TextView tvName;
        public TextView tvTime;
        public TextView tvDesc;

        public ImageView ivPhone;
        public RatingBar ratingGrade;

        public View vPic;
        /**
         * Fixed at three slots; the step binding loops over this length, so it caps how many
         * pictures a step can show.
         */
        public ImageView ivPics[];

        public RepairStepViewHolder(View view){
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            ivPhone = (ImageView) view.findViewById(R.id.iv_phone);
            ratingGrade = (RatingBar) view.findViewById(R.id.rating_grade);
            vPic = view.findViewById(R.id.id_photo);
            ivPics = new ImageView[3];
            ivPics[0] = (ImageView) view.findViewById(R.id.iv_pic1);
            ivPics[1] = (ImageView) view.findViewById(R.id.iv_pic2);
            ivPics[2] = (ImageView) view.findViewById(R.id.iv_pic3);
            // Shares the same listener as the header icon; each icon's tag carries the number for
            // its own row.
            ivPhone.setOnClickListener(mCallPhoneListener);
        }
    }

    class ProductViewHolder extends BaseRecyclerViewHolder{
        public ImageView iv_pic;
        public TextView tv_name;
        public TextView tv_price;
        public TextView tv_number;

        public ProductViewHolder(View view){
            super(view);
            iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
        }
    }

    /**
     * The coupon, postage and platform-price rows are wrapper views toggled as a whole, and the
     * TextViews inside them hold the amounts.
     */
    class PriceViewHolder extends BaseRecyclerViewHolder {
        public TextView tv_total;
        public TextView tv_price;
        public TextView tv_other;

        private View v_coupon;
        private TextView tv_coupon;
        private View v_postage;
        private TextView tv_postage;
        private LinearLayout layoutPlatPrice;
        private TextView tvPlatPrice;

        public PriceViewHolder(View itemView){
            super(itemView);
            tv_total = (TextView) itemView.findViewById(R.id.tv_total);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_other = (TextView) itemView.findViewById(R.id.tv_other);

            v_coupon = itemView.findViewById(R.id.id_coupon);
            tv_coupon = (TextView) itemView.findViewById(R.id.tv_coupon);

            v_postage = itemView.findViewById(R.id.id_postage);
            tv_postage = (TextView) itemView.findViewById(R.id.tv_postage);

            layoutPlatPrice = (LinearLayout) itemView.findViewById(R.id.layout_plat_price);
            tvPlatPrice = (TextView) itemView.findViewById(R.id.tv_plat_price);
        }
    }

    /**
     * Footer holder with no fields; onBindViewHolder has no branch for it.
     */
    class RepairFootViewHolder extends BaseRecyclerViewHolder{

        public RepairFootViewHolder(View view){
            super(view);
        }
    }

}
