/*
 * Wires an OrderFragment to views found under a given source view, and undoes that wiring. The
 * constructor looks up three required views by id, stores them in the fragment's fields, and
 * attaches a debounced click listener to the loading-status view that calls the fragment's reload.
 * unbind clears those fields and the listener, and it may run only once: a second call throws
 * because target is already null.
 */
package com.qualelin.client.kinclient.order.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.pulltorefresh.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View layoutLoadingStatusView;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View mLoadStateViewView;
    mLoadStateViewView = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(mLoadStateViewView, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    // Kept here so unbind can still detach the click listener after the fragment's own field has
    // been set to null.
    layoutLoadingStatusView = mLoadStateViewView;
    mLoadStateViewView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The reload call is bracketed by the instrumentation library's click enter and exit
        // hooks.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.reload();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.pullToRefresh = null;

    layoutLoadingStatusView.setOnClickListener(null);
    layoutLoadingStatusView = null;
  }
}
