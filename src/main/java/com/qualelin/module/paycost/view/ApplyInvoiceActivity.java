/*
 * Runs the screen for requesting an electronic invoice for an order whose DoInvoicingParams arrive
 * as a serializable intent extra. The params are read in initListener and shown by setData. They
 * are then filled in as the user picks a title mode, a saved title from a popup list fetched by
 * getInvoiceBillData, the default switch and the email. Submitting goes through showDialog, which
 * validates and asks for confirmation, and only its positive button calls doInvoiceBill, which
 * sends the params and closes the screen on success. An OK result from the title-creation screen
 * refetches the saved titles, and the lifecycle overrides wrap the base calls with NBS monitoring
 * hooks.
 */
package com.qualelin.module.paycost.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostApplyInvoiceBinding;
import com.qualelin.module.paycost.model.DoInvoicingParams;
import com.qualelin.module.paycost.model.InvoiceBillBean;
import com.qualelin.module.paycost.model.request.InvoiceBillParams;
import com.qualelin.module.paycost.service.PayCostServiceImpl;
import com.qualelin.module.paycost.widget.SelectPop;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds all form state in fields shared by the listeners: companies picks the title mode,
 * mDefaultTitle the default flag, and doInvoicingParams collects what doInvoiceBill sends.
 */
public class ApplyInvoiceActivity extends BaseActivity<ModulePaycostApplyInvoiceBinding> {
    public NBSTraceUnit _nbs_trace;
    /**
     * Starts true; each tap on ivSwitch flips it, and doInvoiceBill sends it as isDefault 1 or 0.
     */
    private boolean mDefaultTitle = true;//设为默认
    private DoInvoicingParams doInvoicingParams;
    /**
     * Saved titles from the last successful fetch. The popup shows this list directly, so a
     * position from its click listener indexes into it.
     */
    private List<InvoiceBillBean> invoiceBillBeans = new ArrayList<>();
    /**
     * Request code for CreateInvoiceActivity; onActivityResult refetches titles only when this
     * code returns with RESULT_OK.
     */
    private final int ApplyInvoiceActivity_REQUEST = 10;//请求码

    @Override
    protected ModulePaycostApplyInvoiceBinding bindingView() {
        return ModulePaycostApplyInvoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.PayCostLightTheme : R.style.PayCostDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_paycost_invoice_title);
        // Applies the starting mode so the check icons and the title row match companies before
        // any tap.
        setInvoiceTitleType(companies);
    }

    /**
     * True means the title is picked from saved titles and billTitleType 1 is sent; false means
     * the user types a title and type 2 is sent.
     */
    private boolean companies = true;// company title by default

    @Override
    protected void initListener() {
        super.initListener();

        if (getIntent() != null) {
            // Stays null if the extra is absent; setData, showDialog and doInvoiceBill then do
            // nothing, and updateInvoiceTitle skips storing the id.
            doInvoicingParams = (DoInvoicingParams) getIntent().getSerializableExtra("doInvoicingParams");
        }

        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvSize.setOnClickListener(mOnClickListener);
        getBindingView().tvTitleType0.setOnClickListener(mOnClickListener);
        getBindingView().tvTitleType1.setOnClickListener(mOnClickListener);
        getBindingView().rlAddTitle.setOnClickListener(mOnClickListener);
        getBindingView().ivSwitch.setOnClickListener(mOnClickListener);
        getBindingView().etEmail.addTextChangedListener(mTextWatcher);
        getBindingView().tvSubmit.setOnClickListener(mOnClickListener);
    }

    /**
     * Stores the chosen saved title's id on the params, which showDialog requires in company mode.
     * It then shows the company name with a forward arrow in place of the add icon.
     */
    private void updateInvoiceTitle(InvoiceBillBean invoiceBillBean) {
        if (doInvoicingParams != null) {
            doInvoicingParams.setId(invoiceBillBean.getId());
        }
        getBindingView().tvAddTitle.setText(invoiceBillBean.getCompany());
        getBindingView().tvAddTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_arrow_forward_ios_24, 0);
    }

    /**
     * In company mode tvAddTitle acts as a button that opens the popup, and TYPE_NULL keeps it
     * from being typed into. In manual mode its text is cleared, its click listener removed and
     * rlAddTitle disabled, so neither opens the popup, and it takes plain text. Neither branch
     * clears an id stored earlier on the params.
     */
    private void setInvoiceTitleType(boolean single) {
        companies = single;
        if (single) {
            getBindingView().tvTitleType0.setCompoundDrawablesWithIntrinsicBounds(isLightTheme() ? R.drawable.module_paycost_invoice_ic_check_light : R.drawable.module_paycost_invoice_ic_check_dark, 0, 0, 0);
            getBindingView().tvTitleType1.setCompoundDrawablesWithIntrinsicBounds(isLightTheme() ? R.drawable.module_paycost_invoice_ic_uncheck_light : R.drawable.module_paycost_invoice_ic_uncheck_dark, 0, 0, 0);
            getBindingView().rlvSettingInvoice.setVisibility(View.VISIBLE);

            getBindingView().rlAddTitle.setEnabled(true);
            getBindingView().tvAddTitle.setEnabled(true);
            getBindingView().tvAddTitle.setHint("");
            getBindingView().tvAddTitle.setOnClickListener(mOnClickListener);
            getBindingView().tvAddTitle.setText("添加抬头");
            getBindingView().tvAddTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.module_paycost_invoice_ic_add, 0, 0, 0);
            getBindingView().tvAddTitle.setInputType(InputType.TYPE_NULL);
        } else {

            getBindingView().tvTitleType0.setCompoundDrawablesWithIntrinsicBounds(isLightTheme() ? R.drawable.module_paycost_invoice_ic_uncheck_light : R.drawable.module_paycost_invoice_ic_uncheck_dark, 0, 0, 0);
            getBindingView().tvTitleType1.setCompoundDrawablesWithIntrinsicBounds(isLightTheme() ? R.drawable.module_paycost_invoice_ic_check_light : R.drawable.module_paycost_invoice_ic_check_dark, 0, 0, 0);
            getBindingView().tvAddTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            getBindingView().rlvSettingInvoice.setVisibility(View.GONE);

            getBindingView().tvAddTitle.setEnabled(true);
            getBindingView().tvAddTitle.setText("");
            getBindingView().tvAddTitle.setOnClickListener(null);
            getBindingView().tvAddTitle.setHint("请输入发票抬头");
            getBindingView().tvAddTitle.setInputType(InputType.TYPE_CLASS_TEXT);

            getBindingView().rlAddTitle.setEnabled(false);
        }
    }

    private void setSwitch() {
        // Flipped before drawing, so the icon reflects the new value: open when true, closed when
        // false, in the current theme's variant.
        mDefaultTitle = !mDefaultTitle;
        getBindingView().ivSwitch.setBackgroundResource(mDefaultTitle ?
                (isLightTheme() ? R.drawable.module_paycost_invoice_ic_switch_open_light
                        : R.drawable.module_paycost_invoice_ic_switch_open_dark) :
                (isLightTheme() ? R.drawable.module_paycost_invoice_ic_switch_close_light
                        : R.drawable.module_paycost_invoice_ic_switch_close_dark));
    }

    private void setSubmitClickable() {
        // Spaces are stripped only for this check, so an email of only spaces leaves submit
        // disabled; the field text itself is unchanged.
        String et = getBindingView().etEmail.getText().toString().replace(" ", "");
        boolean enable = !TextUtils.isEmpty(et);
        getBindingView().tvSubmit.setTextColor(getResources().getColor(enable ? R.color.btn_enable : R.color.btn_disable));
        getBindingView().tvSubmit.setBackgroundResource(enable ? R.drawable.bg_btn_enable : R.drawable.bg_btn_disable);
        getBindingView().tvSubmit.setClickable(enable);
    }

    @Override
    protected void initData() {
        super.initData();
        // setData needs doInvoicingParams from the intent; if it is still null here, nothing is
        // displayed.
        setData();
        getInvoiceBillData();
    }

    private void getInvoiceBillData() {
        // Fetches saved titles with empty request params. The list is only read when the popup
        // opens, so opening it before the response shows the previous or empty list.
        PayCostServiceImpl.getInvoiceBill(getActivity(), new InvoiceBillParams(), new BaseObserver<List<InvoiceBillBean>>(getActivity()) {
            @Override
            public void onSuccess(List<InvoiceBillBean> invoiceBillBean1) {
                // Refills the same list object instead of reassigning the field.
                invoiceBillBeans.clear();
                invoiceBillBeans.addAll(invoiceBillBean1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ApplyInvoiceActivity_REQUEST && resultCode == RESULT_OK) {
            getInvoiceBillData();
        }
    }

    private void showPopWin() {
        SelectPop selectPop = new SelectPop(getContext());
        selectPop.setPopWinTitle("选择发票抬头");
        selectPop.setPopWinMore("新增抬头");
        // Marks only the first title with isDefault 1 as selected; for isDefault values [0,1,1]
        // only index 1 is set. Flags are set on the shared beans and never cleared here, so
        // earlier flags persist.
        for (InvoiceBillBean invoiceBillBeanX : invoiceBillBeans) {
            if (invoiceBillBeanX.getIsDefault() == 1) {
                invoiceBillBeanX.setSelect(true);
                break;
            }
        }
        selectPop.setItems(invoiceBillBeans);
        selectPop.setOnItemClickListener((view, position) -> {
            updateInvoiceTitle(invoiceBillBeans.get(position));
            selectPop.dismiss();
        });
        // The extra button closes the popup and opens title creation; a RESULT_OK return triggers
        // the refetch in onActivityResult.
        selectPop.setOnViewCallBack(() -> {
            selectPop.dismiss();
            startActivityForResult(new Intent(getContext(), CreateInvoiceActivity.class), ApplyInvoiceActivity_REQUEST);
        });
        selectPop.show(getBindingView().getRoot());
    }

    private void doInvoiceBill() {
        if (doInvoicingParams != null) {
            // Example: switch on in company mode gives isDefault 1 and billTitleType 1; switch off
            // in manual mode gives 0 and 2.
            doInvoicingParams.setIsDefault(mDefaultTitle ? 1 : 0);
            doInvoicingParams.setBillTitleType(companies ? 1 : 2);
            PayCostServiceImpl.doInvoiceBill(getActivity(), doInvoicingParams, new BaseObserver<Boolean>(getActivity()) {
                @Override
                public void onSuccess(Boolean b) {
                    showMessage("开票成功");
                    // The screen closes only on success; otherwise it stays open with the entered
                    // values, and failure handling is left to BaseObserver.
                    finish();
                }
            });
        }
    }

    private void setData() {
        if (doInvoicingParams != null) {
            getBindingView().tvCost.setText(getString(R.string.module_paycost_unit_format, doInvoicingParams.getTotalAmount()));
            // A null goods-details list counts as 0 items, so the format still receives a number.
            String size = String.format(getResources().getString(R.string.module_paycost_invoice_item0_value1),
                    doInvoicingParams.getOrderGoodsDetails() == null ? 0 : doInvoicingParams.getOrderGoodsDetails().size());
            getBindingView().tvSize.setText(size);
            getBindingView().tvType.setText("增值税电子专用发票");
            getBindingView().etEmail.setText(doInvoicingParams.getEmail());
        }
    }

    private void showDialog() {
        // Checks run in order and stop at the first failure: params present, email non-empty, then
        // a stored title id in company mode or a non-empty typed title in manual mode.
        if (doInvoicingParams == null) {
            return;
        }
        String emailStr = getBindingView().etEmail.getText().toString();
        if (TextUtils.isEmpty(emailStr)) {
            showMessage("请输入接收开票信息的电子邮箱");
            return;
        }
        if (companies) {//选择已有抬头
            if (TextUtils.isEmpty(doInvoicingParams.getId())) {
                showMessage("请添加抬头信息");
                return;
            }
        } else {
            String addTitle = getBindingView().tvAddTitle.getText().toString();
            if (TextUtils.isEmpty(addTitle)) {
                showMessage("请添加抬头信息");
                return;
            }
            // The typed title is stored as name before confirmation, so cancelling the dialog
            // still leaves it on the params.
            doInvoicingParams.setName(addTitle);
        }

        DefaultDialog mDefaultDialog = new DefaultDialog(getContext());
        mDefaultDialog.setTitle(getString(R.string.module_paycost_detail_dialog_title));
        // Appends the raw email text, spaces included, to the confirmation message.
        mDefaultDialog.setContent(getString(R.string.module_paycost_detail_dialog_content) + emailStr);
        mDefaultDialog.setNegative(getString(R.string.module_paycost_detail_dialog_cancel), view -> mDefaultDialog.dismiss());
        mDefaultDialog.getPositive().setTextColor(getResources().getColor(R.color.module_paycost_detail_value_cost));
        mDefaultDialog.setPositive(getString(R.string.module_paycost_detail_dialog_confirm), view -> {
            // The email is copied into the params only on confirm, just before sending.
            doInvoicingParams.setEmail(emailStr);//设置邮箱
            doInvoiceBill();
            mDefaultDialog.dismiss();
        });
        mDefaultDialog.show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before the base onCreate so its work is included; the end marker follows
        // it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers bracket the base call so the monitor can time it.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Same bracketing as onRestart, around the base onResume.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop to the state monitor before the base onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    //============================listener===============================
    private View.OnClickListener mOnClickListener = view -> {
        // One listener serves every clickable view and dispatches on the view id.
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvSize) {
            startActivity(new Intent(getContext(), InvoicesActivity.class).putExtra("doInvoicingParams", doInvoicingParams));
        } else if (id == R.id.tvTitleType0) {
            setInvoiceTitleType(true);
        } else if (id == R.id.tvTitleType1) {
            setInvoiceTitleType(false);
        } else if (id == R.id.rlAddTitle || id == R.id.tvAddTitle) {
            showPopWin();
        } else if (id == R.id.ivSwitch) {
            setSwitch();
        } else if (id == R.id.tvSubmit) {
            showDialog();
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the after-change callback acts: each email edit re-evaluates whether submit is
            // enabled.
            setSubmitClickable();
        }
    };

}
