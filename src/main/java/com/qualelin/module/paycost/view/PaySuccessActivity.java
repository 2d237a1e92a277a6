/*
 * Shows the payment-success screen. The paid amount comes from the launching intent's "cost" extra
 * and is formatted into a text view. One shared click listener handles the three buttons: back
 * closes the screen, home clears activities and routes to the main screen, and invoice hands a
 * result back to the caller. The lifecycle overrides wrap each base-class call in NBS tracing
 * calls, placed before and after super.
 */
package com.qualelin.module.paycost.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.utils.ActivityUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostActivityPaySuccessBinding;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class PaySuccessActivity extends BaseActivity<ModulePaycostActivityPaySuccessBinding> {
    public NBSTraceUnit _nbs_trace;

    /**
     * A single listener serves all three buttons and branches on the clicked view's id. Ids that
     * match none of the branches are ignored.
     */
    private View.OnClickListener mOnClickListener = view -> {
        int viewId = view.getId();
        if (viewId == R.id.ivBack) {
            finish();
        } else if (viewId == R.id.tvToHome) {
            // Activities are finished before routing, so the main screen is opened on a cleared
            // stack rather than on top of the payment screens.
            ActivityUtils.getInstance().finishAllActivity();
            ARouter.getInstance().build("/main/view/MainActivity").navigation();
        } else if (viewId == R.id.tvToInvoice) {
            // setResult does not launch this Intent; it only carries the extra, and the caller
            // reads "invoice" = true in its result handling.
            setResult(RESULT_OK, new Intent(this, PayActivity.class).putExtra("invoice", true));
            finish();
        }
    };

    @Override
    protected ModulePaycostActivityPaySuccessBinding bindingView() {
        return ModulePaycostActivityPaySuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_paycost_pay_success_title);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvToHome.setOnClickListener(mOnClickListener);
        getBindingView().tvToInvoice.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        setData();
    }

    private void setData() {
        if (getIntent() != null) {
            // A missing extra gives 0, so the text shows zero. For example, a cost of 12.5 is
            // passed as the argument to the unit format string.
            double cost = getIntent().getDoubleExtra("cost", 0d);
            getBindingView().tvCost.setText(
                    getString(R.string.module_paycost_unit_format, cost));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the work done there is included in the measured
        // span.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
