/*
 * Failed-certification screen that passes an AppealOtherParams object from its launching intent on
 * to the appeal screen. getIntentData reads the object under the "appealOtherParams" key, and the
 * appeal button forwards it to AppealActivity under the same key. The back icon and tvOverwrite
 * both just close the screen. The theme is picked from a light or dark variant according to
 * isLightTheme.
 */
package com.qualelin.module.myroom.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.myroom.R;
import com.qualelin.module.myroom.databinding.ModuleMyroomActivityCertificationFailedBinding;
import com.qualelin.module.myroom.model.AppealOtherParams;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public final class CertificationFailedActivity extends BaseActivity<ModuleMyroomActivityCertificationFailedBinding> {
    public NBSTraceUnit _nbs_trace;

    /**
     * Null when the launching intent carried no "appealOtherParams" extra, since
     * getSerializableExtra returns null for a missing key; that null is then forwarded unchanged.
     */
    private AppealOtherParams mAppealOtherParams;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            int id = view.getId();
            // Both controls have the same effect: they close this screen.
            if (id == R.id.ivBack || id == R.id.tvOverwrite) {
                finish();
            } else if (id == R.id.tvAppeal) {
                Intent intent = new Intent(getContext(), AppealActivity.class);
                intent.putExtra("appealOtherParams", mAppealOtherParams);
                // This screen is not finished here, so backing out of the appeal screen returns to
                // it.
                startActivity(intent);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.Module_MyRoom_CertificationFailed_LightTheme : R.style.Module_MyRoom_CertificationFailed_DarkTheme;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mAppealOtherParams = (AppealOtherParams) getIntent().getSerializableExtra("appealOtherParams");
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvOverwrite.setOnClickListener(mOnClickListener);
        getBindingView().tvAppeal.setOnClickListener(mOnClickListener);
    }

    @Override
    protected ModuleMyroomActivityCertificationFailedBinding bindingView() {
        return ModuleMyroomActivityCertificationFailedBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    /**
     * The lifecycle overrides below only surround the superclass calls with tracing hooks, in the
     * order written; onKeyDown adds nothing to the default key handling.
     */
    @Override
    protected void onCreate(Bundle bundle) {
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
