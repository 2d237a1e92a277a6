/*
 * Connects ProductListActivity's view fields and click handlers to its layout. The constructor
 * looks up each required view under source, by default the window's decor view, stores it in the
 * activity, and attaches debounced listeners that call toBack and toCart between tracing hooks.
 * unbind reverses this: it clears the fields, detaches both listeners and then runs the base
 * binding's unbind; a second call throws IllegalStateException.
 */
package com.qualelin.client.kinclient.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseNewActivity_ViewBinding;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.smarttablayout.SmartTabLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ProductListActivity_ViewBinding extends BaseNewActivity_ViewBinding {
  private ProductListActivity target;

  /**
   * Back button view, kept so unbind can detach its listener.
   */
  private View view2131427584;

  /**
   * Cart layout view, kept for the same reason.
   */
  private View view2131427641;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    // The base binding runs first and binds the inherited views.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.smartLine = Utils.findRequiredView(source, R.id.smart_line, "field 'smartLine'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.viewCartPoint = Utils.findRequiredViewAsType(source, R.id.view_cart_point, "field 'viewCartPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_action_bar_back, "method 'toBack'");
    view2131427584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.toBack();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cart, "method 'toCart'");
    view2131427641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.toCart();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail fast instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.mSmartTabLayout = null;
    target.smartLine = null;
    target.mViewPager = null;
    target.mLoadStateView = null;
    target.viewCartPoint = null;

    view2131427584.setOnClickListener(null);
    view2131427584 = null;
    view2131427641.setOnClickListener(null);
    view2131427641 = null;

    super.unbind();
  }
}
