/*
 * Binds the cart screen's header, list, load-state, select-all and settle views into fields of the
 * activity, and attaches a debounced click listener to five of them that calls the matching
 * activity method. The constructor must run after the activity's layout is in place, because each
 * lookup is required and fails if the id is absent. unbind() reverses this: it nulls the activity
 * fields, detaches every listener and drops the kept views. It may run only once per binding. Both
 * run on the UI thread.
 */
package com.qualelin.client.kinclient.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.qualelin.client.R;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.pulltorefresh.PullToRefreshRecyclerView;

public class TrolleyListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(); a null here is how a second unbind() is
   * detected.
   */
  private TrolleyListActivity target;

  /**
   * Each of these five views holds a view that received a click listener, kept only so unbind()
   * can detach it. The back arrow has no activity field, so this is the only reference to it.
   */
  private View viewIvHeaderBack;

  private View viewTvHeaderMenu;

  private View viewLlState;

  private View viewCbAll;

  private View viewTvSettle;

  @UiThread
  public TrolleyListActivity_ViewBinding(TrolleyListActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with the quoted description if the id is missing, and each cast
   * throws if the view is not of the named class. A layout change can therefore break binding at
   * startup rather than later.
   */
  @UiThread
  public TrolleyListActivity_ViewBinding(final TrolleyListActivity target, View source) {
    this.target = target;

    View view;
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvActionTitle'", TextView.class);
    // Lookup and cast are separate steps here because the same view is both stored in a field and
    // given a click listener. The description names both so an error message points to either use.
    view = Utils.findRequiredView(source, R.id.tv_header_menu, "field 'tvActionMenu' and method 'delHouse'");
    target.tvActionMenu = Utils.castView(view, R.id.tv_header_menu, "field 'tvActionMenu'", TextView.class);
    viewTvHeaderMenu = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable runs on the
    // main thread, so a double tap calls delHouse() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the handler so the instrumentation can attribute the
        // click; any new handler should keep the same pair around its call.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.delHouse();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.vActionBar = Utils.findRequiredView(source, R.id.ll_header, "field 'vActionBar'");
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.prl_trolley, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_state, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.ll_state, "field 'mLoadStateView'", LoadStateView.class);
    viewLlState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.reload();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mUiContainer = Utils.findRequiredView(source, R.id.ll_trolley, "field 'mUiContainer'");
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbSelectAll' and method 'checkAll'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_all, "field 'cbSelectAll'", CheckBox.class);
    viewCbAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.checkAll();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotalPrice'", TextView.class);
    target.vButton = Utils.findRequiredView(source, R.id.rl_bottom, "field 'vButton'");
    view = Utils.findRequiredView(source, R.id.tv_settle, "field 'tvSettle' and method 'settle'");
    target.tvSettle = Utils.castView(view, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    viewTvSettle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.settle();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Only a method is bound here, no field, so the view is reachable only through
    // viewIvHeaderBack.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "method 'back'");
    viewIvHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.back();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    TrolleyListActivity target = this.target;
    // A second unbind() fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionTitle = null;
    target.tvActionMenu = null;
    target.vActionBar = null;
    target.pullToRefresh = null;
    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.cbSelectAll = null;
    target.tvTotalPrice = null;
    target.vButton = null;
    target.tvSettle = null;

    // Clearing the listeners releases the anonymous classes, which capture the activity as target.
    // Without this, the views would still reference the activity through them.
    viewIvHeaderBack.setOnClickListener(null);
    viewIvHeaderBack = null;
    viewTvHeaderMenu.setOnClickListener(null);
    viewTvHeaderMenu = null;
    viewLlState.setOnClickListener(null);
    viewLlState = null;
    viewCbAll.setOnClickListener(null);
    viewCbAll = null;
    viewTvSettle.setOnClickListener(null);
    viewTvSettle = null;
  }
}
