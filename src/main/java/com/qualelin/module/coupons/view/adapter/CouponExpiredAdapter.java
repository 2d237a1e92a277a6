/*
 * Fills rows for expired coupons using their own layout, with the same four text fields as the
 * main coupon list. It sends delete clicks to the item child click listener.
 */
package com.qualelin.module.coupons.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.coupons.R;
import com.qualelin.module.coupons.model.resp.RespCoupon;

import java.util.List;

/**
 * 描述：优惠券过期失效的适配器
 */
public class CouponExpiredAdapter extends BaseQuickAdapter<RespCoupon, BaseViewHolder> {
    public CouponExpiredAdapter(List<RespCoupon> data) {
        super(R.layout.module_coupons_item_invalid_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespCoupon item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvSubtitle, item.getSubTitle());
        // All whitespace is removed from the validity text, as in the main coupon row.
        helper.setText(R.id.tvTime, TextUtils.concat("有效期:", item.getEffectTime().replaceAll("\\s*", "")));
        helper.setText(R.id.tvDesc, item.getUseRule());
        helper.getView(R.id.llDelete).setOnClickListener(v -> {
            if (getOnItemChildClickListener() != null) {
                // The adapter position is read at click time, so deletes that happen before this
                // one do not leave a stale index.
                getOnItemChildClickListener().onItemChildClick(CouponExpiredAdapter.this, v, helper.getAdapterPosition());
            }
        });
    }
}
