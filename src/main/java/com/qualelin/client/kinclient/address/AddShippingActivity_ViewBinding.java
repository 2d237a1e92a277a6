/*
 * Connects an AddShippingActivity's views and click handlers to a given view tree, and later
 * disconnects them. The constructor looks up each required view by resource id and stores it in
 * the activity's fields. For six clickable views it installs a debouncing listener that calls an
 * activity method between NBS instrumentation enter and exit calls. Each clicked view is also kept
 * in a private field so that unbind can detach its listener. unbind works once; a second call
 * throws.
 */
package com.qualelin.client.kinclient.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AddShippingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null means the bindings are already gone.
   */
  private AddShippingActivity target;

  /**
   * These view fields exist only so unbind can clear listeners, since back, contact and submit
   * have no field on the activity.
   */
  private View viewActionMenu;

  private View viewBack;

  private View viewArea;

  private View viewDefault;

  private View viewContact;

  private View viewSubmit;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs or the required lookups fail.
   */
  public AddShippingActivity_ViewBinding(AddShippingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddShippingActivity_ViewBinding(final AddShippingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field or method and is used in the error raised when the id
    // is not found in source.
    target.vActionBar = Utils.findRequiredView(source, R.id.id_action_bar, "field 'vActionBar'");
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_action_bar_menu, "field 'tvActionMenu' and method 'delAddress'");
    target.tvActionMenu = Utils.castView(view, R.id.tv_action_bar_menu, "field 'tvActionMenu'", TextView.class);
    viewActionMenu = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap runs delAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.delAddress();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'pickArea'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.pickArea();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_addr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'et_addr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_default, "field 'cb_default' and method 'setDefault'");
    target.cb_default = Utils.castView(view, R.id.cb_default, "field 'cb_default'", CheckBox.class);
    viewDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.setDefault();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Only a click handler is bound here, and no activity field is set.
    view = Utils.findRequiredView(source, R.id.img_action_bar_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.back();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_contact, "method 'pickContact'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.pickContact();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.submit();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing anything makes a repeated unbind hit the exception
    // instead of running twice.
    AddShippingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these fields, because they no longer point at views.
    target.vActionBar = null;
    target.tvActionTitle = null;
    target.tvActionMenu = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_area = null;
    target.et_addr = null;
    target.cb_default = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    viewActionMenu.setOnClickListener(null);
    viewActionMenu = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewDefault.setOnClickListener(null);
    viewDefault = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
