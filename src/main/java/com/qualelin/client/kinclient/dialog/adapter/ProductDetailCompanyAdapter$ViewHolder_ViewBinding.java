/*
 * Finds the round-corner image view in an item view and stores it in the holder's ivImage field,
 * then clears that field again on unbind.
 */
package com.qualelin.client.kinclient.dialog.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.velbelia.tools.views.CustomRoundAngleImageView;

public class ProductDetailCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDetailCompanyAdapter.ViewHolder target;

  public ProductDetailCompanyAdapter$ViewHolder_ViewBinding(
      ProductDetailCompanyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the source has no iv_image view or that view is not a CustomRoundAngleImageView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CustomRoundAngleImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailCompanyAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
