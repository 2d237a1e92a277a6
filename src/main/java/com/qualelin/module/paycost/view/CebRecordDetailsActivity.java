/*
 * Shows the details of one past payment record. initWidget reads a serialized record from the
 * launching intent and asks PayCostServiceImpl for the full order detail, keyed by the record's
 * order number and its formatted transaction date. A non-null response is handed to updateUi,
 * which fills the bound views and uses two lookup helpers to turn status and pay-type codes into
 * display text. Each lifecycle override wraps its super call with tracing-agent calls, and
 * initListener wires the title bar's back arrow.
 */
package com.qualelin.module.paycost.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostActivityCebRecordDetailsBinding;
import com.qualelin.module.paycost.model.RespCebOrderDetail;
import com.qualelin.module.paycost.model.RespRecordList;
import com.qualelin.module.paycost.model.request.ReqCebOrderDetail;
import com.qualelin.module.paycost.service.PayCostServiceImpl;
import com.qualelin.module.paycost.utils.PayCostUtils;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class CebRecordDetailsActivity extends BaseActivity<ModulePaycostActivityCebRecordDetailsBinding> {

    /**
     * Trace-unit field kept for the tracing agent; no method in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    protected ModulePaycostActivityCebRecordDetailsBinding bindingView() {
        return ModulePaycostActivityCebRecordDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.PayCostLightTheme : R.style.PayCostDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("缴费详情");
        Intent intent = getIntent();
        // No request is made when the "record" extra is missing or deserializes to null, so the
        // screen keeps its layout defaults.
        if (intent.hasExtra("record")) {
            RespRecordList.RecordsBean recordsBean = (RespRecordList.RecordsBean) intent.getSerializableExtra("record");
            if (null != recordsBean) {
                // The result comes back through a BaseObserver built with this activity. Only
                // onSuccess is overridden, so failed requests get whatever handling BaseObserver
                // itself provides.
                PayCostServiceImpl.getOrderDetails(getActivity(), new ReqCebOrderDetail(recordsBean.getOrderNo(), PayCostUtils.formatDatetime(recordsBean.getTranDate())), new BaseObserver<RespCebOrderDetail>(this) {
                    @Override
                    public void onSuccess(RespCebOrderDetail data) {
                        if (null != data) {
                            updateUi(data);
                        }
                    }
                });
            }
        }
    }

    /**
     * Amount, item, company and order number are shown as received. The time is reformatted by
     * formatDatetime, the bill key and customer name go through the PayCostUtils encryptBillKey
     * and encryptName helpers, and status and pay type go through the lookups below.
     */
    private void updateUi(RespCebOrderDetail data) {
        getBindingView().tvMoney.setText(data.getPayAmount());
        getBindingView().tvStatus.setText(getStatusStr(data.getStatus()));
        getBindingView().tvTime.setText(PayCostUtils.formatDatetime(data.getTranDate()));
        getBindingView().tvProject.setText(data.getPaymentItemName());
        getBindingView().tvAddress.setText(data.getCompanyName());
        getBindingView().tvNum.setText(PayCostUtils.encryptBillKey(data.getBillKey()));
        getBindingView().tvName.setText(PayCostUtils.encryptName(data.getCustomerName()));
        getBindingView().tvType.setText(getPayTypeStr(data.getPayType()));
        getBindingView().tvOrder.setText(data.getOrderNo());
    }

    /**
     * Codes 2, 4 and 8 show as failed and 3 as succeeded. Every other value falls through to "in
     * progress", including null, because the literal is the receiver of equals; for example "5"
     * shows 处理中.
     */
    private String getStatusStr(String status) {
        if ("2".equals(status) || "4".equals(status) || "8".equals(status)) {
            return "缴费失败";
        } else if ("3".equals(status)) {
            return "缴费成功";
        }
        return "处理中";
    }

    /**
     * Codes 11, 32 and 21 map to UnionPay, Alipay and WeChat labels. Any other code is shown as
     * its raw string, and null is returned unchanged.
     */
    private String getPayTypeStr(String payType) {
        if ("11".equals(payType)) {
            return "银联";
        } else if ("32".equals(payType)) {
            return "支付宝";
        } else if ("21".equals(payType)) {
            return "微信";
        }
        return payType;
    }


    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
    }

    /**
     * One listener serves the title bar, and the only id it acts on is ivBack.
     */
    private View.OnClickListener mOnClickListener = v -> {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the create-end mark follows it, so the traced
        // span includes the base activity's setup.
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
        // The stop is reported before super.onStop and no end mark follows, unlike the other
        // lifecycle hooks.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
