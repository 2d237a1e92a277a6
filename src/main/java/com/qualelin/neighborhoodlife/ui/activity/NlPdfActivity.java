/*
 * Shows an electronic journal inside a WebView-hosted PDF viewer page, with its view count and
 * like count, and lets the user toggle a like. onCreate sets the layout, then waits for
 * getBasicDataFromAli to succeed before getData requests the journal details and initSettings
 * configures the WebView. The detail response fills both counters and seeds isPoint. point() reads
 * isPoint to pick the like or unlike endpoint, and flips it only after that request succeeds. The
 * lifecycle overrides wrap each superclass call in tracing instrumentation calls.
 */
package com.qualelin.neighborhoodlife.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.api.NlApi;
import com.qualelin.neighborhoodlife.api.NlCallBack;
import com.qualelin.neighborhoodlife.listener.NlBasicDataFromAliListener;
import com.qualelin.neighborhoodlife.model.NlElectronicJournalsModel;
import com.qualelin.neighborhoodlife.model.response.NlElectronicJournalsDetailsResponse;
import com.qualelin.neighborhoodlife.utils.NlGsonUtil;
import com.qualelin.neighborhoodlife.utils.NlSharedPreferencesUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.qualelin.sdk.data.UserInfoEntity;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@Route(path = NlPdfActivity.PATH)
public class NlPdfActivity extends NlBaseActivity implements View.OnClickListener {
    /**
     * Passed as the request tag to NlApi.get by both the detail request and the like request.
     */
    private final String TAG = "PdfActivity";
    //电子期刊
    public static final String PATH = "/NeighborhoodLife/JournalsActivity";
    public NBSTraceUnit _nbs_trace;
    private WebView webView;
    private LinearLayout llBg;
    private LinearLayout btnView;
    private LinearLayout btnPoint;
    private TextView tvView;
    private TextView tvPoint;
    private ImageView ivView;
    private ImageView ivPoint;
    private ImageView ivShowPoint;
    /**
     * Seeded from the server's isGive in getData and flipped in point()'s success callback. It
     * decides both the icon shown and which update endpoint point() calls.
     */
    private int isPoint = 0;//0 未点赞 1 已点赞

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.nl_activity_pdf);
        // Loading waits for the base data callback. On error nothing is requested and the viewer
        // stays empty.
        getBasicDataFromAli(new NlBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                getData();
                initSettings();
            }

            @Override
            public void onError() {
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the like button's id is acted on here.
        if (v.getId() == R.id.btn_web_bottom_right) {
            point();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setVisibility(View.VISIBLE);
        llBg = findViewById(R.id.nl_ll_pdf_activity);
        btnView = findViewById(R.id.btn_web_bottom_left);
        btnPoint = findViewById(R.id.btn_web_bottom_right);
        tvView = findViewById(R.id.tv_web_bottom_left);
        tvPoint = findViewById(R.id.tv_web_bottom_right);
        ivView = findViewById(R.id.iv_web_bottom_left);
        ivPoint = findViewById(R.id.iv_web_bottom_right);
        ivShowPoint = findViewById(R.id.iv_web_bottom_right_show);
        ivShowPoint.setVisibility(View.GONE);
        webView = findViewById(R.id.nl_web_pdf_activity);
        // Color 0 is fully transparent, and alpha 0 clears the background drawable too, so the
        // themed llBg background shows through behind the page.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Each resource goes through NlThemeManager.getCurrentThemeRes so the current theme's
        // variant is applied.
        llBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.color.nl_bg_list_page));
        btnView.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.drawable.nl_shape_web_bottom_left));
        btnPoint.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.drawable.nl_shape_web_bottom_right));
        tvView.setTextColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(this, R.color.nl_gold)));
        tvPoint.setTextColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(this, R.color.nl_gold)));
    }

    private WebSettings settings;

    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings() {
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

    }

    /**
     * Builds the path from the "detailId" extra and the stored user's memberId, e.g. detailId "12"
     * and memberId "34" give "/journal/detail/12/34". On code 200 it loads the viewer and fills
     * the counters; any other code shows the server's message as a toast. The loading indicator is
     * hidden in both callbacks.
     */
    private void getData() {
        String detailId = getIntent().getStringExtra("detailId");
        UserInfoEntity userInfoEntity = NlSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class);
        String url = "/journal/detail/" + detailId + "/" + userInfoEntity.memberId;
        NlApi.get(url, null, TAG).execute(new NlCallBack() {

            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                NlElectronicJournalsDetailsResponse nlElectronicJournalsDetailsResponse = NlGsonUtil.gsonToBean(response.body(), NlElectronicJournalsDetailsResponse.class);
                if (nlElectronicJournalsDetailsResponse.getCode() == 200) {
                    NlElectronicJournalsModel.Child data = nlElectronicJournalsDetailsResponse.getContent();
                    // The journal's file value becomes the viewer page's file query parameter.
                    webView.loadUrl("https://service.neighborhood.example/maidong/pdfjs/web/viewer.html?file=" + data.getFile());
                    tvView.setText(data.getViewNum());
                    // This text is later parsed as an integer by point(), so it holds the plain
                    // like count from getGive.
                    tvPoint.setText(data.getGive());
                    isPoint = data.getIsGive();
                    if (isPoint == 1) {
                        ivPoint.setImageDrawable(getResources().getDrawable(R.drawable.nl_icon_point_gold_selected_big));
                    } else {
                        ivPoint.setImageDrawable(getResources().getDrawable(R.drawable.nl_icon_point_gold_normal));
                    }
                } else {
                    showToast(nlElectronicJournalsDetailsResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                hideLoading();
                super.onError(response);
            }
        });
    }

    /**
     * Kept in a field so the delayed runnable can stop the animation and clear the reference.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Swaps the static like icon for ivShowPoint and starts its frame animation, which requires
     * that view's drawable to be an AnimationDrawable. After 2700 ms the runnable stops the
     * animation and restores the static icon.
     */
    private void showPoint() {
        ivPoint.setVisibility(View.GONE);
        ivShowPoint.setVisibility(View.VISIBLE);
        animationDrawable = (AnimationDrawable) ivShowPoint.getDrawable();
        animationDrawable.start();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // If a second tap starts a new animation before the first runnable fires, the
                // first runnable stops it and nulls the field. The second runnable then finds null
                // and only resets the two views' visibility.
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable = null;
                }
                ivPoint.setVisibility(View.VISIBLE);
                ivShowPoint.setVisibility(View.GONE);
            }
        }, 2700);
    }

    /**
     * The animation plays only when giving a like; the request is sent in both directions. With
     * isPoint 1, detailId "12" and memberId "34", the path is "/journal/update/12/sot/34".
     */
    private void point() {
        if (isPoint == 0) {
            showPoint();
        }
        String detailId = getIntent().getStringExtra("detailId");
        UserInfoEntity userInfoEntity = NlSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class);
        // "sot" withdraws the like, "dot" gives it
        String url = "/journal/update/" + detailId + "/" + (isPoint == 1 ? "sot" : "dot") + "/" + userInfoEntity.memberId;
        NlApi.get(url, null, TAG).execute(new NlCallBack() {

            @Override
            public void onSuccess(Response<String> response) {
                // The count is adjusted locally instead of being fetched again, e.g. a shown "5"
                // becomes "4" when a like is withdrawn and "6" when one is given.
                hideLoading();
                int count = Integer.parseInt(tvPoint.getText().toString());
                if (isPoint == 1) {
                    count--;
                    isPoint = 0;
                    ivPoint.setImageDrawable(getResources().getDrawable(R.drawable.nl_icon_point_gold_normal));
                } else {
                    count++;
                    isPoint = 1;
                    ivPoint.setImageDrawable(getResources().getDrawable(R.drawable.nl_icon_point_gold_selected_big));
                }
                tvPoint.setText(count + "");
            }

            @Override
            public void onError(Response<String> response) {
                hideLoading();
                super.onError(response);
            }
        });

    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This and the following lifecycle overrides call the superclass between the tracing begin and
     * end calls.
     */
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
