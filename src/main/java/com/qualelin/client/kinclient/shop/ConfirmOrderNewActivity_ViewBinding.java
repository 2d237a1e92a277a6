/*
 * Binds ConfirmOrderNewActivity's view fields and click handlers to views found under a root view,
 * and undoes all of it in unbind. Three views get debounced listeners that forward to reload,
 * submit and back, each call wrapped in NBSActionInstrumentation enter and exit hooks. Those three
 * views are kept in fields so unbind can detach their listeners; unbind may run only once.
 */
package com.qualelin.client.kinclient.shop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ConfirmOrderNewActivity_ViewBinding implements Unbinder {
  private ConfirmOrderNewActivity target;

  private View view7f0b0070;

  private View view7f0b0145;

  private View view7f0b0100;

  @UiThread
  public ConfirmOrderNewActivity_ViewBinding(ConfirmOrderNewActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderNewActivity_ViewBinding(final ConfirmOrderNewActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is absent from the layout, and the message names
    // the field.
    target.vRootView = Utils.findRequiredView(source, R.id.id_root, "field 'vRootView'");
    target.vActionBar = Utils.findRequiredView(source, R.id.id_action_bar, "field 'vActionBar'");
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    // castView throws IllegalStateException if the found view is not a LoadStateView.
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view7f0b0145 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // re-enabled, so rapid repeated taps call reload only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        NBSActionInstrumentation.onClickEventEnter(clickView, this);// 统计点击时长;
        target.reload();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0b0070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        NBSActionInstrumentation.onClickEventEnter(clickView, this);// 统计点击时长;
        target.submit();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The back image gets only a click handler and no field, so unbind has nothing to null on
    // target for it.
    view = Utils.findRequiredView(source, R.id.img_action_bar_back, "method 'back'");
    view7f0b0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        NBSActionInstrumentation.onClickEventEnter(clickView, this);// 统计点击时长;
        target.back();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderNewActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRootView = null;
    target.vActionBar = null;
    target.tvActionTitle = null;
    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.recyclerView = null;
    target.btnSubmit = null;

    // Removing the listeners drops the retained views' references to the anonymous handlers, which
    // capture target.
    view7f0b0145.setOnClickListener(null);
    view7f0b0145 = null;
    view7f0b0070.setOnClickListener(null);
    view7f0b0070 = null;
    view7f0b0100.setOnClickListener(null);
    view7f0b0100 = null;
  }
}
