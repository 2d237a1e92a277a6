/*
 * Renders an order-confirmation screen as one RecyclerView whose rows come from a mixed list of
 * data objects, each reporting its row kind through getDateType. onCreateViewHolder inflates one
 * layout per kind. onBindViewHolder casts the list item to the model class that matches the
 * holder, so kind 1 must be a ShippingAddressInfo, kinds 2, 4 and 5 a ShopOrderInfo, kind 3 a
 * ShopOrderInfo.ShopProductInfo and kind 6 a ReservationTimeInfo. Some binds and clicks write back
 * into those models (pick count, remark, default invoice type), so the caller reads user edits
 * from the same list it passed to setList. The delivery and time listeners and the reservation
 * flag are read when holders are created, so they must be set before the first layout; the other
 * callbacks are read at bind or click time.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.address.data.ShippingAddressInfo;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.coupon.data.CompanyPostageInfo;
import com.qualelin.client.kinclient.data.ImageInfo;
import com.qualelin.client.kinclient.html.AgentWebActivity;
import com.qualelin.client.kinclient.shop.data.ReservationTimeInfo;
import com.qualelin.client.kinclient.shop.data.ShopOrderInfo;
import com.velbelia.tools.glide.GlideUtil;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseRecyclerViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class ConfirmOrderRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Row kinds returned by getItemViewType. Each value selects a layout in onCreateViewHolder and
     * a holder branch in onBindViewHolder, so a new kind needs a case in both.
     */
    public static final int TYPE_DELIVERY = 1;
    public static final int TYPE_SHOP = 2;
    public static final int TYPE_PRODUCT = 3;
    public static final int TYPE_SERVICE = 4;
    public static final int TYPE_ACTUAL = 5;
    public static final int TYPE_TIME = 6;

    /**
     * Used by the image loader and to start the agreement web page from the total row.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Rows in display order. The adapter keeps the caller's list reference and mutates some of its
     * elements during binding and clicks.
     */
    private List<? extends BaseDataInfo> mList;
    /**
     * When true, product rows also show a read-only quantity label such as x3.
     */
    private boolean isFromTrolley = false;
    /**
     * Only read in the ShopServiceViewHolder constructor, so changing it after service rows exist
     * does not relabel them.
     */
    private boolean isReservation = false;
    /**
     * Attached to the delivery row's root inside the holder constructor, so a value set after that
     * holder exists does not reach it.
     */
    private View.OnClickListener mDeliveryListener;
    /**
     * Set on the invoice row at bind time. The row's tag carries the ShopOrderInfo it belongs to.
     */
    private View.OnClickListener mInvoiceListener;
    /**
     * Set on the coupon row at bind time. The row's tag carries the ShopOrderInfo it belongs to.
     */
    private View.OnClickListener mCouponListener;
    /**
     * Set on the postage icon at bind time. The icon's tag carries that shop's CompanyPostageInfo.
     */
    private View.OnClickListener mPostageListener;
    /**
     * Called with the clicked view after the add button has raised a product's pick count, so the
     * caller can recompute totals from the updated model.
     */
    private View.OnClickListener mNumChangedListener;
    /**
     * Read once in the TimeViewHolder constructor, like the delivery listener, so it must be set
     * before time rows are created.
     */
    private View.OnClickListener mTimeListener;
    /**
     * Rebound to the agreement checkbox on every bind of the total row.
     */
    private CompoundButton.OnCheckedChangeListener mAgreementListener;

    public ConfirmOrderRecyclerAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces all rows and redraws the whole list. A null list yields zero rows through
     * getItemCount.
     */
    public void setList(List<? extends BaseDataInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setIsFromTrolley(boolean isFromTrolley) {
        this.isFromTrolley = isFromTrolley;
    }

    public void setDeliveryListener(View.OnClickListener deliveryListener) {
        mDeliveryListener = deliveryListener;
    }

    public void setNumChangedListener(View.OnClickListener numChangedListener) {
        mNumChangedListener = numChangedListener;
    }

    public void setInvoiceListener(View.OnClickListener invoiceListener) {
        mInvoiceListener = invoiceListener;
    }

    public void setCouponListener(View.OnClickListener couponListener) {
        mCouponListener = couponListener;
    }

    public void setPostageListener(View.OnClickListener postageListener) {
        mPostageListener = postageListener;
    }

    public void setIsReservation(boolean reservation) {
        isReservation = reservation;
    }

    public void setTimeListener(View.OnClickListener timeListener) {
        mTimeListener = timeListener;
    }

    /**
     * Takes effect at the next bind of the total row, because that is where the checkbox gets the
     * listener.
     */
    public void setAgreementListener(CompoundButton.OnCheckedChangeListener agreementListener) {
        mAgreementListener = agreementListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (TYPE_DELIVERY == viewType) {
            // With a null parent, the XML root's layout params are not applied, so full width and
            // wrap-content height are set explicitly. Every branch below does the same.
            View convertView = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_delivery, null);
            convertView.setLayoutParams(new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            DeliveryViewHolder deliveryViewHolder = new DeliveryViewHolder(convertView);
            return deliveryViewHolder;
        } else if (TYPE_SHOP == viewType) {
            View convertView = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_shop, null);
            convertView.setLayoutParams(new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ShopViewHolder shopViewHolder = new ShopViewHolder(convertView);
            return shopViewHolder;
        } else if (TYPE_PRODUCT == viewType) {
            View convertView = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_product, null);
            convertView.setLayoutParams(new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ProductViewHolder productViewHolder = new ProductViewHolder(convertView);
            return productViewHolder;
        } else if (TYPE_SERVICE == viewType) {
            View convertView = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_service, null);
            convertView.setLayoutParams(new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ShopServiceViewHolder serviceViewHolder = new ShopServiceViewHolder(convertView);
            return serviceViewHolder;
        } else if (TYPE_ACTUAL == viewType) {
            View convertView = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_actual, null);
            convertView.setLayoutParams(new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ActualViewHolder actualViewHolder = new ActualViewHolder(convertView);
            return actualViewHolder;
        } else if (TYPE_TIME == viewType) {
            View convertView = mLayoutInflater.inflate(R.layout.layout_recycler_item_order_time, null);
            convertView.setLayoutParams(new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TimeViewHolder timeViewHolder = new TimeViewHolder(convertView);
            return timeViewHolder;
        } else {
            // Any kind outside 1 to 6 fails here, so a model whose getDateType returns another
            // value makes row creation throw.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, and the item at this position is cast to the model
        // that kind implies. A mismatch between getDateType and the object's class throws
        // ClassCastException.
        if (holder instanceof DeliveryViewHolder) {
            DeliveryViewHolder deliveryViewHolder = (DeliveryViewHolder) holder;
            ShippingAddressInfo addressInfo = (ShippingAddressInfo) mList.get(position);
            if (addressInfo != null) {
                // An address without a contact name counts as not chosen: the empty prompt shows
                // and the address block hides.
                if (TextUtils.isEmpty(addressInfo.getContactName())) {
                    VisibleUtil.visible(deliveryViewHolder.tv_empty);
                    VisibleUtil.gone(deliveryViewHolder.v_delivery);
                } else {
                    VisibleUtil.gone(deliveryViewHolder.tv_empty);
                    VisibleUtil.visible(deliveryViewHolder.v_delivery);
                    deliveryViewHolder.tv_name.setText(addressInfo.getContactName());
                    deliveryViewHolder.tv_phone.setText(addressInfo.getContactTel());
                    // Province, city, district and street are concatenated with no separator into
                    // one line.
                    deliveryViewHolder.tv_addr.setText(addressInfo.getProcName() + addressInfo.getCityName()
                            + addressInfo.getDistrictName() + addressInfo.getAddr());
                }
            }
        } else if (holder instanceof ShopViewHolder) {
            ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
            ShopOrderInfo shopOrderInfo = (ShopOrderInfo) mList.get(position);
            if (shopOrderInfo != null) {
                // The header shows only the company name; a null model leaves the recycled view's
                // old text.
                shopViewHolder.tv_shop_name.setText(shopOrderInfo.getCompanyName());
            }
        } else if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            ShopOrderInfo.ShopProductInfo info = (ShopOrderInfo.ShopProductInfo) mList.get(position);
            if (info != null) {
                // Image choice is the first spec image with a non-empty URL, else the first
                // product image with a non-empty URL. Otherwise an empty string is passed, which
                // leaves the loader with only the placeholder drawable.
                String image = "";
                if (info.getSpecImageList() != null && info.getSpecImageList().size() > 0) {
                    ImageInfo imageInfo = info.getSpecImageList().get(0);
                    if (imageInfo != null && !TextUtils.isEmpty(imageInfo.getUrl())) {
                        image = imageInfo.getUrl();
                    }
                }
                if (TextUtils.isEmpty(image) && info.getProductImageList() != null && info.getProductImageList().size() > 0) {
                    ImageInfo imageInfo = info.getProductImageList().get(0);
                    if (imageInfo != null && !TextUtils.isEmpty(imageInfo.getUrl())) {
                        image = imageInfo.getUrl();
                    }
                }
                GlideUtil.loadImage(mContext, image, productViewHolder.iv_pic, R.drawable.pic_image_placeholder);

                // The title joins product name and spec name with a hyphen.
                String productName = info.getProductName() + "-" + info.getSpecName();
                productViewHolder.tv_name.setText(productName);

                // Labels are joined with a middle dot, e.g. [A, B, C] gives A·B·C. A null or empty
                // label list leaves the summary blank.
                String label = "";
                if (info.getLabel() != null && !info.getLabel().isEmpty()) {
                    for (int i = 0; i < info.getLabel().size(); i++) {
                        if (i != 0) {
                            label = label + "·";
                        }
                        label = label + info.getLabel().get(i);
                    }
                }
                productViewHolder.tv_summary.setText(label);

                // The unit is appended after a slash when present, e.g. if formatPrice returns
                // 12.50 and the unit is kg, the row shows 12.50/kg.
                String price = PriceFormatUtil.formatPrice(info.getSpecPrice(), 2);
                if(!TextUtils.isEmpty(info.getUnit())){
                    price += "/";
                    price += info.getUnit();
                }
                productViewHolder.tv_price.setText(price);

                productViewHolder.et_num.setText(info.getPickNum() + "");
                // The count field is not focusable, so the quantity changes only through the add
                // button below.
                productViewHolder.et_num.setFocusable(false);

                // Captured in a local so the click handler can write to this holder's field
                // together with the model captured for this bind.
                EditText etNum = productViewHolder.et_num;
                // Each bind installs a new listener, replacing the one that captured the
                // previously bound item on a recycled holder.
                productViewHolder.tv_num_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The enter and exit calls bracket the handler body for the
                        // instrumentation library and stay paired around it.
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // The count is capped at 9999, so a tap at 9999 changes nothing and the
                        // listener is not called. Otherwise the model is updated first, then the
                        // field, then the caller is notified, so it reads the new count.
                        if (info.getPickNum() < 9999) {
                            info.setPickNum(info.getPickNum() + 1);
                            etNum.setText(info.getPickNum() + "");

                            if (mNumChangedListener != null) {
                                mNumChangedListener.onClick(view);
                            }
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                // Trolley orders also repeat the count as a label, e.g. a pick count of 3 shows
                // x3.
                if (isFromTrolley) {
                    VisibleUtil.visible(productViewHolder.tv_num);
                    productViewHolder.tv_num.setText("x" + info.getPickNum());
                } else {
                    VisibleUtil.gone(productViewHolder.tv_num);
                }
            }
        } else if (holder instanceof ShopServiceViewHolder) {
            ShopServiceViewHolder serviceViewHolder = (ShopServiceViewHolder) holder;
            ShopOrderInfo info = (ShopOrderInfo) mList.get(position);
            if (info != null) {
                // The shop's product amount is shown with a yuan sign, formatted by
                // PriceFormatUtil with 2 as the digit argument.
                serviceViewHolder.tv_price.setText("¥" + PriceFormatUtil.formatPrice(info.getProductPrice() + "", 2));

                // The previous watcher is removed before setText. Otherwise setText on a recycled
                // holder would fire it and write this row's remark into the previously bound
                // model.
                if (serviceViewHolder.remarkWatcher != null) {
                    serviceViewHolder.et_remark.removeTextChangedListener(serviceViewHolder.remarkWatcher);
                }
                serviceViewHolder.et_remark.setText(info.getRemark());
                // The new watcher, tied to this row's model, is added only after setText, so
                // loading the text does not write back. Later typing stores the trimmed text in
                // the model.
                serviceViewHolder.remarkWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        info.setRemark(editable.toString().trim());
                    }
                };
                serviceViewHolder.et_remark.addTextChangedListener(serviceViewHolder.remarkWatcher);

                // An empty isInvoice hides the invoice row. A value of 1 makes the row selectable.
                // Any other value shows the row with a hint that the merchant does not issue
                // invoices.
                if (TextUtils.isEmpty(info.getIsInvoice())) {
                    VisibleUtil.gone(serviceViewHolder.v_invoice);
                } else {
                    if ("1".equals(info.getIsInvoice())) {
                        VisibleUtil.visible(serviceViewHolder.v_invoice);
                        serviceViewHolder.tv_invoice.setHint("请选择");
                        VisibleUtil.visible(serviceViewHolder.iv_invocie);
                        // A missing invoice type is defaulted to 0 on the model itself, so the
                        // caller sees 0 after the first bind. Type 1 with no name shows the text
                        // for a personal invoice; other types show the stored name.
                        if (TextUtils.isEmpty(info.getInvoiceType())) {
                            info.setInvoiceType("0");
                            serviceViewHolder.tv_invoice.setText("");
                        } else if ("1".equals(info.getInvoiceType())) {
                            if (TextUtils.isEmpty(info.getInvoiceName())) {
                                serviceViewHolder.tv_invoice.setText("个人");
                            } else {
                                serviceViewHolder.tv_invoice.setText(info.getInvoiceName());
                            }
                        } else {
                            serviceViewHolder.tv_invoice.setText(info.getInvoiceName());
                        }
                        // The model is stored as the tag so the shared listener can tell which
                        // shop's invoice row was tapped.
                        serviceViewHolder.v_invoice.setOnClickListener(mInvoiceListener);
                        serviceViewHolder.v_invoice.setTag(info);
                    } else {
                        VisibleUtil.visible(serviceViewHolder.v_invoice);
                        serviceViewHolder.tv_invoice.setText("");
                        serviceViewHolder.tv_invoice.setHint("商家不支持开发票");
                        // For shops without invoices, the arrow is hidden and the row is marked
                        // not clickable.
                        VisibleUtil.gone(serviceViewHolder.iv_invocie);
                        serviceViewHolder.v_invoice.setClickable(false);
                    }
                }

                // The coupon row appears only when the shop has coupons. Without a chosen coupon
                // name, the hint is shown instead of the name.
                if(info.isHasCoupon()){
                    VisibleUtil.visible(serviceViewHolder.v_coupon);

                    if(TextUtils.isEmpty(info.getCouponName())){
                        VisibleUtil.gone(serviceViewHolder.tv_coupon);
                        VisibleUtil.visible(serviceViewHolder.tv_coupon_hint);
                    } else{
                        VisibleUtil.visible(serviceViewHolder.tv_coupon);
                        VisibleUtil.gone(serviceViewHolder.tv_coupon_hint);
                        serviceViewHolder.tv_coupon.setText(info.getCouponName());
                    }
                    // The model goes in the tag so the one coupon listener knows which shop it
                    // serves.
                    serviceViewHolder.v_coupon.setOnClickListener(mCouponListener);
                    serviceViewHolder.v_coupon.setTag(info);
                } else{
                    VisibleUtil.gone(serviceViewHolder.v_coupon);
                }

                CompanyPostageInfo postageInfo = info.getPostageInfo();
                if(postageInfo != null){
                    VisibleUtil.visible(serviceViewHolder.v_postage);

                    // A postage of zero or less is shown as free shipping instead of a price.
                    if(postageInfo.getPostage() > 0){
                        serviceViewHolder.tv_postage.setText("¥" + PriceFormatUtil.formatPrice(postageInfo.getPostage() + "", 2));
                    } else {
                        serviceViewHolder.tv_postage.setText("包邮");
                    }

                    // Only the icon is clickable. Its tag is the postage info, so the listener
                    // receives that shop's postage data.
                    serviceViewHolder.iv_postage.setOnClickListener(mPostageListener);
                    serviceViewHolder.iv_postage.setTag(postageInfo);
                } else{
                    VisibleUtil.gone(serviceViewHolder.v_postage);
                }
            }
        } else if (holder instanceof ActualViewHolder) {
            ActualViewHolder actualViewHolder = (ActualViewHolder) holder;
            ShopOrderInfo info = (ShopOrderInfo) mList.get(position);
            if (info != null) {
                // The payable amount from getPrice, prefixed with a yuan sign.
                actualViewHolder.tv_price.setText("¥" + PriceFormatUtil.formatPrice(info.getPrice(), 2));
            }
            // The checkbox and agreement link are wired even when the model is null, so the
            // agreement can still be checked and opened.
            actualViewHolder.cb_agreement.setOnCheckedChangeListener(mAgreementListener);
            actualViewHolder.tv_agreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // Opens the purchase agreement page, whose address comes from ConfigUtil, in
                    // the in-app web activity.
                    AgentWebActivity.startAc(mContext, ConfigUtil.SERVICE_SHOP_BUG_AGREEMENT_URL);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else if (holder instanceof TimeViewHolder) {
            TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
            ReservationTimeInfo info = (ReservationTimeInfo) mList.get(position);
            if (info != null) {
                // Building the rule text and showing the chosen time are left to the holder.
                timeViewHolder.showView(info);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no view types or bindings while no
        // list is set.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model decides its row kind, and the value must be one of the TYPE constants or
        // onCreateViewHolder throws.
        return mList.get(position).getDateType();
    }

    /**
     * Holds the address row views. The id_item area reports clicks to mDeliveryListener as it was
     * when this holder was built.
     */
    class DeliveryViewHolder extends BaseRecyclerViewHolder {

        private View rootView;
        private TextView tv_name;
        private TextView tv_phone;
        private TextView tv_addr;
        private View tv_empty;
        private View v_delivery;

        public DeliveryViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.id_item);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_addr = itemView.findViewById(R.id.tv_addr);
            tv_empty = itemView.findViewById(R.id.tv_empty);
            v_delivery = itemView.findViewById(R.id.id_delivery);

            rootView.setOnClickListener(mDeliveryListener);
        }
    }

    /**
     * Holds the shop-name header row. It has no listeners.
     */
    class ShopViewHolder extends BaseRecyclerViewHolder {

        private View rootView;
        private TextView tv_shop_name;

        public ShopViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
        }
    }

    /**
     * Holds a product line's views. All wiring happens in onBindViewHolder because the handlers
     * need the bound model.
     */
    class ProductViewHolder extends BaseRecyclerViewHolder {

        private View rootView;
        private ImageView iv_pic;
        private TextView tv_name;
        private TextView tv_summary;
        private TextView tv_price;
        private TextView tv_num_add;
        private EditText et_num;
        private TextView tv_num;

        public ProductViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.id_item);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_summary = itemView.findViewById(R.id.tv_summary);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_num_add = itemView.findViewById(R.id.tv_num_add);
            et_num = itemView.findViewById(R.id.et_num);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }

    /**
     * Holds the per-shop summary row. remarkWatcher keeps the watcher added by the last bind so
     * the next bind can detach it.
     */
    class ShopServiceViewHolder extends BaseRecyclerViewHolder {

        private View rootView;
        private EditText et_remark;
        private TextWatcher remarkWatcher;
        private TextView tv_price;
        private View v_invoice;
        private TextView tv_invoice;
        private ImageView iv_invocie;
        private View v_coupon;
        private TextView tv_coupon;
        private TextView tv_coupon_hint;
        private View v_postage;
        private ImageView iv_postage;
        private TextView tv_postage;
        private TextView tv_price_tag;

        public ShopServiceViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            et_remark = itemView.findViewById(R.id.et_remark);
            tv_price = itemView.findViewById(R.id.tv_price);
            v_invoice = itemView.findViewById(R.id.id_invoice);
            tv_invoice = itemView.findViewById(R.id.tv_invoice);
            iv_invocie = itemView.findViewById(R.id.iv_invocie);
            v_coupon = itemView.findViewById(R.id.id_coupon);
            tv_coupon = itemView.findViewById(R.id.tv_coupon);
            tv_coupon_hint = itemView.findViewById(R.id.tv_coupon_hint);
            v_postage = itemView.findViewById(R.id.id_postage);
            iv_postage = itemView.findViewById(R.id.iv_postage);
            tv_postage = itemView.findViewById(R.id.tv_postage);
            tv_price_tag = itemView.findViewById(R.id.tv_price_tag);

            // For reservation orders the price caption switches to the service-amount wording.
            // This happens once per holder, at creation.
            if (isReservation) {
                tv_price_tag.setText("服务金额");
            }
        }
    }

    /**
     * Holds the total row with the agreement checkbox and link.
     */
    class ActualViewHolder extends BaseRecyclerViewHolder {

        private View rootView;
        private TextView tv_price;
        private CheckBox cb_agreement;
        private TextView tv_agreement;

        public ActualViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            tv_price = itemView.findViewById(R.id.tv_price);
            cb_agreement = itemView.findViewById(R.id.cb_agreement);
            tv_agreement = itemView.findViewById(R.id.tv_agreement);
        }
    }

    /**
     * Holds the reservation time row. Clicks on id_time go to mTimeListener as captured at
     * construction.
     */
    class TimeViewHolder extends BaseRecyclerViewHolder {

        private View v_item;
        private TextView tv_time;
        private TextView tv_time_tips;

        public TimeViewHolder(View itemView) {
            super(itemView);
            v_item = itemView.findViewById(R.id.id_time);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_time_tips = itemView.findViewById(R.id.tv_time_tips);
            v_item.setOnClickListener(mTimeListener);
        }

        public void showView(ReservationTimeInfo reservationTimeInfo) {
            // Builds the rule text from the month range, then a morning range and an afternoon
            // range. Each range is added only when both of its ends are non-empty.
            StringBuilder builder = new StringBuilder(String.format("预约范围为%s个月内，只能预约24小时以后的时间，时间段为：", reservationTimeInfo.getDataScopeVal()));
            String lastMinute = "";
            if (!TextUtils.isEmpty(reservationTimeInfo.getForenoonStartTime()) && !TextUtils.isEmpty(reservationTimeInfo.getForenoonEndTime())) {
                builder.append("上午：");
                String startTime = reservationTimeInfo.getForenoonStartTime();
                // Times longer than five characters are cut to their first five, e.g. 08:30:00
                // becomes 08:30. Shorter values pass unchanged.
                builder.append(startTime != null && startTime.length() > 5 ? startTime.substring(0, 5) : startTime);
                builder.append("~");
                String endTime = reservationTimeInfo.getForenoonEndTime();
                builder.append(endTime != null && endTime.length() > 5 ? endTime.substring(0, 5) : endTime);
                // lastMinute records that a range was written. The afternoon part then gets a
                // leading comma only after a morning part, and the closing full stop is added only
                // if at least one range was written.
                lastMinute = endTime != null && endTime.length() > 5 ? endTime.substring(0, 5) : endTime;
            }
            if (!TextUtils.isEmpty(reservationTimeInfo.getAfternoonStartTime()) && !TextUtils.isEmpty(reservationTimeInfo.getAfternoonEndTime())) {
                if (!TextUtils.isEmpty(lastMinute)) {
                    builder.append("，");
                }
                builder.append("下午：");
                String startTime = reservationTimeInfo.getAfternoonStartTime();
                builder.append(startTime != null && startTime.length() > 5 ? startTime.substring(0, 5) : startTime);
                builder.append("~");
                String endTime = reservationTimeInfo.getAfternoonEndTime();
                builder.append(endTime != null && endTime.length() > 5 ? endTime.substring(0, 5) : endTime);
                lastMinute = endTime != null && endTime.length() > 5 ? endTime.substring(0, 5) : endTime;
            }
            // With neither range, the text ends at the prefix's trailing colon with no full stop.
            if (!TextUtils.isEmpty(lastMinute)) {
                builder.append("。");
            }
            tv_time_tips.setText(builder.toString());
            // The chosen reservation time is shown as stored on the model, next to the rule text.
            tv_time.setText(reservationTimeInfo.getReservationTime());
        }
    }
}
