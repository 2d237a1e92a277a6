/*
 * Shows the result of claiming an equity bonus by reading a serialized RespPickBonus from the
 * launching intent and switching the screen between a success state that shows the redeem code and
 * a failure state. Tapping the code opens a dialog whose button copies it to the clipboard. The
 * submit and back-home buttons finish with result code 10, while the back arrow finishes without
 * setting a result. Lifecycle overrides wrap their super calls with trace instrumentation.
 */
package com.qualelin.module.equity.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.CopyDialog;
import com.qualelin.module.base.widget.CustomToast;
import com.qualelin.module.equity.R;
import com.qualelin.module.equity.databinding.ModuleEquityReceiveActivityBinding;
import com.qualelin.module.equity.model.resp.RespPickBonus;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class EquityReceiveActivity extends BaseActivity<ModuleEquityReceiveActivityBinding> {

    public NBSTraceUnit _nbs_trace;

    @Override
    protected ModuleEquityReceiveActivityBinding bindingView() {
        return ModuleEquityReceiveActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        // The theme is picked at runtime from isLightTheme, so the same screen follows the light
        // or dark setting.
        return isLightTheme() ? R.style.EquityLightTheme : R.style.EquityDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        Intent intent = getIntent();
        // Three inputs lead to the failure view: no "pickBonus" extra, an extra that deserializes
        // to null, or a bonus whose cd key is null or empty. Success needs a non-empty key because
        // tvNum shows it and the copy dialog reads it back.
        if (intent.hasExtra("pickBonus")) {
            RespPickBonus pickBonus = (RespPickBonus) intent.getSerializableExtra("pickBonus");
            if (pickBonus != null && !TextUtils.isEmpty(pickBonus.getCdKey())) {
                showSuccess(pickBonus);
            } else {
                showFailed();
            }
        } else {
            showFailed();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvSubmit.setOnClickListener(mOnClickListener);
        getBindingView().tvNum.setOnClickListener(mOnClickListener);
        getBindingView().tvBackHome.setOnClickListener(mOnClickListener);
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The enter and exit instrumentation calls bracket the whole dispatch, and no branch
            // returns early, so every click reaches the exit call.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int id = v.getId();
            // The back arrow finishes without setResult, so the caller does not get result code 10
            // from this path, unlike tvSubmit and tvBackHome.
            if (id == R.id.ivBack) {
                finish();
            } else if (id == R.id.tvNum) {
                showCoupon();
            } else if (id == R.id.tvSubmit) {
                backEquityHome();
            } else if (id == R.id.tvBackHome) {
                backEquityHome();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    private void backEquityHome() {
        // Result code 10 lets the caller tell a return-to-home exit apart from a plain back.
        setResult(10);
        finish();
    }

    private void showSuccess(RespPickBonus pickBonus) {
        getBindingView().layoutTitle.tvTitle.setText("领取成功");
        getBindingView().imgStatus.setBackgroundResource(R.drawable.module_equity_ic_success);
        getBindingView().tvName.setText(TextUtils.concat("亲爱的星悦汇用户，您好；恭喜您获得", "\n", pickBonus.getName()));
        getBindingView().tvNum.setText(pickBonus.getCdKey());
        // Success hides the back-home button and shows layoutSuccess; showFailed does the reverse.
        // Each state sets both views itself, so neither relies on the layout defaults.
        getBindingView().tvBackHome.setVisibility(View.GONE);
        getBindingView().layoutSuccess.setVisibility(View.VISIBLE);
    }

    private void showFailed() {
        getBindingView().layoutTitle.tvTitle.setText("领取失败");
        getBindingView().imgStatus.setBackgroundResource(R.drawable.module_equity_ic_failed);
        getBindingView().tvName.setText("对不起，权益领取失败\n您可以稍后再试～");
        getBindingView().layoutSuccess.setVisibility(View.GONE);
        getBindingView().tvBackHome.setVisibility(View.VISIBLE);
    }

    private void showCoupon() {
        // The code is read from the TextView rather than from the bonus object, so it copies
        // whatever showSuccess put there.
        final String num = getBindingView().tvNum.getText().toString();
        final CopyDialog copyDialog = new CopyDialog(getContext());
        copyDialog.setTitle("兑换码").setContent(num).
                addButton("复制", v -> {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip holds the code as plain text, and the toast confirms once
                    // setPrimaryClip returns.
                    ClipData mClipData = ClipData.newPlainText("Label", num);
                    cm.setPrimaryClip(mClipData);
                    CustomToast.show(getContext(), "复制成功");
                }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the superclass creation work falls inside
        // the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates to the superclass and adds no key handling.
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
        // The state monitor is notified before super.onStart, and the start-end hook runs after
        // it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stop is reported before super.onStop, and no end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
