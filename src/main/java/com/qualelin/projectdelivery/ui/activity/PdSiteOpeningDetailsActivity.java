/*
 * Shows a site-opening detail page in an embedded web view, opened through an ARouter route. After
 * creation, the success callback of the base-data request sets up the web view with the recent
 * room and a close listener. It then loads a page built from the "detailId" intent extra and a
 * theme suffix. Lifecycle callbacks forward resume, pause and destroy to the web view and wrap the
 * base calls in tracing instrumentation. Every finish reports RESULT_OK to the caller.
 */
package com.qualelin.projectdelivery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdBasicDataFromAliListener;
import com.qualelin.projectdelivery.ui.view.PdWebView;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@Route(path = PdSiteOpeningDetailsActivity.PATH)
public class PdSiteOpeningDetailsActivity extends PdBaseActivity {
    /**
     * Route path that ARouter uses to open this activity; the annotation above reads it, so
     * changing it changes how callers reach this screen.
     */
    public static final String PATH = "/ProjectDelivery/SiteOpeningDetails";
    public NBSTraceUnit _nbs_trace;
    private final String TAG = "SiteOpeningDetailsActivity";
    private LinearLayout llBg;

    private String url;
    private int from = 0;

    private PdWebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is measured, up to the end
        // call after the data request is issued.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_details);
        // The page loads only after the base data succeeds; on error nothing is loaded, so the web
        // view stays empty. The web field must already be assigned by initView when onSuccess
        // runs.
        getBasicDataFromAli(new PdBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                web.init(PdSiteOpeningDetailsActivity.this)
                        .setRecentRoom(room)
                        .setCloseListener(new PdWebView.CloseListener() {
                            @Override
                            public void close() {
                                PdSiteOpeningDetailsActivity.this.finish();
                            }
                        })
                        .loadUrl(getUrl());
            }

            @Override
            public void onError() {
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.pd_title_siteopening));
        llBg = findViewById(R.id.ll_web_activity);
        web = findViewById(R.id.wv_web_activity);
        // The background is made fully transparent so the themed color of llBg shows through
        // behind the page.
        web.setBackgroundColor(0);
        web.getBackground().setAlpha(0);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // The color resource is resolved through the current theme, so the page background follows
        // theme changes.
        llBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this, R.color.pd_bg_list_page));
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        web.onResume();
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        web.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the web view before the base teardown.
        web.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private String getUrl() {
        // The detail id becomes the last path segment of the hash route, followed by "?" and
        // H5_THEME. For example, id 42 gives ".../siteOpening/42?" plus the theme. A missing extra
        // puts the text null in that segment.
        return "https://h5.delivery.example/maidong/appH5/index.html#/siteOpening/" + getIntent().getStringExtra("detailId") + "?" + H5_THEME;
    }

    @Override
    public void finish() {
        // Setting the result here covers every way of closing, including the back key and the web
        // close listener.
        setResult(RESULT_OK);
        super.finish();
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
