/*
 * Entry screen of the neighborhood-life module, showing three buttons that lead to other screens.
 * When it is created it copies the "phone" and "code" intent extras into the static login fields
 * of NlConfig and clears SharedPreUtils. Each click clears SharedPreUtils again and then routes
 * through ARouter by the clicked view's id. Every lifecycle override wraps the matching super call
 * in NBS instrumentation calls.
 */
package com.qualelin.neighborhoodlife;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.neighborhoodlife.config.NlConfig;
import com.qualelin.neighborhoodlife.ui.activity.NlBaseActivity;
import com.qualelin.sdk.data.SharedPreUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class NlActivity extends NlBaseActivity implements View.OnClickListener {


    public static final String PATH = "/NeighborhoodLife/MainActivity";
    public NBSTraceUnit _nbs_trace;


    /**
     * 初始化视图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class setup and layout inflation
        // are included, up to activityCreateEndIns at the end of the method.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nl);
        // getStringExtra returns null when the extra is absent, so PHONE and CODE can become null
        // here instead of keeping their "" defaults; NlAliApi login reads them later.
        NlConfig.PHONE = getIntent().getStringExtra("phone");
        NlConfig.CODE = getIntent().getStringExtra("code");
        //调用清理缓存
        SharedPreUtils.clear();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public void onClick(View v) {
        // The enter/exit pair brackets the whole handler; there is no early return, so the exit
        // call is reached on every path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Runs on every click, even for a view whose id matches none of the branches below.
        SharedPreUtils.clear();
        int id = v.getId();
        if (id == R.id.btn_eltronic_jpirnals) {
            //点击电子期刊
            ARouter.getInstance().build("/NeighborhoodLife/ElectronicJournalsActivity").navigation();
        } else if (id == R.id.btn_paintinge) {
            //点击少儿画廊
            ARouter.getInstance().build("/NeighborhoodLife/ChildrenPaintingActivity").navigation();
        } else if (id == R.id.btn_nl) {
            //点击邻里活动/会员社群
            ARouter.getInstance().build("/NeighborhoodLife/NlTabLayoutActivity").navigation();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates to the base class; key handling is unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
