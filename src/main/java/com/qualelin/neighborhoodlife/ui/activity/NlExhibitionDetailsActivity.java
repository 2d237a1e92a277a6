/*
 * Shows one painting exhibition's details in an embedded web page once the base activity's basic
 * data has loaded. The page address is built from the detailId intent extra plus the H5_THEME
 * query. The web view is given the recent room, a close listener that finishes the activity, and a
 * download listener that saves images. Saving checks the storage write permission first; if the
 * permission must be requested, the URL is kept in img and the download resumes in
 * onRequestPermissionsResult once the grant arrives.
 */
package com.qualelin.neighborhoodlife.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.listener.NlBasicDataFromAliListener;
import com.qualelin.neighborhoodlife.ui.view.NlWebView;
import com.qualelin.neighborhoodlife.utils.DonwloadSaveImg;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 画展详情
 */
@Route(path = NlExhibitionDetailsActivity.PATH)
public class NlExhibitionDetailsActivity extends NlBaseActivity {

    public static final String PATH = "/NeighborhoodLife/ExhibitionDetailsActivity"; //画展详情

    public NBSTraceUnit _nbs_trace;

    private LinearLayout llBg;
    private NlWebView webView;
    /**
     * Last URL the page asked to download, kept because the permission callback receives no URL of
     * its own.
     */
    private String img = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.nl_activity_exhibition_details);
        getBasicDataFromAli(new NlBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                // The web view is configured and loaded only after basic data succeeds, so room is
                // read after that load; on error the page is never loaded.
                webView.init(NlExhibitionDetailsActivity.this).setRecentRoom(room).setCloseListener(new NlWebView.CloseListener() {
                    @Override
                    public void close() {
                        finish();
                    }
                }).setDownloadListener(new NlWebView.DownloadListener() {
                    @Override
                    public void download(String url) {
                        img = url;
                        downloadImg(url);
                    }
                }).loadUrl("https://service-prd.example/maidong/appH5/index.html#/paintingExhibition/" + getIntent().getStringExtra("detailId") + "?" + H5_THEME);
            }

            @Override
            public void onError() {
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void finish() {
        // Every call to finish, including the one from the page's close callback, reports
        // RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code must match the one passed in downloadImg, and only the first result is
        // checked because that request asks for a single permission. A denial leaves the image
        // unsaved with no further action.
        if (10010 == requestCode && grantResults.length > 0 && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
            DonwloadSaveImg.donwloadImg(this, img);
        }
    }

    private void downloadImg(final String imgUrl) {
        // Saves right away when write access is already granted; otherwise it asks for access and
        // leaves the save to the permission callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10010);
        } else {
            DonwloadSaveImg.donwloadImg(this, imgUrl);
        }
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.title_painting_exhibition));
        llBg = findViewById(R.id.nl_ll_bg_exhibition_details);
        webView = findViewById(R.id.web_exhibition_details);
        // Color 0 is fully transparent, and the background alpha is also set to 0, so the themed
        // llBg color shows behind the page.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        llBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.color.nl_bg_list_page));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The lifecycle overrides only wrap the super calls in performance-tracing hooks, with
        // begin calls placed before them and end calls after.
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
