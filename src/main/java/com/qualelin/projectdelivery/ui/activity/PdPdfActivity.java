/*
 * Previews a PDF by loading a hosted pdf.js viewer page in a WebView, passing the PDF address as
 * the viewer's file parameter. onCreate sets the layout and then calls initSettings to configure
 * the WebView. initData reads the title and url extras and loads the viewer. initTheme recolours
 * the page background and toolbar.
 */
package com.qualelin.projectdelivery.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 *    desc   :PDF预览
 */
@Route(path = PdPdfActivity.PATH)
public class PdPdfActivity extends PdBaseActivity {
    /**
     * Route path under which ARouter registers this screen.
     */
    public static final String PATH = "/ProjectDelivery/PdfActivity";
    public NBSTraceUnit _nbs_trace;
    private final String TAG = "PdfActivity";
    private WebView webView;
    private Toolbar toolbar;
    private LinearLayout  llBg;
    private WebSettings settings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_pdf);
        // initSettings dereferences webView, which only initView assigns, so it has to run after
        // setLayout has bound the views.
        initSettings();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView() {
        super.initView();
        toolbar = findViewById(R.id.toolbar);
        tvTitle.setVisibility(View.VISIBLE);

        llBg = findViewById(R.id.ll_pdf_activity);
        webView = findViewById(R.id.web_pdf_activity);
        webView.setBackgroundColor(0); //设置背景色
        webView.getBackground().setAlpha(0); //设置填充透明度为0

    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        tvTitle.setText(title);
        String base = "https://service.example/maidong/pdfjs/web/viewer.html?file=";
        webView.loadUrl(base+url);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // The background and toolbar take the same themed colour so they match.
        llBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this,R.color.pd_bg_list_page));
        toolbar.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this,R.color.pd_bg_list_page));
    }

    private void initSettings() {
        settings = webView.getSettings();
        // JavaScript must be on because the viewer page renders the PDF with scripts.
        settings.setJavaScriptEnabled(true);
        //设置可以访问文件
        settings.setAllowFileAccess(true);
        //不允许通过file url加载的javascript读取其他本地文件
        settings.setAllowFileAccessFromFileURLs(false);
        //不允许通过file url加载的javascript访问任意来源
        settings.setAllowUniversalAccessFromFileURLs(false);

        // setMixedContentMode exists only from API 21. MIXED_CONTENT_ALWAYS_ALLOW lets the HTTPS
        // viewer load resources over plain HTTP, such as a PDF served that way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
