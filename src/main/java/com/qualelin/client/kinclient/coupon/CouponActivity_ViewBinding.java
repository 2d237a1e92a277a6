/*
 * Binds a CouponActivity's views by resource id, looking each one up under a root view and casting
 * it to its field's type. It also wires two click handlers: the loading-status view calls reload()
 * and the back image calls back(). unbind() clears those fields and listeners, and may run only
 * once.
 */
package com.qualelin.client.kinclient.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.smarttablayout.SmartTabLayout;
import com.velbelia.tools.views.viewpager.ScrollableViewPager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View viewLoadingStatus;

  private View viewActionBarBack;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // The window's decor view serves as the lookup root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.vActionBar = Utils.findRequiredView(source, R.id.id_action_bar, "field 'vActionBar'");
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionTitle'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // every binding that needed it.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    // Kept here so unbind() can detach the listener after the target's fields are cleared.
    viewLoadingStatus = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.reload();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'mViewPager'", ScrollableViewPager.class);
    // The back image has no field, so only its click is bound and the view is held in
    // viewActionBarBack for unbind().
    view = Utils.findRequiredView(source, R.id.img_action_bar_back, "method 'back'");
    viewActionBarBack = view;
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
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind() call throw above instead of touching views
    // that were already released.
    this.target = null;

    target.vActionBar = null;
    target.tvActionTitle = null;
    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;

    // Removing the listeners drops the views' references to the anonymous classes, which capture
    // the target activity.
    viewLoadingStatus.setOnClickListener(null);
    viewLoadingStatus = null;
    viewActionBarBack.setOnClickListener(null);
    viewActionBarBack = null;
  }
}
