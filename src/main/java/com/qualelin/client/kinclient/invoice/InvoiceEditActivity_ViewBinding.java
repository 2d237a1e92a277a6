/*
 * Connects InvoiceEditActivity fields to its layout and routes clicks to the activity's del,
 * setPersonal, setCompany, setDefault, back and submit methods. The constructor finds each
 * required view in source and writes the typed view into the matching activity field. Clickable
 * views get a DebouncingOnClickListener whose call is wrapped in NBSActionInstrumentation enter
 * and exit calls, and each of those views is also kept in a private field. unbind nulls every
 * activity field, removes each kept listener and refuses a second call.
 */
package com.qualelin.client.kinclient.invoice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.qualelin.client.R;

public class InvoiceEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value means the binding is
   * finished.
   */
  private InvoiceEditActivity target;

  /**
   * Held only so unbind can detach the back listener, since tvBack has no field in the activity.
   */
  private View viewTvback;

  private View viewTvactionmenu;

  private View viewTvCompany;

  private View viewTvPersonal;

  private View viewCbDefault;

  private View viewBtnsubmit;

  @UiThread
  public InvoiceEditActivity_ViewBinding(InvoiceEditActivity target) {
    // Searches the window decor view, so all bound ids must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceEditActivity_ViewBinding(final InvoiceEditActivity target, View source) {
    this.target = target;

    View view;
    target.vActionBar = Utils.findRequiredView(source, R.id.vActionBar, "field 'vActionBar'");
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tvActionTitle, "field 'tvActionTitle'", TextView.class);
    // The menu text view serves both as a field and as the trigger for del(). A missing
    // tvActionMenu id makes findRequiredView throw at bind time.
    view = Utils.findRequiredView(source, R.id.tvActionMenu, "field 'tvActionMenu' and method 'del'");
    target.tvActionMenu = Utils.castView(view, R.id.tvActionMenu, "field 'tvActionMenu'", TextView.class);
    viewTvactionmenu = view;
    // Debouncing drops repeated clicks until the main thread runs again, so a double tap on the
    // menu calls del() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.del();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The row containers (v_type, v_name, v_company, v_duty, v_addr, v_phone, v_bank, v_account)
    // are bound as plain Views with no cast, so the activity can show or hide a whole row.
    target.v_type = Utils.findRequiredView(source, R.id.v_type, "field 'v_type'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_name = Utils.findRequiredView(source, R.id.v_name, "field 'v_name'");
    // The personal and company tabs each call their own method, and the activity decides which
    // rows to show for each.
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tv_personal' and method 'setPersonal'");
    target.tv_personal = Utils.castView(view, R.id.tv_personal, "field 'tv_personal'", TextView.class);
    viewTvPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.setPersonal();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.v_company = Utils.findRequiredView(source, R.id.v_company, "field 'v_company'");
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tv_company' and method 'setCompany'");
    target.tv_company = Utils.castView(view, R.id.tv_company, "field 'tv_company'", TextView.class);
    viewTvCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.setCompany();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The company and duty inputs are paired with their own row containers.
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.v_duty = Utils.findRequiredView(source, R.id.v_duty, "field 'v_duty'");
    target.et_duty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'et_duty'", EditText.class);
    target.v_addr = Utils.findRequiredView(source, R.id.v_addr, "field 'v_addr'");
    target.et_addr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'et_addr'", EditText.class);
    target.v_phone = Utils.findRequiredView(source, R.id.v_phone, "field 'v_phone'");
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The bank name and account inputs follow the same row-plus-input pattern as the fields above,
    // with no listeners.
    target.v_bank = Utils.findRequiredView(source, R.id.v_bank, "field 'v_bank'");
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    target.v_account = Utils.findRequiredView(source, R.id.v_account, "field 'v_account'");
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    // The checkbox uses a click listener, not a checked-change listener. CompoundButton toggles
    // its state before the click listener runs, so setDefault() sees the new checked value.
    view = Utils.findRequiredView(source, R.id.cb_default, "field 'cb_default' and method 'setDefault'");
    target.cb_default = Utils.castView(view, R.id.cb_default, "field 'cb_default'", CheckBox.class);
    viewCbDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.setDefault();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Bound only for its click to back(). Nothing is written into the activity, and viewTvback is
    // the only reference unbind has.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'back'");
    viewTvback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.back();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The submit button is bound by method only, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submit'");
    viewBtnsubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Enter and exit must stay paired around target.submit() for the click to be recorded as
        // one action.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.submit();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceEditActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field is reset so the binding holds no view references once unbound.
    target.vActionBar = null;
    target.tvActionTitle = null;
    target.tvActionMenu = null;
    target.v_type = null;
    target.tv_title = null;
    target.v_name = null;
    target.tv_personal = null;
    target.et_name = null;
    target.v_company = null;
    target.tv_company = null;
    target.et_company = null;
    target.v_duty = null;
    target.et_duty = null;
    target.v_addr = null;
    target.et_addr = null;
    target.v_phone = null;
    target.et_phone = null;
    target.v_bank = null;
    target.et_bank = null;
    target.v_account = null;
    target.et_account = null;
    target.cb_default = null;

    // Each listener is removed before its reference is dropped, so a later click cannot reach the
    // released activity.
    viewTvback.setOnClickListener(null);
    viewTvback = null;
    viewTvactionmenu.setOnClickListener(null);
    viewTvactionmenu = null;
    viewTvCompany.setOnClickListener(null);
    viewTvCompany = null;
    viewTvPersonal.setOnClickListener(null);
    viewTvPersonal = null;
    viewCbDefault.setOnClickListener(null);
    viewCbDefault = null;
    viewBtnsubmit.setOnClickListener(null);
    viewBtnsubmit = null;
  }
}
