/*
 * Stores a comment-count text view, a more text view and a nested RecyclerView from a
 * product-detail item view in the holder. unbind() clears them once.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.client.R;

public class ProductDetailAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private ProductDetailAdapter.CommentViewHolder target;

  @UiThread
  public ProductDetailAdapter$CommentViewHolder_ViewBinding(final ProductDetailAdapter.CommentViewHolder target, View source) {
    this.target = target;

    // Lookups search only this item's view, so ids shared with other holders' layouts do not
    // clash.
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductDetailAdapter.CommentViewHolder target = this.target;
    // A second unbind() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentNum = null;
    target.tvMore = null;
    target.rvComment = null;
  }
}
