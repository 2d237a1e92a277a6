/*
 * Binds an order list screen's action bar, title, tab strip and view pager into fields of an
 * OrderListActivity. It routes clicks on the back icon to the activity's back method through a
 * debounced, instrumented listener. unbind nulls those fields and detaches the listener, and
 * throws if called a second time.
 */
package com.qualelin.client.kinclient.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.velbelia.tools.views.smarttablayout.SmartTabLayout;
import com.velbelia.tools.views.viewpager.ScrollableViewPager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View backClickView;

  /**
   * Looks views up under the window's decor view, so the content layout must already be set or the
   * required lookups throw.
   */
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.vActionBar = Utils.findRequiredView(source, R.id.id_action_bar, "field 'vActionBar'");
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionTitle'", TextView.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ScrollableViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_action_bar_back, "method 'back'");
    // Kept only so unbind can reach the view and remove its listener.
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.back();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the check above and throws.
    this.target = null;

    target.vActionBar = null;
    target.tvActionTitle = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;

    // Detaching the listener ends the view's reference to the activity through the captured
    // target.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
