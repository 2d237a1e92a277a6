/*
 * Screen for entering a company invoice title: company name, tax number, address, phone, bank and
 * bank account, plus a default-title toggle. Every edit in the six fields re-runs
 * setSaveClickable, which enables the save button only when name and tax number are both
 * non-empty. Tapping save reads all fields and the toggle into AddInvoiceBillParams and sends them
 * through PayCostServiceImpl.addInvoiceBill. On success the screen shows a message, returns
 * RESULT_OK and closes. The lifecycle overrides wrap the base calls with NBS instrumentation
 * hooks.
 */
package com.qualelin.module.paycost.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostActivityCreateInvoiceBinding;
import com.qualelin.module.paycost.model.request.AddInvoiceBillParams;
import com.qualelin.module.paycost.service.PayCostServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class CreateInvoiceActivity extends BaseActivity<ModulePaycostActivityCreateInvoiceBinding> {
    public NBSTraceUnit _nbs_trace;

    // 抬头默认值
    private boolean mDefaultTitle = true;

    @Override
    protected ModulePaycostActivityCreateInvoiceBinding bindingView() {
        return ModulePaycostActivityCreateInvoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        /*
         * 标题栏显示
         */
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_paycost_create_invoice_title);
    }

    @Override
    protected int getMyTheme() {
        // The theme follows isLightTheme from the base class, and setSwitch uses the same check to
        // pick its switch icons.
        return isLightTheme() ? R.style.PayCostLightTheme : R.style.PayCostDarkTheme;
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().etCompanyName.addTextChangedListener(mTextWatcher);
        getBindingView().etCompanyTaxNum.addTextChangedListener(mTextWatcher);
        getBindingView().etAddress.addTextChangedListener(mTextWatcher);
        getBindingView().etTel.addTextChangedListener(mTextWatcher);
        getBindingView().etBank.addTextChangedListener(mTextWatcher);
        getBindingView().etBankAccount.addTextChangedListener(mTextWatcher);
        getBindingView().ivSwitch.setOnClickListener(mOnClickListener);
        getBindingView().tvSave.setOnClickListener(mOnClickListener);
        // This runs after the listeners are attached because View.setOnClickListener marks tvSave
        // clickable again; calling it here re-applies the real state from the current field text,
        // so the button starts disabled while the required fields are empty.
        setSaveClickable();
    }

    /**
     *  提交数据
     */
    private void commitData() {
        // Fields are sent exactly as typed, with no trimming; only name and tax number are kept
        // non-empty, and only through the save button state.
        String companyName = getBindingView().etCompanyName.getText().toString();
        String companyTaxNum = getBindingView().etCompanyTaxNum.getText().toString();
        String address = getBindingView().etAddress.getText().toString();
        String tel = getBindingView().etTel.getText().toString();
        String bank = getBindingView().etBank.getText().toString();
        String bankAccount = getBindingView().etBankAccount.getText().toString();
        // The toggle is sent as an int: true, the initial value, becomes 1 and false becomes 0.
        int isDefaultTitle = mDefaultTitle ? 1 : 0;

        // The first argument is a fixed 1 on every submit; the rest follow the field order read
        // above.
        AddInvoiceBillParams params = new AddInvoiceBillParams(1, companyName, companyTaxNum,
                address, tel, bank, bankAccount, isDefaultTitle);
        PayCostServiceImpl.addInvoiceBill(getActivity(), params, new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String o) {
                showMessage("新增成功");
                // RESULT_OK tells a caller that started this screen for a result that a title was
                // added; no extras are attached.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     *  切换
     */
    private void setSwitch() {
        // The flag is flipped first so the icon below shows the new state: an open icon when true
        // and a close icon when false, each in a light or dark variant.
        mDefaultTitle = !mDefaultTitle;
        getBindingView().ivSwitch.setBackgroundResource(mDefaultTitle ? (isLightTheme() ? R.drawable.module_paycost_invoice_ic_switch_open_light : R.drawable.module_paycost_invoice_ic_switch_open_dark)
                : (isLightTheme() ? R.drawable.module_paycost_invoice_ic_switch_close_light : R.drawable.module_paycost_invoice_ic_switch_close_dark));
    }

    /**
     *  设置点击效果
     */
    private void setSaveClickable() {
        // The two required fields are checked independently, and either one being empty leaves the
        // button disabled; the other four fields may be empty.
        boolean isClickable = true;
        if (TextUtils.isEmpty(getBindingView().etCompanyName.getText().toString())) {
            isClickable = false;
        }
        if (TextUtils.isEmpty(getBindingView().etCompanyTaxNum.getText().toString())) {
            isClickable = false;
        }
        // Colour, background and clickability are updated together, so the button's look always
        // matches whether a tap can reach commitData.
        getBindingView().tvSave.setTextColor(getResources().getColor(isClickable ? R.color.btn_enable : R.color.btn_disable));
        getBindingView().tvSave.setBackgroundResource(isClickable ? R.drawable.bg_btn_enable : R.drawable.bg_btn_disable);
        getBindingView().tvSave.setClickable(isClickable);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This fires after a change in any of the six watched fields, although only name and
            // tax number affect the result.
            setSaveClickable();
        }
    };

    /**
     * One listener is shared by the back, switch and save views, and it branches on the view id.
     */
    private View.OnClickListener mOnClickListener = v -> {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.ivSwitch) {
            setSwitch();
        } else if (id == R.id.tvSave) {
            commitData();
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the work done in the base create call falls
        // inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This only delegates, so key handling is the base behaviour.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the NBS state monitor before the base calls run.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
