/*
 * Binds a reservation order fragment's views from a caller-supplied root view, and routes clicks
 * on the loading-status view to the fragment's reload. unbind undoes both steps and may run only
 * once.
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

public class ReservationOrderFragment_ViewBinding implements Unbinder {
  private ReservationOrderFragment target;

  /**
   * Kept so unbind can still remove the click listener from the loading-status view after the
   * fragment's own field has been cleared.
   */
  private View view7f0900df;

  public ReservationOrderFragment_ViewBinding(final ReservationOrderFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is missing, so a
    // layout without this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.reload();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReservationOrderFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.pullToRefresh = null;

    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
  }
}
