/*
 * Shows one title and one picture, both chosen by the Intent that starts this screen. initWidget
 * reads the "title" and "index" extras, puts the title in the header and has Glide load the
 * drawable that getImage picks for the index. The back arrow closes the screen. Each lifecycle
 * override puts the NBS instrumentation calls around the super call, so the measured span covers
 * the base activity's own work.
 */
package com.qualelin.module.skyeye.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.bumptech.glide.Glide;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.skyeye.R;
import com.qualelin.module.skyeye.databinding.ActivityTempImageBinding;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class TempImageActivity extends BaseActivity<ActivityTempImageBinding> {

    /**
     * This public trace field is declared for the instrumentation, and nothing in this class reads
     * or writes it.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    protected ActivityTempImageBinding bindingView() {
        return ActivityTempImageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // A missing index extra defaults to 0, which getImage maps to temp_background_4.
        int index = intent.getIntExtra("index", 0);

        getBindingView().layoutTitle.tvTitle.setText(title);

        Glide.with(this).load(getImage(index)).into(getBindingView().ivImage);
    }

    /**
     * Positions 0 to 8 map onto drawables that are not in numeric order, for example 1 gives
     * temp_background_8. Any other index, negatives included, falls through to return 0.
     */
    private int getImage(int index) {
        switch (index) {
            case 0: return R.drawable.temp_background_4;
            case 1: return R.drawable.temp_background_8;
            case 2: return R.drawable.temp_background_2;
            case 3: return R.drawable.temp_background_5;
            case 4: return R.drawable.temp_background_1;
            case 5: return R.drawable.temp_background_6;
            case 6: return R.drawable.temp_background_9;
            case 7: return R.drawable.temp_background_7;
            case 8: return R.drawable.temp_background_3;
        }
        return 0;
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end mark comes after it, so the base
        // class's creation steps fall inside the trace.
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
        // The stop is reported before super.onStop, and no end mark follows it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
