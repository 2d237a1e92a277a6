/*
 * Shows an activity's details as an H5 page inside a ScrollWebView, with a title bar that fades in
 * as the page scrolls down. onCreate sets the layout and then asks getBasicDataFromAli for data;
 * only on success is the web view set up with the recent room, a close handler and the URL, and is
 * the scroll listener attached. The success callback uses webView and head, so initView must have
 * assigned them before it runs. The lifecycle overrides wrap each super call between begin and end
 * calls of the tracing agent.
 */
package com.qualelin.neighborhoodlife.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.listener.NlBasicDataFromAliListener;
import com.qualelin.neighborhoodlife.ui.view.NlWebView;
import com.qualelin.neighborhoodlife.ui.view.ScrollWebView;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 活动详情页面
 */
@Route(path = NlActivityDetailsActivity.PATH)
public class NlActivityDetailsActivity extends NlBaseActivity {
    /**
     * 访问路径
     */
    public static final String PATH = "/NeighborhoodLife/ActivityDetailsActivity";

    public NBSTraceUnit _nbs_trace;

    // 控件
    /**
     * 标题栏完全显示所需的滚动距离
     */
    private final int length = 128;
    /**
     * 整体背景
     */
    private RelativeLayout rlBg;

    /**
     * 标题栏
     */
    private View head;

    /**
     * H5页面
     */
    private ScrollWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.nl_activity_activity_details);
        // Loading the page waits on this callback because the room value passed to the web view
        // comes from the basic data.
        getBasicDataFromAli(new NlBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                // The page path ends with the "detailId" intent extra, followed by the H5_THEME
                // query so the H5 page can match the app theme.
                webView.init(NlActivityDetailsActivity.this).setRecentRoom(room).setCloseListener(new NlWebView.CloseListener() {
                    @Override
                    public void close() {
                        // Closing from inside the H5 page ends this activity.
                        finish();
                    }
                }).loadUrl("https://service.example/maidong/appH5/index.html#/activity/" + getIntent().getStringExtra("detailId") + "?" + H5_THEME);
                webView.setNlOnScrollChangeListener(new ScrollWebView.NlOnScrollChangeListener() {
                    @Override
                    public void onScroll(int l, int t, int oldl, int oldt) {
                        // Opacity grows in step with the vertical scroll offset: t of 64 gives 0.5
                        // and t of 128 gives 1.0, so the bar is fully shown after 128 pixels.
                        head.setAlpha(t / (float) length);
                    }
                });
            }

            // On failure no URL is loaded, and the header keeps the zero alpha set in initView.
            @Override
            public void onError() {

            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView() {
        super.initView();
        rlBg = findViewById(R.id.rl_bg_activity_details);
        head = findViewById(R.id.web_activity_details_head);
        // The title bar starts hidden to match scroll offset 0; onScroll raises its alpha later.
        head.setAlpha(0);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.activity_details));
        // White title text is set once here, and initTheme does not change it.
        tvTitle.setTextColor(getResources().getColor(R.color.nl_white));
        webView = findViewById(R.id.web_activity_details_web);
        // Clearing the web view background lets the themed rlBg colour show behind the page.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Both the page background and the title bar take the same themed list-page colour, so the
        // bar blends with the page once it fades in.
        rlBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.color.nl_bg_list_page));
        head.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.color.nl_bg_list_page));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        //结束监控
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        //结束监控
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        //开始监控当前Activity页面name为activity名称
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        //结束监控
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
