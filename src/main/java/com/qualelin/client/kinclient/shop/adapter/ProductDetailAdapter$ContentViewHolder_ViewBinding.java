/*
 * Stores a title text view, a WebView and a load-state view from a product-detail item view in the
 * holder. unbind() nulls all three and may run only once.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.velbelia.tools.views.loadstate.LoadStateView;

public class ProductDetailAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private ProductDetailAdapter.ContentViewHolder target;

  @UiThread
  public ProductDetailAdapter$ContentViewHolder_ViewBinding(final ProductDetailAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The id here is webView rather than the underscored style used elsewhere; the layout must use
    // exactly this id and a WebView type, or binding throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.load_state_view, "field 'mLoadStateView'", LoadStateView.class);
  }

  @Override
  public void unbind() {
    ProductDetailAdapter.ContentViewHolder target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.mLoadStateView = null;
  }
}
