/*
 * Shows one detail page in an embedded web view, picked by the integer "type" extra of the
 * launching intent. onCreate sets the layout and then requests basic data; only when that succeeds
 * is the web view initialised with room and loaded with the address from getUrl. getData picks the
 * toolbar title from the same type. The web view is paused, resumed and destroyed along with the
 * activity, and closing always reports RESULT_OK to the caller.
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
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 *  活动-详情
 */
@Route(path = PdDetailsActivity.PATH)
public class PdDetailsActivity extends PdBaseActivity implements View.OnClickListener {

    private final String TAG = "DetailsActivity";

    public static final String PATH = "/ProjectDelivery/Details";

    public NBSTraceUnit _nbs_trace;

    private PdWebView web;
    private LinearLayout llBg;
    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_details);
        // Loading waits for this callback. The callback dereferences web, so initView must have
        // assigned it before onSuccess runs. A failed request leaves the page empty.
        getBasicDataFromAli(new PdBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                 web.init(PdDetailsActivity.this).setRecentRoom(room).loadUrl(getUrl());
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
        // The title comes from the same "type" extra that getUrl reads, so the title and the
        // loaded page stay matched.
        tvTitle.setText(getData());

        llBg = findViewById(R.id.ll_web_activity);
        web = findViewById(R.id.wv_web_activity);

        //背景透明
        web.setBackgroundColor(0);
        web.getBackground().setAlpha(0);

    }

    @Override
    public void initTheme() {
        super.initTheme();
        llBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this, R.color.pd_bg_list_page));
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        // The web view is resumed before the superclass and paused before it in onPause, keeping
        // its timers in step with the activity.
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
        web.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private String getData(){

        // A missing extra defaults to 0, which matches no case and yields an empty title. Types 2
        // and 3 share the invitation title.
        int type = this.getIntent().getIntExtra("type", 0);
        switch (type){
            case 1: //邀请（客厅微信装饰）
                return this.getIntent().getStringExtra("title");
            case 2: //收楼预约
                return getResources().getString(R.string.pd_title_web_invitation);
            case 3: //开荒开伙客厅活动
                return getResources().getString(R.string.pd_title_web_invitation);
            case 4: //费用计算器
                return getResources().getString(R.string.pd_title_web_calculator);
        }
        return "";
    }

    private String getUrl(){

        // Types 1 to 3 append detailId as the last route segment; for example, type 2 with
        // detailId "42" gives a route ending in /deliveryAppointment/42. Type 4 ignores detailId
        // and appends H5_THEME as the query instead. For any other type, url keeps whatever it
        // already held.
        int type = this.getIntent().getIntExtra("type", 0);

        String detailId = this.getIntent().getStringExtra("detailId");

        switch (type){
            case 1: //邀请（客厅微信装饰）
                url = "https://service.example/appH5/index.html#/homeLetter/" + detailId;
                break;
            case 2: //收楼预约
                url = "https://service.example/appH5/index.html#/deliveryAppointment/" + detailId;
                break;
            case 3: //开荒开伙客厅活动
                url = "https://service.example/appH5/index.html#/siteOpening/" + detailId;
                break;
            case 4: //费用计算器
                url = "https://service.example/appH5/index.html#/computer?" + H5_THEME;
                break;
        }
        return url;
    }

    @Override
    public void finish() {
        // Every close, whether from the back button or elsewhere, returns RESULT_OK, so the caller
        // cannot tell the ways of leaving apart.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the toolbar back button is handled here; clicks on any other view do nothing.
        if (R.id.toolbar_imgBtn_back == v.getId()){
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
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
