/*
 * Binds a payment activity's action bar, the two payment option rows with their checkboxes, and
 * the back and pay buttons, and routes each clickable view to a matching activity method. Every
 * view that gets a listener is also kept in a private field. The back and pay views are never
 * assigned to the activity, so these fields are the only handles unbind has to detach their
 * listeners. unbind clears the activity fields first, then the listeners, and must be called at
 * most once.
 */
package com.qualelin.client.kinclient.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View view7f090113;

  private View view7f0900e7;

  private View view7f090072;

  private View view7f090080;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Searches the window's decor view, so the activity must have set its content view before this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.vActionBar = Utils.findRequiredView(source, R.id.id_action_bar, "field 'vActionBar'");
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_alipay, "field 'vAlipay' and method 'selectAlipay'");
    target.vAlipay = view;
    view7f090113 = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one.
    // The instrumentation enter and exit calls bracket the activity method so the click can be
    // reported.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.selectAlipay();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.id_wechat, "field 'vWechat' and method 'selectWechat'");
    target.vWechat = view;
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.selectWechat();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    // Only the click method is bound here, because the activity keeps no field for the back image.
    view = Utils.findRequiredView(source, R.id.img_action_bar_back, "method 'back'");
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.back();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'pay'");
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.pay();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vActionBar = null;
    target.tvActionTitle = null;
    target.vAlipay = null;
    target.cbAlipay = null;
    target.vWechat = null;
    target.cbWechat = null;

    // Listeners are removed after the activity fields are nulled, which still works because the
    // views are reached through these private references.
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
  }
}
