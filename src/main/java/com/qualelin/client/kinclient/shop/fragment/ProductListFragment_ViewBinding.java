/*
 * Looks up a ProductListFragment's views in a root view, stores them in its fields and makes
 * clicks on the load-state view call reload. The constructor also keeps that view so unbind can
 * later detach the listener and clear every field.
 */
package com.qualelin.client.kinclient.shop.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  /**
   * Kept only so unbind can remove the click listener set below.
   */
  private View view7f0b0145;

  public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if source has no view with this id.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view7f0b0145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        // If reload throws, onClickEventExit is skipped.
        target.reload();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'recyclerView'", SwipeRecyclerView.class);
    target.mPtrRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtrRefresh'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    ProductListFragment target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.recyclerView = null;
    target.mPtrRefresh = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view7f0b0145.setOnClickListener(null);
    view7f0b0145 = null;
  }
}
