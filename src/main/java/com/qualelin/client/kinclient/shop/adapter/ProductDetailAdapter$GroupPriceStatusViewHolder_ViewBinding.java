/*
 * Binds twelve views of a product-detail item into the holder: three LinearLayout containers,
 * eight text views and one image view. The binding relies on the item layout having every id with
 * a compatible class, because each lookup is required and throws otherwise. unbind() nulls exactly
 * the fields set in the constructor, and a second call throws.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.client.R;

public class ProductDetailAdapter$GroupPriceStatusViewHolder_ViewBinding implements Unbinder {
  private ProductDetailAdapter.GroupPriceStatusViewHolder target;

  @UiThread
  public ProductDetailAdapter$GroupPriceStatusViewHolder_ViewBinding(final ProductDetailAdapter.GroupPriceStatusViewHolder target, View source) {
    this.target = target;

    // layout_start, layout_time and layout_end are cast to LinearLayout, so changing their XML tag
    // to another layout type breaks binding.
    target.layoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceDecimal = Utils.findRequiredViewAsType(source, R.id.tv_price_decimal, "field 'tvPriceDecimal'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // The three time text views are separate fields, so any code that fills them sets each one on
    // its own.
    target.tvTimeHh = Utils.findRequiredViewAsType(source, R.id.tv_time_hh, "field 'tvTimeHh'", TextView.class);
    target.tvTimeMm = Utils.findRequiredViewAsType(source, R.id.tv_time_mm, "field 'tvTimeMm'", TextView.class);
    target.tvTimeSs = Utils.findRequiredViewAsType(source, R.id.tv_time_ss, "field 'tvTimeSs'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.layoutEnd = Utils.findRequiredViewAsType(source, R.id.layout_end, "field 'layoutEnd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailAdapter.GroupPriceStatusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the null check above detect a repeated unbind().
    this.target = null;

    // Any binding added to the constructor needs a matching null here, or the holder keeps the
    // view after unbind().
    target.layoutStart = null;
    target.layoutTime = null;
    target.tvPrice = null;
    target.tvPriceDecimal = null;
    target.tvUnit = null;
    target.tvOriginalPrice = null;
    target.ivLogo = null;
    target.tvTimeHh = null;
    target.tvTimeMm = null;
    target.tvTimeSs = null;
    target.tvTip = null;
    target.layoutEnd = null;
  }
}
