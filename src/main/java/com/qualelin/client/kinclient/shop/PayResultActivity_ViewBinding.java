/*
 * Connects PayResultActivity to its views and clicks: the constructor fills every bound field and
 * routes the detail text, the action bar back icon and the back button to detail, back and goBack
 * through debouncing listeners wrapped in NetworkBench click enter and exit calls. It implements
 * Unbinder directly, so unbind has no parent binding to release. unbind clears the fields and
 * listeners and may run only once.
 */
package com.qualelin.client.kinclient.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View tvDetailView;

  private View imgActionBarBackView;

  private View btnBackView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // With only an activity, ids are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    // The action bar is taken as a plain View, so no type check applies; the other fields must
    // match their declared types or the lookup throws.
    target.vActionBar = Utils.findRequiredView(source, R.id.id_action_bar, "field 'vActionBar'");
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionTitle'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    View view;
    // tv_detail is both a field and a click target, so the view is found once, cast separately,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'detail'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.detail();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_name_tag = Utils.findRequiredViewAsType(source, R.id.tv_name_tag, "field 'tv_name_tag'", TextView.class);
    target.tv_addr_tag = Utils.findRequiredViewAsType(source, R.id.tv_addr_tag, "field 'tv_addr_tag'", TextView.class);
    // The back icon and button are only click targets, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.img_action_bar_back, "method 'back'");
    imgActionBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.back();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'goBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.goBack();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // A null target means the bindings were already cleared; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vActionBar = null;
    target.tvActionTitle = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_addr = null;
    target.tv_price = null;
    target.tv_detail = null;
    target.tv_name_tag = null;
    target.tv_addr_tag = null;

    // Listeners are removed so the views no longer hold these listeners, which capture the
    // activity.
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    imgActionBarBackView.setOnClickListener(null);
    imgActionBarBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
