/*
 * Shows the account-removal screen, opened from the settings screen. bindingView supplies the
 * binding, initWidget sets the title text from a string resource, and initListener points the back
 * arrow and the removal label at one shared click listener. The back arrow finishes the activity.
 * Lifecycle overrides bracket the base calls with the same tracing hooks as the settings screen.
 */
package com.qualelin.module.setup.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.setup.R;
import com.qualelin.module.setup.databinding.ModuleSetupActivityUnsubscribeBinding;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class UnsubscribeActivity extends BaseActivity<ModuleSetupActivityUnsubscribeBinding> {
    public NBSTraceUnit _nbs_trace;

    @Override
    protected ModuleSetupActivityUnsubscribeBinding bindingView() {
        return ModuleSetupActivityUnsubscribeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        // Uses the same light and dark style pair as the settings screen, chosen by isLightTheme.
        return isLightTheme() ? R.style.SetUpLightTheme : R.style.SetUpDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // The title text lives in the included title bar and is reached through the nested
        // binding.
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_setup_unsubscribe_text);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Both views share one listener, which tells them apart by view id.
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvUnsubscribe.setOnClickListener(mOnClickListener);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The enter and exit calls bracket the id dispatch, so finish is recorded inside the
            // click event.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            int id = view.getId();
            if (id == R.id.ivBack){
                finish();
            }else if (id == R.id.tvUnsubscribe){
                // 账户注销
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's setup is traced, with the end
        // marker placed after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each begin and end pair surrounds the super call, so only the base lifecycle work falls
        // between the markers.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stopped notice is sent before super.onStop, matching onStart, where the started
        // notice comes before super.onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
