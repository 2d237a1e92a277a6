/*
 * Fills each coupon row from a RespCoupon and sets the row's look and actions by whether the
 * coupon is expired. Unexpired rows hide the delete button, lock the swipe, let tvMore open and
 * close the extra details panel, and pass layoutShow clicks to the item child click listener.
 * Expired rows show the delete button, pass its clicks on and allow swiping. Rows are reused, so
 * each branch clears the listeners that the other branch sets.
 */
package com.qualelin.module.coupons.view.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.base.widget.SwipeItemLayout;
import com.qualelin.module.coupons.R;
import com.qualelin.module.coupons.model.resp.RespCoupon;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<RespCoupon, BaseViewHolder> {

    public CouponAdapter(List<RespCoupon> data) {
        super(R.layout.module_coupons_item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespCoupon item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvSubtitle, item.getSubTitle());
        // Strips every whitespace run from the validity text before adding the label, so "a - b"
        // shows as "a-b"; a null effect time would throw here.
        helper.setText(R.id.tvTime, TextUtils.concat("有效期:", item.getEffectTime().replaceAll("\\s*", "")));
        helper.setText(R.id.tvDesc, item.getUseRule());
        //使用背景区分优惠券状态
        if (item.isIsExpired()) {
            helper.setBackgroundResource(R.id.layoutCouponBg, R.drawable.module_item_coupon_expired_bg);
        } else {
            helper.setBackgroundResource(R.id.layoutCouponBg, R.drawable.module_item_coupon_bg);
        }
        SwipeItemLayout swipeItemLayout = helper.getView(R.id.layoutSwipe);
        //未过期的优惠券，禁用删除功能，可展开更多
        if (!item.isIsExpired()) {
            helper.getView(R.id.llDelete).setVisibility(View.GONE);
            // Blocks swiping so the hidden delete area cannot be dragged into view.
            swipeItemLayout.setItemEnable(false);
            View layoutMore = helper.getView(R.id.layoutMore);
            TextView tvMore = helper.getView(R.id.tvMore);
            // Clears a delete listener that a reused expired row may still carry.
            helper.getView(R.id.llDelete).setOnClickListener(null);
            helper.getView(R.id.tvMore).setOnClickListener(v -> {
                // The icon is chosen from the panel's state before the toggle below: a visible
                // panel gets more0 as it closes, a hidden one gets more1 as it opens.
                Drawable drawable = ContextCompat.getDrawable(getContext(), layoutMore.getVisibility() == View.VISIBLE ? R.drawable.ic_module_coupons_more0 : R.drawable.ic_module_coupons_more1);
                // setCompoundDrawables draws nothing useful without bounds, so the drawable is
                // sized to its natural minimum first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMore.setCompoundDrawables(null, null, drawable, null);
                if (layoutMore.getVisibility() == View.VISIBLE) {
                    layoutMore.setVisibility(View.GONE);
                } else {
                    layoutMore.setVisibility(View.VISIBLE);
                }
            });
            helper.getView(R.id.layoutShow).setOnClickListener(v -> {
                if (getOnItemChildClickListener() != null) {
                    // The position is read when the click happens, so it matches the row's current
                    // place rather than its place at bind time.
                    getOnItemChildClickListener().onItemChildClick(this, v, helper.getLayoutPosition());
                }
            });
        } else {
            helper.getView(R.id.llDelete).setVisibility(View.VISIBLE);
            helper.getView(R.id.llDelete).setOnClickListener(v -> {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(this, v, helper.getAdapterPosition());
                }
            });
            // Removes the unexpired-only actions from a reused row so an expired coupon cannot
            // expand or open.
            helper.getView(R.id.tvMore).setOnClickListener(null);
            helper.getView(R.id.layoutShow).setOnClickListener(null);
            swipeItemLayout.setItemEnable(true);
        }
    }
}
