/*
 * Binds an order detail screen's views into fields of an OrderDetailActivity and routes clicks on
 * the loading-state view, two buttons and the back icon to its reload, btnOneClick, btnTwoClick
 * and back methods. The constructor looks each view up once and attaches debounced listeners that
 * wrap each call in instrumentation hooks. unbind later nulls the fields and detaches the
 * listeners, and it may run only once.
 */
package com.qualelin.client.kinclient.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.pulltorefresh.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the three fields
   * below.
   */
  private View loadStateClickView;

  private View btnOneClickView;

  private View btnTwoClickView;

  private View backClickView;

  /**
   * Searches the window's decor view, so the activity's content must already be set; a missing id
   * makes a required lookup throw IllegalStateException naming the field or method in its quoted
   * description.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.vActionBar = Utils.findRequiredView(source, R.id.id_action_bar, "field 'vActionBar'");
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionTitle'", TextView.class);
    // One lookup serves both the field and the click method, so the view is fetched as a plain
    // View and then cast; a view of another type makes castView throw.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    loadStateClickView = view;
    // After handling a click, the debouncing listener ignores further clicks until it re-enables
    // itself on a later pass of the main thread, so a fast double tap calls reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // If the activity method throws, the exit hook below is skipped.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.reload();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
    target.vOperate = Utils.findRequiredView(source, R.id.id_operate, "field 'vOperate'");
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btnOne' and method 'btnOneClick'");
    target.btnOne = Utils.castView(view, R.id.btn_1, "field 'btnOne'", Button.class);
    btnOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.btnOneClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btnTwo' and method 'btnTwoClick'");
    target.btnTwo = Utils.castView(view, R.id.btn_2, "field 'btnTwo'", Button.class);
    btnTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.btnTwoClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The back icon has no field in the activity, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.img_action_bar_back, "method 'back'");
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
    OrderDetailActivity target = this.target;
    // Checked before anything is cleared, so a second call fails here rather than on the
    // already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vActionBar = null;
    target.tvActionTitle = null;
    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.pullToRefresh = null;
    target.vOperate = null;
    target.btnOne = null;
    target.btnTwo = null;

    loadStateClickView.setOnClickListener(null);
    loadStateClickView = null;
    btnOneClickView.setOnClickListener(null);
    btnOneClickView = null;
    btnTwoClickView.setOnClickListener(null);
    btnTwoClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
