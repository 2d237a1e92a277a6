/*
 * Binds a product comment row holder. The constructor finds the nine-grid image layout, avatar,
 * name, rating bar, time, spec and content views by id, checks each against its expected class and
 * stores it on the holder. A missing id or a view of the wrong class fails the lookup with the
 * quoted field name. unbind clears the same seven fields once; a second call throws because target
 * is already null.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.views.gridlayout.NineGridImageLayout;
import com.velbelia.tools.views.circleimageview.CircularImageView;

import per.wsj.library.AndRatingBar;

public class ProductCommentNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductCommentNewAdapter.ViewHolder target;

  @UiThread
  public ProductCommentNewAdapter$ViewHolder_ViewBinding(ProductCommentNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The description string names the holder field and appears in the error if this view is
    // missing or has another type.
    target.gridImageLayout = Utils.findRequiredViewAsType(source, R.id.ng_layout, "field 'gridImageLayout'", NineGridImageLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircularImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AndRatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCommentNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridImageLayout = null;
    target.ivHead = null;
    target.tvName = null;
    target.ratingBar = null;
    target.tvTime = null;
    target.tvSpec = null;
    target.tvContent = null;
  }
}
