/*
 * Binds two text views, two image views and an array of five circular image views from a
 * product-detail item view into the holder. unbind() clears all of them, including the array
 * reference, and may run only once.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.velbelia.tools.views.circleimageview.CircularImageView;

public class ProductDetailAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  private ProductDetailAdapter.PersonViewHolder target;

  @UiThread
  public ProductDetailAdapter$PersonViewHolder_ViewBinding(final ProductDetailAdapter.PersonViewHolder target, View source) {
    this.target = target;

    target.tvGroupBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_num, "field 'tvGroupBuyNum'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.ivTempHead1 = Utils.findRequiredViewAsType(source, R.id.iv_temp_head1, "field 'ivTempHead1'", ImageView.class);
    target.ivTempHead2 = Utils.findRequiredViewAsType(source, R.id.iv_temp_head2, "field 'ivTempHead2'", ImageView.class);
    // The array is built in id order, so iv_pic1 through iv_pic5 land at indexes 0 to 4.
    // arrayFilteringNull drops null entries, but each required lookup throws instead of returning
    // null. The array therefore always holds five views, and every id must exist in the layout.
    target.ivPics = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPics'", CircularImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPics'", CircularImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPics'", CircularImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_pic4, "field 'ivPics'", CircularImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_pic5, "field 'ivPics'", CircularImageView.class));
  }

  @Override
  public void unbind() {
    ProductDetailAdapter.PersonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind() throws instead of repeating the clearing.
    this.target = null;

    target.tvGroupBuyNum = null;
    target.tvSales = null;
    target.ivTempHead1 = null;
    target.ivTempHead2 = null;
    // Only the array reference is dropped; the five views inside it are not touched individually.
    target.ivPics = null;
  }
}
