/*
 * Shows the detail of one reservation order as a mixed RecyclerView list, with each row chosen by
 * its item's getDateType value: 2 is the order header, 0 a repair step, 1 a footer, 3 a product
 * line and 4 a price summary. setList swaps in the whole list and triggers a full rebind.
 * getItemViewType reads the type from the item, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder picks the binding branch by holder class, casting the item to the data
 * class that branch expects. The phone click listener is shared state that header and step holders
 * read when they are constructed, so it must be set before the list first lays out rows.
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
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ReservationOrderDetailRecyclerAdapter extends RecyclerView.Adapter{

    /**
     * Context used for inflation, Glide image loads and the larger-image helper.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Items in display order; null until setList is called, and getItemCount reports that as zero
     * rows.
     */
    private List<BaseDataInfo> mList;
    /**
     * Click handler for the phone icon of every header and step row; it is copied into each holder
     * when the holder is built, so changing it later leaves existing holders with the old handler.
     */
    private View.OnClickListener mCallPhoneListener;

    public ReservationOrderDetailRecyclerAdapter(Context context){
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the given list reference as is and redraws all rows; later changes to the same list
     * object appear only after another notify call.
     */
    public void setList(List<BaseDataInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Must be called before rows are created, because the DetailViewHolder and
     * RepairStepViewHolder constructors read the listener once.
     */
    public void setCallPhoneListener(View.OnClickListener l){
        this.mCallPhoneListener = l;
    }

    /**
     * Maps a view type to its layout and holder: 2 header, 0 step, 1 footer, 3 product, 4 price.
     * Any other value throws, so every item's getDateType must return one of these five.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == 2){
            // Inflated without a parent, so the layout's root parameters are dropped; full width
            // and wrapped height are set explicitly below.
            @SuppressLint("InflateParams") View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_reservation_order_detail_head,null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            return new DetailViewHolder(view);
        } else if (i == 0){
            @SuppressLint("InflateParams") View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_incident_transaction,null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            return new RepairStepViewHolder(view);
        } else if (i == 1){
            @SuppressLint("InflateParams") View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_incident_foot,null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            return new RepairFootViewHolder(view);
        } else if (i == 3){
            @SuppressLint("InflateParams") View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_detail_product,null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            return new ProductViewHolder(view);
        } else if (i == 4){
            @SuppressLint("InflateParams") View view = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_detail_price,null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            return new PriceViewHolder(view);
        } else {
            // An item with an unknown type stops the list here with an exception instead of
            // showing a blank row.
            throw new RuntimeException("there is no type that matches the type " + i);
        }
    }

    /**
     * Branches on the holder class, not on the type number, and casts the item at position i to
     * the class that branch needs. An item whose type number disagrees with its class throws
     * ClassCastException. Footer holders match no branch and get no binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof DetailViewHolder){
            DetailViewHolder holder = (DetailViewHolder) viewHolder;
            OrderDetailInfo.DetailInfo info = (OrderDetailInfo.DetailInfo)mList.get(i);
            if(info != null){
                holder.showView(info);
            }
        } else if(viewHolder instanceof RepairStepViewHolder){
            RepairStepViewHolder holder = (RepairStepViewHolder) viewHolder;
            IncidentDetailInfo.TransactionInfo info = (IncidentDetailInfo.TransactionInfo)mList.get(i);
            if(info != null){
                holder.tvName.setText(info.getCurrStep());
                holder.tvTime.setText(info.getCreateTime());
                holder.tvDesc.setText(info.getDescription());
                // The rating bar appears only for a positive appraisal value; zero or below hides
                // it, so a recycled row does not keep an earlier rating.
                if(info.getAppraisalVal() > 0){
                    VisibleUtil.visible(holder.ratingGrade);
                    holder.ratingGrade.setRating(info.getAppraisalVal());
                } else {
                    VisibleUtil.gone(holder.ratingGrade);
                }
                // Up to three thumbnails fill the three fixed slots. Slot j is shown only when the
                // list has a non-null entry j with a non-empty URL; otherwise it is hidden.
                // Example: two images whose second URL is empty show slot 0 and hide slots 1 and
                // 2. Entries past the third are not shown.
                if(info.getImgList() == null || info.getImgList().size() == 0){
                    VisibleUtil.gone(holder.vPic);
                } else {
                    VisibleUtil.visible(holder.vPic);
                    // A new helper is made on each bind and attaches a tap-to-enlarge listener,
                    // with its URL, to each thumbnail that is shown.
                    ViewLargerImageHelper helper = new ViewLargerImageHelper(mContext);
                    ImageInfo imageInfo;
                    for(int j = 0; j < holder.ivPics.length; j++){
                        if(j < info.getImgList().size()
                                && info.getImgList().get(j) != null
                                && !TextUtils.isEmpty(((ImageInfo) info.getImgList().get(j)).getUrl())){
                            imageInfo = (ImageInfo) info.getImgList().get(j);
                            VisibleUtil.visible(holder.ivPics[j]);
                            GlideUtil.loadImage(mContext,imageInfo.getUrl(), holder.ivPics[j], R.drawable.pic_image_placeholder);
                            helper.addImageClickListener(holder.ivPics[j],imageInfo.getUrl());
                        } else {
                            VisibleUtil.gone(holder.ivPics[j]);
                        }
                    }
                }
                // The contact number is stored as the icon's tag for the shared phone listener.
                // With no number the icon is hidden, so a tag left over from a recycled row is
                // never tapped.
                if(!TextUtils.isEmpty(info.getConTel())){
                    VisibleUtil.visible(holder.ivPhone);
                    holder.ivPhone.setTag(info.getConTel());
                } else {
                    VisibleUtil.gone(holder.ivPhone);
                }
            }
        } else if(viewHolder instanceof PriceViewHolder){
            PriceViewHolder holder = (PriceViewHolder) viewHolder;
            OrderDetailInfo.PaymentInfo info = (OrderDetailInfo.PaymentInfo)mList.get(i);
            if(info != null){
                // The total count is shown as plain number text; the extra field in this row is
                // always hidden by this adapter.
                holder.tv_total.setText(info.getTotalNum() + "");
                // The actual cost is turned into a string, formatted by PriceFormatUtil, and then
                // prefixed with the yuan sign.
                holder.tv_price.setText("¥" + PriceFormatUtil.formatPrice(info.getActualCost() + "",2));
                VisibleUtil.gone(holder.tv_other);
            }
        } else if(viewHolder instanceof ProductViewHolder){
            ProductViewHolder holder = (ProductViewHolder) viewHolder;
            OrderDetailInfo.ProductInfo data = (OrderDetailInfo.ProductInfo)mList.get(i);
            if(data != null){
                // Only the first image of a product is shown. With no images the placeholder is
                // set directly, so a recycled row drops its old picture.
                if(data.getImgList() == null || data.getImgList().size() == 0){
                    holder.iv_pic.setImageResource(R.drawable.pic_image_placeholder);
                } else {
                    GlideUtil.loadImage(mContext,((ImageInfo) data.getImgList().get(0)).getUrl(), holder.iv_pic,R.drawable.pic_image_placeholder);
                }
                holder.tv_name.setText(data.getProductName());
                // When a unit is present it is appended after a slash: a formatted price "25.00"
                // with unit "set" reads "25.00/set".
                String price = PriceFormatUtil.formatPrice(data.getPrice(), 2);
                if (!TextUtils.isEmpty(data.getUnit())){
                    price += "/";
                    price += data.getUnit();
                }
                holder.tv_price.setText(price);
                // Quantity reads as "x" followed by the count, e.g. "x3".
                holder.tv_number.setText("x" + data.getSubNum());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list means no rows, so the adapter can be attached before setList is called.
        if(mList == null) return 0;
        return mList.size();
    }

    /**
     * The type comes from the item itself through BaseDataInfo.getDateType. RecyclerView only asks
     * for positions below getItemCount, which is zero while the list is null.
     */
    @Override
    public int getItemViewType(int position) {
        BaseDataInfo info = mList.get(position);
        return info.getDateType();
    }

    /**
     * Price summary row (type 4): total count, actual cost, and an extra field that binding hides.
     */
    class PriceViewHolder extends BaseRecyclerViewHolder{

        public TextView tv_total;
        public TextView tv_price;
        public TextView tv_other;

        public PriceViewHolder(View itemView) {
            super(itemView);
            tv_total = (TextView) itemView.findViewById(R.id.tv_total);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_other = (TextView) itemView.findViewById(R.id.tv_other);
        }

    }

    /**
     * Product line row (type 3); its fields are filled by the product branch of onBindViewHolder.
     */
    class ProductViewHolder extends BaseRecyclerViewHolder {

        public ImageView iv_pic;
        public TextView tv_name;
        public TextView tv_price;
        public TextView tv_number;

        public ProductViewHolder(View itemView) {
            super(itemView);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
        }

    }

    /**
     * Order header row (type 2). showView binds the order number, times, buyer, contact, invoice
     * block, first product, coupon, total and platform discount.
     */
    class DetailViewHolder extends BaseRecyclerViewHolder {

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
        public TextView tv_invoice_name;
        public View v_invoice_duty;
        public TextView tv_invoice_duty;
        public TextView tv_reservation_time;
        public ImageView iv_pic;
        public TextView tv_name;
        public TextView tv_price;
        public TextView tv_number;
        public TextView tv_total_price;
        private TextView tv_coupon;
        private View v_coupon;
        private TextView tvPlatPrice;
        private LinearLayout layoutPlatPrice;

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
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            v_is_invoice = itemView.findViewById(R.id.id_is_invoice);
            tv_is_invoice = (TextView) itemView.findViewById(R.id.tv_is_invoice);
            v_invoice_type = itemView.findViewById(R.id.id_invoice_type);
            tv_invoice_type = (TextView) itemView.findViewById(R.id.tv_invoice_type);
            v_invoice_name = itemView.findViewById(R.id.id_invoice_name);
            tv_invoice_name = (TextView) itemView.findViewById(R.id.tv_invoice_name);
            v_invoice_duty = itemView.findViewById(R.id.id_invoice_duty);
            tv_invoice_duty = (TextView) itemView.findViewById(R.id.tv_invoice_duty);
            tv_reservation_time = (TextView) itemView.findViewById(R.id.tv_reservation_time);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            tv_total_price = (TextView) itemView.findViewById(R.id.tv_total_price);

            v_coupon = itemView.findViewById(R.id.id_coupon);
            tv_coupon = itemView.findViewById(R.id.tv_coupon);
            layoutPlatPrice = itemView.findViewById(R.id.layout_plat_price);
            tvPlatPrice = itemView.findViewById(R.id.tv_plat_price);

            // The listener is read here, once per holder; if it is still null at this point, the
            // icon has no click handler.
            iv_phone.setOnClickListener(mCallPhoneListener);
        }

        /**
         * Fills the header from one DetailInfo. The invoice, coupon and platform-discount blocks
         * are each set visible or gone on every call, so a recycled header does not keep an
         * earlier order's layout.
         */
        private void showView(OrderDetailInfo.DetailInfo data){

            tv_code.setText(data.getCode());
            tv_time.setText(data.getCreateTimeStr());
            tv_buyer.setText(data.getUserName());
            // The delivery address fills both the buyer address field here and the delivery
            // address field below.
            tv_addr.setText(data.getDeliveryAddr());
            // An empty or null remark shows a fixed "无" text instead of a blank field.
            if(!TextUtils.isEmpty(data.getRemark())){
                tv_remark.setText(data.getRemark());
            } else {
                tv_remark.setText("无");
            }
            tv_consignee.setText(data.getContactName());
            tv_delivery_addr.setText(data.getDeliveryAddr());
            tv_phone.setText(data.getContactTel());
            iv_phone.setTag(data.getContactTel());
            // A bindFlag of 0 disables the phone icon but leaves it visible; any other value
            // enables it.
            if(data.getBindFlag() == 0){
                iv_phone.setEnabled(false);
            } else {
                iv_phone.setEnabled(true);
            }
            // The invoice type is compared as a string. "0" shows only the yes/no row; "1" adds
            // the type and name rows; "2" also adds the duty number row. Any other value,
            // including null, hides all four rows.
            if("0".equals(data.getInvoiceType())){
                // 不开发票
                VisibleUtil.visible(v_is_invoice);
                VisibleUtil.gone(v_invoice_type);
                VisibleUtil.gone(v_invoice_name);
                VisibleUtil.gone(v_invoice_duty);
                tv_is_invoice.setText("否");
            } else if("1".equals(data.getInvoiceType())){
                // 个人
                VisibleUtil.visible(v_is_invoice);
                VisibleUtil.visible(v_invoice_type);
                VisibleUtil.visible(v_invoice_name);
                VisibleUtil.gone(v_invoice_duty);
                tv_is_invoice.setText("是");
                tv_invoice_type.setText("个人");
                tv_invoice_name.setText(data.getInvoiceName());
            } else if("2".equals(data.getInvoiceType())){
                // 单位
                VisibleUtil.visible(v_is_invoice);
                VisibleUtil.visible(v_invoice_type);
                VisibleUtil.visible(v_invoice_name);
                VisibleUtil.visible(v_invoice_duty);
                tv_is_invoice.setText("是");
                tv_invoice_type.setText("单位");
                tv_invoice_name.setText(data.getInvoiceName());
                tv_invoice_duty.setText(data.getDutyNum());
            } else {
                VisibleUtil.gone(v_is_invoice);
                VisibleUtil.gone(v_invoice_type);
                VisibleUtil.gone(v_invoice_name);
                VisibleUtil.gone(v_invoice_duty);
            }
            tv_reservation_time.setText(data.getExpectedServiceTimeStr());
            // Only the first sub-product fills the header's product block. With a null or empty
            // list, or a null first entry, those views are left unchanged.
            if(data.getSubProductInfoList() != null && data.getSubProductInfoList().size() > 0){
                OrderDetailInfo.ProductInfo product = (OrderDetailInfo.ProductInfo) data.getSubProductInfoList().get(0);
                if(product != null){
                    if(product.getImgList() == null || product.getImgList().size() == 0){
                        iv_pic.setImageResource(R.drawable.pic_image_placeholder);
                    } else {
                        GlideUtil.loadImage(mContext,((ImageInfo) product.getImgList().get(0)).getUrl(), iv_pic,R.drawable.pic_image_placeholder);
                    }
                    tv_name.setText(product.getProductName());
                    String price = PriceFormatUtil.formatPrice(product.getPrice(), 2);
                    if (!TextUtils.isEmpty(product.getUnit())){
                        price += "/";
                        price += product.getUnit();
                    }
                    tv_price.setText(price);
                    tv_number.setText("x" + product.getSubNum());
                }
            }
            // An empty or null coupon string hides the coupon row; otherwise the amount is shown
            // as a deduction with a "-¥" prefix.
            if(TextUtils.isEmpty(data.getCouponCostStr())){  // 优惠卷
                VisibleUtil.gone(v_coupon);
            }else{
                VisibleUtil.visible(v_coupon);
                tv_coupon.setText("-¥"+PriceFormatUtil.formatPrice(data.getCouponCostStr(),2));
            }
            tv_total_price.setText("¥" + PriceFormatUtil.formatPrice(data.getActualCost() + "",2));
            // The platform discount row appears only for a positive amount, formatted as a
            // deduction in the same way as the coupon.
            if(data.getPlatformDiscountPrice() >0 ){
                VisibleUtil.visible(layoutPlatPrice);
                tvPlatPrice.setText("-¥" + PriceFormatUtil.formatPrice(data.getPlatformDiscountPrice() + "",2));
            } else{
                VisibleUtil.gone(layoutPlatPrice);
            }
        }

    }

    /**
     * Repair step row (type 0): name, time, description, rating, up to three thumbnails and a
     * phone icon.
     */
    class RepairStepViewHolder extends BaseRecyclerViewHolder{
        public TextView tvName;
        public TextView tvTime;
        public TextView tvDesc;
        public RatingBar ratingGrade;
        public View vPic;
        public ImageView[] ivPics;
        public ImageView ivPhone;

        public RepairStepViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            ivPhone = (ImageView) itemView.findViewById(R.id.iv_phone);
            ratingGrade = (RatingBar) itemView.findViewById(R.id.rating_grade);
            vPic = itemView.findViewById(R.id.id_photo);
            // The binding loop runs over this array's length, so each slot added here needs a
            // matching view id in the layout.
            ivPics = new ImageView[3];
            ivPics[0] = (ImageView) itemView.findViewById(R.id.iv_pic1);
            ivPics[1] = (ImageView) itemView.findViewById(R.id.iv_pic2);
            ivPics[2] = (ImageView) itemView.findViewById(R.id.iv_pic3);
            // As in the header, the phone listener is captured once, at construction.
            ivPhone.setOnClickListener(mCallPhoneListener);
        }

    }

    /**
     * Footer row (type 1) with no bound data; onBindViewHolder has no branch for it.
     */
    class RepairFootViewHolder extends BaseRecyclerViewHolder {

        public RepairFootViewHolder(View itemView) {
            super(itemView);
        }

    }

}
