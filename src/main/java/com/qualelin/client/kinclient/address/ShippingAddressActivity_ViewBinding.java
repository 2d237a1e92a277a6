/*
 * Binds ShippingAddressActivity's annotated fields and click handlers to views in its layout, and
 * undoes that on unbind. The constructor looks up each id as a required view and assigns the
 * fields. It also attaches debouncing click listeners that call reload, back and addAddress inside
 * NBS click instrumentation. The clickable views are kept in fields so unbind can detach their
 * listeners. unbind may run only once.
 */
package com.qualelin.client.kinclient.address;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.pulltorefresh.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes a second unbind fail.
   */
  private ShippingAddressActivity target;

  private View loadStateLayout;

  private View backView;

  private View addView;

  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
    // Searches from the window's decor view, so it only finds views after setContentView has run,
    // as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
    this.target = target;

    View view;
    target.vActionBar = Utils.findRequiredView(source, R.id.id_action_bar, "field 'vActionBar'");
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionTitle'", TextView.class);
    // The loading-status view is both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    // Kept so unbind can remove its click listener.
    loadStateLayout = view;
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
    view = Utils.findRequiredView(source, R.id.img_action_bar_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.back();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'addAddress'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.addAddress();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    ShippingAddressActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vActionBar = null;
    target.tvActionTitle = null;
    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.pullToRefresh = null;

    // Each listener is detached before the view reference is dropped, so the view no longer calls
    // into the activity.
    loadStateLayout.setOnClickListener(null);
    loadStateLayout = null;
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
