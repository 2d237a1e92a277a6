/*
 * Binds ReservationConfirmOrderNewActivity's views and three click targets without a base binding.
 * The constructor finds each view under source, by default the decor view. The load state view and
 * the submit button serve both as fields and as click targets, calling reload and submit, while
 * the back image calls back; each call runs between tracing hooks inside a debounced listener.
 * unbind nulls every field and detaches all three listeners, and a second call throws
 * IllegalStateException.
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

public class ReservationConfirmOrderNewActivity_ViewBinding implements Unbinder {
  private ReservationConfirmOrderNewActivity target;

  /**
   * Load state view, which is also the reload click target.
   */
  private View view2131427653;

  /**
   * Submit button view.
   */
  private View view2131427440;

  /**
   * Back button view. All three views are kept so unbind can detach their listeners.
   */
  private View view2131427584;

  @UiThread
  public ReservationConfirmOrderNewActivity_ViewBinding(ReservationConfirmOrderNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationConfirmOrderNewActivity_ViewBinding(final ReservationConfirmOrderNewActivity target,
      View source) {
    // With no base binding, this class binds every view itself.
    this.target = target;

    View view;
    target.vRootView = Utils.findRequiredView(source, R.id.id_root, "field 'vRootView'");
    target.vActionBar = Utils.findRequiredView(source, R.id.id_action_bar, "field 'vActionBar'");
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionTitle'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // LoadStateView.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131427653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.reload();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131427440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.submit();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_action_bar_back, "method 'back'");
    view2131427584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.back();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Subclass overrides must call this so the fields and listeners are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw before anything is touched.
    ReservationConfirmOrderNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRootView = null;
    target.vActionBar = null;
    target.tvActionTitle = null;
    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.recyclerView = null;
    target.btnSubmit = null;

    view2131427653.setOnClickListener(null);
    view2131427653 = null;
    view2131427440.setOnClickListener(null);
    view2131427440 = null;
    view2131427584.setOnClickListener(null);
    view2131427584 = null;
  }
}
