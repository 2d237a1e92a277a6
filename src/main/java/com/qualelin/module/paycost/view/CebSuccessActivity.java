/*
 * Shows a receipt after a payment succeeds. initWidget takes the pay result, bill and payment item
 * out of the launching intent, picks the bill row at the requested position, and fills the amount,
 * item, company, bill key and order id views. The confirm button closes the screen with result
 * code 44 for the caller, while the back arrow takes the ordinary back path. Each lifecycle
 * override wraps its super call with tracing-agent calls.
 */
package com.qualelin.module.paycost.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.qualelin.module.base.util.PublicUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostActivityCebSuccessBinding;
import com.qualelin.module.paycost.model.RespCebBill;
import com.qualelin.module.paycost.model.RespCebItem;
import com.qualelin.module.paycost.model.RespCebPay;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class CebSuccessActivity extends BaseActivity<ModulePaycostActivityCebSuccessBinding> {

    public NBSTraceUnit _nbs_trace;

    /**
     * Pay result from the "cebpay" extra. It is replaced by an empty RespCebPay when that extra
     * holds null, and it stays null when the extra is absent.
     */
    private RespCebPay mRespCebPay;

    @Override
    protected ModulePaycostActivityCebSuccessBinding bindingView() {
        return ModulePaycostActivityCebSuccessBinding.inflate(getLayoutInflater());

    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.PayCostLightTheme : R.style.PayCostDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("支付成功");
        Intent intent = getIntent();
        if (intent.hasExtra("cebpay")) {
            mRespCebPay = (RespCebPay) intent.getSerializableExtra("cebpay");
            if (mRespCebPay == null) {
                mRespCebPay = new RespCebPay();
            }
        }
        // The views are filled only when both extras exist, both deserialize non-null and the
        // bill's row list is non-empty; otherwise the layout defaults remain.
        if (intent.hasExtra("cebbill") && intent.hasExtra("cebitem")) {
            RespCebBill cebBill = (RespCebBill) intent.getSerializableExtra("cebbill");
            RespCebItem cebItem = (RespCebItem) intent.getSerializableExtra("cebitem");
            // When the caller sends no "position", the index defaults to 0, which selects the
            // first bill row.
            int position = intent.getIntExtra("position", 0);
            if (null != cebBill && null != cebItem && null != cebBill.getBillQueryResultModel()
                    && null != cebBill.getBillQueryResultModel().getBillQueryResultDataModelList()
                    && cebBill.getBillQueryResultModel().getBillQueryResultDataModelList().size() > 0) {
                RespCebBill.BillQueryResultModelBean.BillQueryResultDataModelListBean LisBean = cebBill.getBillQueryResultModel().getBillQueryResultDataModelList().get(position);
                // The row's pay amount goes through PublicUtils.formatYuanByFen, then
                // TextUtils.concat prepends the ¥ sign and yields a CharSequence that setText
                // takes directly.
                getBindingView().tvMoney.setText(TextUtils.concat("¥", PublicUtils.formatYuanByFen(LisBean.getPayAmount())));
                getBindingView().tvProject.setText(cebItem.getPaymentItemName());
                getBindingView().tvCompanyName.setText(cebItem.getCompanyName());
                // The bill key is shown exactly as the bill model holds it, with no PayCostUtils
                // formatting applied.
                getBindingView().tvNum.setText(cebBill.getBillQueryResultModel().getBillKey());
                // The order id comes from the pay result, not from the bill or item objects.
                getBindingView().tvOrder.setText(mRespCebPay.getOrderId());
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvConfirm.setOnClickListener(mOnClickListener);
    }

    /**
     * ivBack takes the ordinary back path without setting a result here, while tvConfirm goes
     * through finished().
     */
    private View.OnClickListener mOnClickListener = v -> {
        int i = v.getId();
        if (i == R.id.ivBack) {
            onBackPressed();
        } else if (i == R.id.tvConfirm) {
            finished();
        }
    };

    private void finished() {
        // setResult runs before finish so the caller receives code 44 in its activity-result
        // callback.
        setResult(44);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the traced span covers the base activity's
        // setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pass-through override that leaves all key handling to the base class.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super.onStop and no end mark follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
