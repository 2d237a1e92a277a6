/*
 * Stores a spec text view and a spec LinearLayout from a product-detail item view in the holder.
 * unbind() clears them and throws on a second call.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.client.R;

public class ProductDetailAdapter$SpecViewHolder_ViewBinding implements Unbinder {
  private ProductDetailAdapter.SpecViewHolder target;

  @UiThread
  public ProductDetailAdapter$SpecViewHolder_ViewBinding(final ProductDetailAdapter.SpecViewHolder target, View source) {
    this.target = target;

    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    // The cast requires layout_spec to be a LinearLayout or a subclass.
    target.layoutSpec = Utils.findRequiredViewAsType(source, R.id.layout_spec, "field 'layoutSpec'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailAdapter.SpecViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpec = null;
    target.layoutSpec = null;
  }
}
