/*
 * Hosts a PdWebView that loads the delivery appointment page for the detailId in the launching
 * intent. Once getBasicDataFromAli succeeds, the web view is given this activity and the current
 * room, along with a close listener that finishes the activity, and then loads the URL from
 * getUrl. The web view follows the activity through onResume, onPause and onDestroy, and every
 * call to finish reports RESULT_OK to the caller.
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

@Route(path = PdDeliveryDetailsActivity.PATH)
public class PdDeliveryDetailsActivity extends PdBaseActivity {
    private final String TAG = "DeliveryDetailsActivity";
    public final static String PATH = "/ProjectDelivery/DeliveryDetails";
    public NBSTraceUnit _nbs_trace;

    private PdWebView web;
    private LinearLayout llBg;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_details);
        // onError does nothing, so if the basic data fails the web view stays empty.
        getBasicDataFromAli(new PdBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                web
                    .init(PdDeliveryDetailsActivity.this)
                    .setRecentRoom(room)
                    .setCloseListener(new PdWebView.CloseListener() {
                        @Override
                        public void close() {
                            PdDeliveryDetailsActivity.this.finish();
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
        tvTitle.setText(getResources().getString(R.string.pd_title_delivery));
        llBg = findViewById(R.id.ll_web_activity);

        web = findViewById(R.id.wv_web_activity);
        // Colour 0 is fully transparent, and the background alpha is also set to 0, so the themed
        // llBg background shows through the page.
        web.setBackgroundColor(0x00000000);
        web.getBackground().setAlpha(0);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        llBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this, R.color.pd_bg_list_page));
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        // The web view is resumed before the base call here and paused before it in onPause,
        // keeping it in step with the activity.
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
        // Releases the web view before the activity is torn down; the web view must not be used
        // after this.
        web.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Appends the detailId extra as the last path segment and H5_THEME as the query. If the extra
     * is missing, string concatenation inserts the text "null".
     */
    private String getUrl() {
        String url = "https://app.example/maidong/appH5/index.html#/deliveryAppointment/"
                     + getIntent().getStringExtra("detailId") + "?" + H5_THEME;
        return url;
    }

    @Override
    public void finish() {
        // the result must be set before finishing to reach the caller
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Wraps the base calls in the instrumentation agent's restart, start and stop hooks.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
