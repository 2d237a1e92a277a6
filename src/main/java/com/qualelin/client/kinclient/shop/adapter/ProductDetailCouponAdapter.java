/*
 * Fills a coupon list for the product detail screen, one row per CouponInfo, reusing recycled rows
 * through a tagged ViewHolder. Each row shows the coupon's scope, validity period, amount and
 * description, plus a receive button whose look depends on the coupon's status string. The receive
 * button carries its CouponInfo as a tag, so one shared click listener can tell which coupon was
 * tapped. Call setListener before the first row is built: each holder attaches the listener once,
 * when it is created.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.coupon.data.CouponInfo;

import java.util.List;

public class ProductDetailCouponAdapter extends BaseAdapter {
    /**
     * May be null, which getCount reports as zero rows; getItem and getView assume a non-null
     * list.
     */
    List<CouponInfo> mData;
    Context mContext;
    View.OnClickListener mListener;

    public ProductDetailCouponAdapter(Context context, List<CouponInfo> data) {
        this.mContext = context;
        this.mData = data;
    }

    public List<CouponInfo> getData() {
        return mData;
    }

    /**
     * Only rows created after this call get the new listener, because ViewHolder attaches it once
     * in its constructor.
     */
    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a coupon when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. The new row stores its holder as a
        // tag so later calls can reuse the looked-up views.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_dialog_product_detail_coupon_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CouponInfo couponInfo = mData.get(position);
        holder.tvTitle.setText(couponInfo.getUseScope());
        // For example, a start of "A" and an end of "B" show as "A—B".
        holder.tvTime.setText(couponInfo.getStartUseTime() + "—" + couponInfo.getEndUseTime());
        // Coupon type "1" shows getValue with the left label. Any other type, null included, shows
        // getDiscountNum with the right label.
        if ("1".equals(couponInfo.getCouponType())) {
            holder.tvPriceLeft.setVisibility(View.VISIBLE);
            holder.tvPriceRight.setVisibility(View.GONE);
            holder.tvPrice.setText(couponInfo.getValue());
        } else {
            holder.tvPriceLeft.setVisibility(View.GONE);
            holder.tvPriceRight.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(couponInfo.getDiscountNum());
        }
        holder.tvDesc.setText(couponInfo.getDescription());

        // Status "0" shows a disabled button reading "不可领取", and "1" an enabled one reading "领取".
        // Status "2" hides the button and shows the state image. Any other status changes none of
        // these views, so a recycled row keeps what it last showed.
        if ("0".equals(couponInfo.getGetStatus())) {
            holder.tvReceive.setVisibility(View.VISIBLE);
            holder.tvReceive.setBackgroundResource(R.drawable.shape_coupon_receive_normal);
            holder.tvReceive.setText("不可领取");
            holder.tvReceive.setEnabled(false);
            holder.ivState.setVisibility(View.INVISIBLE);
        } else if ("1".equals(couponInfo.getGetStatus())) {
            holder.tvReceive.setVisibility(View.VISIBLE);
            holder.tvReceive.setBackgroundResource(R.drawable.shape_coupon_receive_bg);
            holder.tvReceive.setEnabled(true);
            holder.tvReceive.setText("领取");
            holder.ivState.setVisibility(View.INVISIBLE);
        } else if ("2".equals(couponInfo.getGetStatus())) {
            holder.tvReceive.setVisibility(View.INVISIBLE);
            holder.ivState.setEnabled(false);
            holder.ivState.setVisibility(View.VISIBLE);
        }

        // Tagging happens on every bind, so a recycled button always points at the coupon now
        // shown.
        holder.tvReceive.setTag(couponInfo);
        return convertView;
    }

    /**
     * This is a non-static inner class so that its constructor can read the adapter's mListener.
     */
    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_scope)
        TextView tvScope;
        @BindView(R.id.tv_price_left)
        TextView tvPriceLeft;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_right)
        TextView tvPriceRight;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_receive)
        TextView tvReceive;
        @BindView(R.id.iv_state)
        ImageView ivState;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            tvReceive.setOnClickListener(mListener);
        }
    }
}
