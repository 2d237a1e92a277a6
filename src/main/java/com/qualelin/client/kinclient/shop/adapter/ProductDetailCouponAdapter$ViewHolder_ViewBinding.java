/*
 * Connects a ProductDetailCouponAdapter.ViewHolder to its row layout by looking up nine child
 * views by id in the source view and storing them in the holder's fields. The binding keeps the
 * holder so that unbind can later set every one of those fields back to null. Unbind works once:
 * after it clears the stored holder, a second call throws.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.client.R;

public class ProductDetailCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDetailCouponAdapter.ViewHolder target;

  public ProductDetailCouponAdapter$ViewHolder_ViewBinding(ProductDetailCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails right away if the id is missing from the source view or the view is not of
    // the requested class. The quoted field name is there to name the failing field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.tvPriceLeft = Utils.findRequiredViewAsType(source, R.id.tv_price_left, "field 'tvPriceLeft'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceRight = Utils.findRequiredViewAsType(source, R.id.tv_price_right, "field 'tvPriceRight'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailCouponAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so unbind is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so this binding no longer holds the
    // holder.
    this.target = null;

    target.tvTitle = null;
    target.tvScope = null;
    target.tvPriceLeft = null;
    target.tvPrice = null;
    target.tvPriceRight = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvReceive = null;
    target.ivState = null;
  }
}
