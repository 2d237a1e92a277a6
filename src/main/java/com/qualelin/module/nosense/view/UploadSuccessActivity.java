/*
 * Shows a screen confirming an upload, where both the back icon and the submit view close it and
 * only submit also returns RESULT_OK to the caller. The overridden hooks give BaseActivity the
 * layout binding, the theme, the title text and the click wiring. Each lifecycle override wraps
 * its base call with NBS trace or app-state reports.
 */
package com.qualelin.module.nosense.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.nosense.R;
import com.qualelin.module.nosense.databinding.ModuleSenseActivityUploadSuccessBinding;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class UploadSuccessActivity extends BaseActivity<ModuleSenseActivityUploadSuccessBinding> {

    public NBSTraceUnit _nbs_trace;

    @Override
    protected ModuleSenseActivityUploadSuccessBinding bindingView() {
        return ModuleSenseActivityUploadSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        // The base class's light-theme flag picks the style: true gives UpFaceLightTheme and false
        // gives UpFaceDarkTheme.
        return isLightTheme() ? R.style.UpFaceLightTheme : R.style.UpFaceDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("绑定审核");
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvSubmit.setOnClickListener(mOnClickListener);
    }

    /**
     * One listener serves both views and branches on the clicked view's id. Any other id only gets
     * the enter and exit reports.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // finish() only schedules closing, so the exit report at the end still runs after
            // either branch.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int vId = v.getId();
            // Back skips setResult, so the caller gets whatever result was already set, which by
            // default is RESULT_CANCELED.
            if (vId == R.id.ivBack) {
                finish();
            } else if (vId == R.id.tvSubmit) {
                // 通知上传页面一并关闭
                setResult(Activity.RESULT_OK);
                finish();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the trace covers the base class's creation
        // work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes key events to the base class unchanged.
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
        // The start is reported to the app state monitor by class name before the base call.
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
