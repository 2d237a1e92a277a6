/*
 * Binds ten views of a product-detail item into the holder: the label, price, original price,
 * coupon, title and stock text views, plus two LinearLayout containers. Every lookup is required,
 * so the item layout must contain each id with a compatible class. unbind() nulls the same ten
 * fields and throws if called again.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.client.R;

public class ProductDetailAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ProductDetailAdapter.TitleViewHolder target;

  @UiThread
  public ProductDetailAdapter$TitleViewHolder_ViewBinding(final ProductDetailAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
    // tv_price, tv_original_price and tv_title are also used by other holders' layouts. Each
    // binding searches only its own source view, so the shared ids resolve to this item's views.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceDecimal = Utils.findRequiredViewAsType(source, R.id.tv_price_decimal, "field 'tvPriceDecimal'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    // layout_price and layout_coupon must be LinearLayouts for the cast to succeed.
    target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
    target.tvCouponOne = Utils.findRequiredViewAsType(source, R.id.tv_coupon_one, "field 'tvCouponOne'", TextView.class);
    target.tvCouponTwo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_two, "field 'tvCouponTwo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any repeated unbind() into an IllegalStateException.
    this.target = null;

    // Field order matches the constructor, which makes a missing null easy to spot when fields are
    // added.
    target.tvLabel = null;
    target.layoutPrice = null;
    target.tvPrice = null;
    target.tvPriceDecimal = null;
    target.tvOriginalPrice = null;
    target.layoutCoupon = null;
    target.tvCouponOne = null;
    target.tvCouponTwo = null;
    target.tvTitle = null;
    target.tvStockNum = null;
  }
}
