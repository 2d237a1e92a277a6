/*
 * Stores three views from a product-detail item view in the holder: a circular image, a name text
 * view and a root LinearLayout. unbind() clears them once.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.velbelia.tools.views.circleimageview.CircularImageView;

public class ProductDetailAdapter$BusinessViewHolder_ViewBinding implements Unbinder {
  private ProductDetailAdapter.BusinessViewHolder target;

  @UiThread
  public ProductDetailAdapter$BusinessViewHolder_ViewBinding(final ProductDetailAdapter.BusinessViewHolder target, View source) {
    this.target = target;

    // The cast checks against CircularImageView, so the layout for iv_head must use that class or
    // a subclass, or binding throws.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircularImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailAdapter.BusinessViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind() throw instead of running again.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.layoutRoot = null;
  }
}
