/*
 * Placeholder screen showing a title bar, an image and a text line. The title comes from the
 * "title" intent extra or a fixed default, and the image and text colour follow
 * ThemeManager.isLightTheme. It uses the HomeModule styles instead of the base defaults. The back
 * icon finishes the activity, and the remaining overrides bracket their super calls with NBS
 * tracing.
 */
package com.qualelin.module.base.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.qualelin.module.base.R;
import com.qualelin.module.base.databinding.ActivityDefaultNotOpenBinding;
import com.qualelin.sdk.theme.ThemeManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class DefaultActivity extends BaseActivity<ActivityDefaultNotOpenBinding> {

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes key events through unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected ActivityDefaultNotOpenBinding bindingView() {
        return ActivityDefaultNotOpenBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        // The style here comes from BaseActivity.isLightTheme, while initWidget picks the image
        // and colour with ThemeManager.isLightTheme directly, so changing one choice does not
        // change the other.
        return isLightTheme() ? R.style.HomeModuleLightTheme : R.style.HomeModuleDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Intent intent = getIntent();
        // An extra that is present but null still takes this branch; setText(null) shows empty
        // text rather than the default.
        if (intent.hasExtra("title")) {
            getBindingView().layoutTitle.tvTitle.setText(intent.getStringExtra("title"));
        } else {
            getBindingView().layoutTitle.tvTitle.setText("栏目标题");
        }
        // Each theme branch sets a matching pair: the background image and the content text
        // colour.
        if (ThemeManager.isLightTheme(getContext())) {
            getBindingView().ivImage
                    .setBackgroundResource(R.drawable.base_default_activity_image_light);
            getBindingView().tvContent
                    .setTextColor(getResources().getColor(R.color.sub_text_light));
        } else {
            getBindingView().ivImage
                    .setBackgroundResource(R.drawable.base_default_activity_image_dark);
            getBindingView().tvContent
                    .setTextColor(getResources().getColor(R.color.theme_color_bbbcc0));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // finish goes through BaseActivity.finish, which also removes this activity from the
        // ActivityUtils registry.
        getBindingView().layoutTitle.ivBack.setOnClickListener((View view) -> finish());
    }

    @Override
    protected void onRestart() {
        // NBS tracing brackets the framework restart.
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
        // NBS is told about the start before the framework runs it, and the start-end mark
        // follows.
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
