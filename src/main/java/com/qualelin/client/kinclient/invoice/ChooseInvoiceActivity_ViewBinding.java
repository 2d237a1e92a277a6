/*
 * Connects ChooseInvoiceActivity fields to the views of its layout and routes view clicks to the
 * activity's methods. The constructor finds each required view in source, writes it into the
 * activity field, and gives the clickable ones a DebouncingOnClickListener. Each listener brackets
 * its call with NBSActionInstrumentation enter and exit calls. The clickable views are also held
 * in private fields so unbind can detach their listeners. unbind clears the activity fields and
 * listeners and may run only once per binding.
 */
package com.qualelin.client.kinclient.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.qualelin.client.R;

public class ChooseInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks a finished binding.
   */
  private ChooseInvoiceActivity target;

  /**
   * Kept only so unbind can detach the back listener, since the back button has no field in the
   * activity.
   */
  private View viewIbactionback;

  private View viewTvactionmenu;

  private View viewTvPersonal;

  private View viewTvCompany;

  private View viewVCompany;

  private View viewBtnSubmit;

  @UiThread
  public ChooseInvoiceActivity_ViewBinding(ChooseInvoiceActivity target) {
    // Uses the window decor view as the search root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseInvoiceActivity_ViewBinding(final ChooseInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tvActionTitle, "field 'tvActionTitle'", TextView.class);
    // findRequiredView throws when the id is missing, and its message names the field and method,
    // so a layout change that drops tvActionMenu fails here at bind time.
    view = Utils.findRequiredView(source, R.id.tvActionMenu, "field 'tvActionMenu' and method 'menu'");
    target.tvActionMenu = Utils.castView(view, R.id.tvActionMenu, "field 'tvActionMenu'", TextView.class);
    viewTvactionmenu = view;
    // DebouncingOnClickListener drops repeated clicks made before the main thread runs again, so a
    // double tap calls menu() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls must stay paired around the target call for the click to be
        // recorded as one action.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.menu();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The personal and company tabs each map to their own method. The activity's personal() and
    // company() decide what switching means.
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tv_personal' and method 'personal'");
    target.tv_personal = Utils.castView(view, R.id.tv_personal, "field 'tv_personal'", TextView.class);
    viewTvPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.personal();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tv_company' and method 'company'");
    target.tv_company = Utils.castView(view, R.id.tv_company, "field 'tv_company'", TextView.class);
    viewTvCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.company();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Display-only views get a field and no listener, so nothing in unbind touches them except the
    // field reset.
    target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.submit();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.vActionBar = Utils.findRequiredView(source, R.id.vActionBar, "field 'vActionBar'");
    target.v_personal = Utils.findRequiredView(source, R.id.v_personal, "field 'v_personal'");
    // The whole v_company row is both a field and a click target for chooseInvoice, typed as a
    // plain View with no cast.
    view = Utils.findRequiredView(source, R.id.v_company, "field 'v_company' and method 'chooseInvoice'");
    target.v_company = view;
    viewVCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.chooseInvoice();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Bound only for its click. Nothing is written into the activity, so unbind reaches this view
    // through viewIbactionback.
    view = Utils.findRequiredView(source, R.id.ibActionBack, "method 'back'");
    viewIbactionback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.back();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseInvoiceActivity target = this.target;
    // A second call throws IllegalStateException instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a re-entrant unbind sees the binding as already
    // cleared.
    this.target = null;

    target.tvActionTitle = null;
    target.tvActionMenu = null;
    target.tv_personal = null;
    target.tv_company = null;
    target.tv_invoice = null;
    target.et_name = null;
    target.btn_submit = null;
    target.vActionBar = null;
    target.v_personal = null;
    target.v_company = null;

    // Removes each click listener before dropping the reference, so a later click cannot reach a
    // released activity.
    viewIbactionback.setOnClickListener(null);
    viewIbactionback = null;
    viewTvactionmenu.setOnClickListener(null);
    viewTvactionmenu = null;
    viewTvPersonal.setOnClickListener(null);
    viewTvPersonal = null;
    viewTvCompany.setOnClickListener(null);
    viewTvCompany = null;
    viewVCompany.setOnClickListener(null);
    viewVCompany = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
