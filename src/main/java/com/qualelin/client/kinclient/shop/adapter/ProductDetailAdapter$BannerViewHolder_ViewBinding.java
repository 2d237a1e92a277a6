/*
 * Looks up the indicator text view and the banner inside a product-detail item view and stores
 * them in the holder's fields. unbind() nulls those fields and throws if it has already run.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.youth.banner.Banner;

public class ProductDetailAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private ProductDetailAdapter.BannerViewHolder target;

  @UiThread
  public ProductDetailAdapter$BannerViewHolder_ViewBinding(final ProductDetailAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted description if the id is absent from this item view or
    // the view is not of the given class.
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    ProductDetailAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndicator = null;
    target.banner = null;
  }
}
