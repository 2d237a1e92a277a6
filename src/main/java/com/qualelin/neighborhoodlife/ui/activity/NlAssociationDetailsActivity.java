/*
 * Shows an association's details as an H5 page in an NlWebView and saves images the page asks to
 * download. When the page calls the download listener, the URL is stored in img and downloadImg
 * checks write-storage permission. If the permission is held, the image is saved at once. If not,
 * a request is made with code 10010, and onRequestPermissionsResult later saves whatever URL img
 * holds. The img field is the only state shared between the download callback and the permission
 * result, so only the latest requested URL is kept.
 */
package com.qualelin.neighborhoodlife.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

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

@Route(path = NlAssociationDetailsActivity.PATH)
public class NlAssociationDetailsActivity extends NlBaseActivity {
    public static final String PATH = "/NeighborhoodLife/AssociationDetailsActivity";

    public NBSTraceUnit _nbs_trace;
    private LinearLayout llBg;
    private NlWebView webView;
    /**
     * Keeps the URL across the permission dialog. It starts empty and each download request
     * overwrites it, so if two requests come before the result arrives, only the second is saved.
     */
    private String img = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Reuses the exhibition details layout, and initView looks up its view ids from it.
        setLayout(R.layout.nl_activity_exhibition_details);
        getBasicDataFromAli(new NlBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                webView.init(NlAssociationDetailsActivity.this).setRecentRoom(room).setCloseListener(new NlWebView.CloseListener() {
                    @Override
                    public void close() {
                        finish();
                    }
                }).setDownloadListener(new NlWebView.DownloadListener() {
                    @Override
                    public void download(String url) {
                        // The URL must be stored before downloadImg, because on the
                        // permission-request path the argument is lost and only this field reaches
                        // onRequestPermissionsResult.
                        img = url;
                        downloadImg(url);
                    }
                })
                        .loadUrl("https://service.example/maidong/appH5/index.html#/society/" + getIntent().getStringExtra("detailId") + "?" + H5_THEME);
            }

            // On failure nothing is loaded, so the page stays blank.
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
        tvTitle.setText(getResources().getString(R.string.ass_details));
        llBg = findViewById(R.id.nl_ll_bg_exhibition_details);
        webView = findViewById(R.id.web_exhibition_details);
        // The transparent web view background lets llBg's themed colour show through.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        llBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.color.nl_bg_list_page));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the code used in downloadImg is handled. Other request codes are ignored, and super
        // is not called.
        switch (requestCode) {
            case 10010:
                // An empty result array, such as from an interrupted request, or a denial saves
                // nothing, and no new request is made.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 获得存储权限后保存图片
                    DonwloadSaveImg.donwloadImg(this, img);
                }
                break;
        }
    }

    /**
     * With permission already held, the argument is saved directly. Otherwise the save is deferred
     * to onRequestPermissionsResult, which reads img.
     */
    private void downloadImg(String str) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request code 10010 must match the case in onRequestPermissionsResult, or the
            // deferred save never happens.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    10010);
        } else {
            DonwloadSaveImg.donwloadImg(this, str);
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
