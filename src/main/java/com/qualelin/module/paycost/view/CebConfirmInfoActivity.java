/*
 * Shows a confirmation screen for a Ceb bill payment and sends the payment request. initWidget
 * reads the bill, payment item, amount in fen and list position from the launching intent, picks
 * the matching bill entry and fills the account and amount views. Tapping confirm builds a
 * ReqBillPay from that stored state, sends it through PayCostServiceImpl.cebPay and, on success,
 * opens CebWebViewActivity. If the required extras were missing, the fields stay null and confirm
 * does nothing. The lifecycle overrides wrap the superclass calls with NBS tracing calls.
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
import com.qualelin.module.paycost.databinding.ModulePaycostActivityCebConfirmInfoBinding;
import com.qualelin.module.paycost.model.RespCebBill;
import com.qualelin.module.paycost.model.RespCebItem;
import com.qualelin.module.paycost.model.RespCebPay;
import com.qualelin.module.paycost.model.request.ReqBillPay;
import com.qualelin.module.paycost.service.PayCostServiceImpl;
import com.qualelin.module.paycost.utils.PayCostUtils;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 光大支付入口界面
 */
public class CebConfirmInfoActivity extends BaseActivity<ModulePaycostActivityCebConfirmInfoBinding> {

    /**
     * Trace unit used by the NBS instrumentation; this class never reads it.
     */
    public NBSTraceUnit _nbs_trace;
    private RespCebBill mRespCebBill;
    /**
     * Amount to pay in fen, kept as a string and converted to yuan both for display and for the
     * request.
     */
    private String mPayAmountFen;
    private RespCebBill.BillQueryResultModelBean.BillQueryResultDataModelListBean mSelectedBean;
    /**
     * String form of the selected entry, taken from a parallel list at the same position; this
     * form, not the parsed bean, is sent in the request.
     */
    private String mSelectedStrBean;
    private RespCebItem mRespCebItem;

    /**
     * One listener serves both the back and confirm buttons and dispatches on the view id.
     */
    private View.OnClickListener mOnClickListener = v -> {
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.tvConfirm) {
            confirmPayment();
        }
    };

    @Override
    protected ModulePaycostActivityCebConfirmInfoBinding bindingView() {
        return ModulePaycostActivityCebConfirmInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.PayCostLightTheme : R.style.PayCostDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("确认信息");

        Intent intent = getIntent();
        // All three extras must be present; otherwise the bill and entry fields stay null and
        // confirmPayment returns early.
        if (intent.hasExtra("cebbill") && intent.hasExtra("cebitem") && intent.hasExtra("payamount")) {
            mPayAmountFen = intent.getStringExtra("payamount");
            mRespCebBill = (RespCebBill) intent.getSerializableExtra("cebbill");
            mRespCebItem = (RespCebItem) intent.getSerializableExtra("cebitem");
            // Defaults to 0 when no position is passed, so the first bill entry is used.
            int position = intent.getIntExtra("position", 0);

            // The list must exist and be non-empty before an entry is picked.
            if (mRespCebBill != null && mRespCebBill.getBillQueryResultModel() != null &&
                    mRespCebBill.getBillQueryResultModel().getBillQueryResultDataModelList() != null &&
                    mRespCebBill.getBillQueryResultModel().getBillQueryResultDataModelList().size() > 0) {
                mSelectedBean = mRespCebBill.getBillQueryResultModel().getBillQueryResultDataModelList().get(position);
                // Indexed with the same position as the parsed list, so both lists are expected to
                // line up entry for entry.
                mSelectedStrBean = mRespCebBill.getBillQueryResultModel().getStrBillQueryResultDataModelList().get(position);

                getBindingView().tvMoney.setText(TextUtils.concat("¥", PublicUtils.formatYuanByFen(mPayAmountFen)));

                // 账号信息
                getBindingView().tvNum.setText(mSelectedBean.getContractNo());
                // The customer name goes through PayCostUtils.encryptName before it is shown, so
                // the raw name is not displayed.
                getBindingView().tvName.setText(PayCostUtils.encryptName(mSelectedBean.getCustomerName()));
                getBindingView().tvStartDate.setText(mSelectedBean.getBeginDate());
                getBindingView().tvEndDate.setText(mSelectedBean.getEndDate());

                // 账单信息
                getBindingView().tvMoney3.setText(TextUtils.concat("¥", PublicUtils.formatYuanByFen(mSelectedBean.getBalance())));
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvConfirm.setOnClickListener(mOnClickListener);
    }

    private void confirmPayment() {
        // Stops silently when initWidget found no bill or no entry.
        if (mRespCebBill == null || mSelectedBean == null) {
            return;
        }

        Intent intent = getIntent();
        ReqBillPay reqBillPay;
        // A request object passed in from the previous screen is reused, so its extra fields are
        // kept; the setters below then overwrite the bill-specific fields. A present but null
        // extra falls back to a new object.
        if (intent.hasExtra("fileds")) {
            // 优先使用上一界面传入的缴费参数
            reqBillPay = (ReqBillPay) intent.getSerializableExtra("fileds");
            if (reqBillPay == null) {
                reqBillPay = new ReqBillPay();
            }
        } else {
            reqBillPay = new ReqBillPay();
        }

        reqBillPay.setQueryAcqSsn(mRespCebBill.getQryAcqSsn());
        reqBillPay.setBillQueryResultDataModel(mSelectedStrBean);
        reqBillPay.setBillKey(mRespCebBill.getBillQueryResultModel().getBillKey());
        reqBillPay.setPayAmount(PublicUtils.formatYuanByFen(mPayAmountFen));
        // The bill amount comes from the entry's own pay amount, whereas the pay amount above is
        // the amount the user chose; both are converted from fen.
        reqBillPay.setBillAmount(PublicUtils.formatYuanByFen(mSelectedBean.getPayAmount()));

        // Without an item, both item fields are sent as empty strings.
        reqBillPay.setPaymentItemId(mRespCebItem != null ? mRespCebItem.getPaymentItemId() : "");
        reqBillPay.setPaymentItemCode(mRespCebItem != null ? mRespCebItem.getPaymentItemCode() : "");
        PayCostServiceImpl.cebPay(getActivity(), reqBillPay, new BaseObserver<RespCebPay>(getActivity()) {
            @Override
            public void onSuccess(RespCebPay respCebPay) {
                // Reads the position again from the intent captured when confirm was tapped and
                // hands the bill and item on to the web view screen.
                CebWebViewActivity.launchCebWebView(CebConfirmInfoActivity.this.getActivity(), respCebPay, mRespCebBill, mRespCebItem, intent.getIntExtra("position", 0));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen opened from here returns code 44, the same code is passed back to this
        // screen's caller and this screen closes, so the chain unwinds in one step.
        if (resultCode == 44) {
            setResult(44);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the whole creation is timed.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
        // The state monitor is notified before the superclass runs its start logic.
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
