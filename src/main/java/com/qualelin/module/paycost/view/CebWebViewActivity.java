/*
 * Hosts a payment web page in an AgentWeb view, loading the URL from the RespCebPay passed as
 * "cebpay", and checks the order status once the user leaves this screen and comes back. onPause
 * sets isPayBack; the next onResume clears it and schedules a status query 3 seconds later. A true
 * status opens CebSuccessActivity with the pay, bill, item and position data, and false finishes
 * this screen. Back navigation moves through the web history first and leaves only when there is
 * none. A result code 44 from the success screen is passed up and closes this screen, matching the
 * request code used by launchCebWebView.
 */
package com.qualelin.module.paycost.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.qualelin.module.base.R;
import com.qualelin.module.base.databinding.ActivityWebBinding;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.paycost.model.RespCebBill;
import com.qualelin.module.paycost.model.RespCebItem;
import com.qualelin.module.paycost.model.RespCebPay;
import com.qualelin.module.paycost.model.request.ReqOrderBy;
import com.qualelin.module.paycost.service.PayCostServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 *
 * @desc : 用于缴费支付的网页
 */
public class CebWebViewActivity extends BaseActivity<ActivityWebBinding> {

    public NBSTraceUnit _nbs_trace;
    private String mTitle;
    private AgentWeb agentWeb;
    private RespCebPay mRespCebPay;
    private RespCebItem mRespCebItem;
    private RespCebBill mRespCebBill;
    /**
     * Set on every pause, so any later resume triggers a status query; the first resume after
     * creation does not, because no pause has happened yet.
     */
    private boolean isPayBack = false;

    @Override
    protected ActivityWebBinding bindingView() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Intent intent = getIntent();
        if (intent.hasExtra("title")) {
            mTitle = intent.getStringExtra("title");
        }
        // A "cebpay" extra that deserializes to null is replaced by an empty RespCebPay, so the
        // getUrl call in initData has an object to use.
        if (intent.hasExtra("cebpay")) {
            mRespCebPay = (RespCebPay) intent.getSerializableExtra("cebpay");
            if (mRespCebPay == null) {
                mRespCebPay = new RespCebPay();
            }
        }
        // Bill and item are read only when both extras are present; otherwise both stay null and
        // are forwarded as null.
        if (intent.hasExtra("cebbill") && intent.hasExtra("cebitem")) {
            mRespCebBill = (RespCebBill) intent.getSerializableExtra("cebbill");
            mRespCebItem = (RespCebItem) intent.getSerializableExtra("cebitem");
        }
        // Selected state with MARQUEE ellipsis and a repeat limit of -1 makes a long title scroll
        // endlessly on one line.
        getBindingView().layoutTitle.tvTitle.setText(mTitle);
        getBindingView().layoutTitle.tvTitle.setSelected(true);
        getBindingView().layoutTitle.tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        getBindingView().layoutTitle.tvTitle.setMarqueeRepeatLimit(-1);
        getBindingView().layoutTitle.tvTitle.setSingleLine(true);
    }


    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        // LayoutParams(-1, -1) are MATCH_PARENT in both directions, so the web view fills
        // llWebView.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getBindingView().llWebView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // The page's own title is used only when no "title" extra was given.
                        if (TextUtils.isEmpty(mTitle)) {
                            getBindingView().layoutTitle.tvTitle.setText(title);
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(mRespCebPay.getUrl());
    }

    private View.OnClickListener mOnClickListener = view -> {
        int id = view.getId();
        if (id == R.id.ivBack) {
            // back() returns false when the web view has no history; mRespCebPay is then nulled so
            // a pending delayed query does nothing, and super.onBackPressed bypasses this class's
            // override, which would call back() a second time.
            if (!agentWeb.back()) {
                mRespCebPay = null;
                super.onBackPressed();
            }
        }
    };

    @Override
    public void onBackPressed() {
        if (!agentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        // The guards cover lifecycle calls made before initData has built agentWeb.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        // Clearing the flag first means each pause leads to at most one query.
        if (isPayBack) {
            isPayBack = false;
            timerQueryOrder();
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        isPayBack = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        // A delayed query that fires after destroy sees null here and sends no request.
        mRespCebPay = null;
        super.onDestroy();
    }

    private void timerQueryOrder() {
        // The Handler uses the looper of the calling thread, here the one running onResume; the
        // posted task is never removed, so it relies on the null check in queryOrderBy.
        new Handler().postDelayed(() -> {
            queryOrderBy();
        }, 3000);
    }

    private void queryOrderBy() {
        if (mRespCebPay != null) {
            // Only onSuccess is overridden, so error handling is left to BaseObserver; the request
            // carries just the order id.
            PayCostServiceImpl.getCebOrderBy(getActivity(), new ReqOrderBy(mRespCebPay.getOrderId()), new BaseObserver<Boolean>(this) {
                @Override
                public void onSuccess(Boolean data) {
                    if (data) {
                        launchSuccess();
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in the bill screen, a result code of 44 passes up to the caller and closes this
        // screen.
        if (resultCode == 44) {
            setResult(44);
            finish();
        }
    }

    private void launchSuccess() {
        Intent intent = new Intent(this, CebSuccessActivity.class);
        intent.putExtra("cebpay", mRespCebPay);
        intent.putExtra("cebbill", mRespCebBill);
        intent.putExtra("cebitem", mRespCebItem);
        // The position is read again from this screen's own intent, with 0 when it is missing.
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        startActivityForResult(intent, 44);
    }

    /**
     * Starts this screen with the fixed title "缴费支付" and request code 44, so the caller's
     * onActivityResult can react to the code 44 that this screen passes back.
     */
    public static void launchCebWebView(Activity context, RespCebPay cebPay, RespCebBill bill, RespCebItem item, int position) {
        Intent intent = new Intent(context, CebWebViewActivity.class);
        intent.putExtra("title", "缴费支付");
        intent.putExtra("cebpay", cebPay);
        intent.putExtra("cebbill", bill);
        intent.putExtra("cebitem", item);
        intent.putExtra("position", position);
        context.startActivityForResult(intent, 44);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, and the end hook runs after it, bracketing
        // creation.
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
