/*
 * Shows a detail page for a marvellous item inside an NlWebView and, when the caller supplies its
 * own URL, a like bar with a count fetched from the server. onCreate sets the layout and waits for
 * base data, then builds the web view and loads the address from getUrl. getUrl reads the intent
 * extras, stores the detail id in id_2, and decides whether to call getData and show the bar.
 * getData and point share isPoint and the count text in tvPoint: getData seeds them from the
 * server, and point flips them after each successful request. getUrl relies on the views that
 * initView looks up.
 */
package com.qualelin.neighborhoodlife.ui.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.api.NlApi;
import com.qualelin.neighborhoodlife.api.NlCallBack;
import com.qualelin.neighborhoodlife.listener.NlBasicDataFromAliListener;
import com.qualelin.neighborhoodlife.model.MarvellousDetailsModel;
import com.qualelin.neighborhoodlife.model.response.MarvellousDetailsResponse;
import com.qualelin.neighborhoodlife.ui.view.NlWebView;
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

import java.util.HashMap;

/**
 * 精彩详情
 */
@Route(path = NlMarvellousDetailsActivity.PATH)
public class NlMarvellousDetailsActivity extends NlBaseActivity implements View.OnClickListener {

    /**
     * Route path that ARouter matches to open this screen.
     */
    public static final String PATH = "/NeighborhoodLife/NlMarvellousDetailsActivity";
    public NBSTraceUnit _nbs_trace;
    private final String TAG = "MarvellousActivity";
    /**
     * Detail id read from the "detailId" extra in getUrl and sent as "id" by both getData and
     * point, so neither request has an id until getUrl has run.
     */
    private String id_2;

    private LinearLayout llBg;
    private NlWebView webView;
    private LinearLayout bottomBtns;
    private ImageView ivPoint;
    private ImageView ivShowPoint;
    private TextView tvPoint;
    /**
     * 1 means the current user has already liked the item, 0 means not; getData sets it from
     * isGive and point toggles it.
     */
    private int isPoint = 0;
    /**
     * Kept in a field so the delayed runnable in showPoint can stop the animation and release it.
     */
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.nl_activity_marvellous_details);
        // Web view setup runs only in the success callback; on error nothing is loaded and the
        // page stays empty.
        getBasicDataFromAli(new NlBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                // room comes from the base class; the close listener lets the page end the screen
                // through finish, which also sets the result.
                webView.init(NlMarvellousDetailsActivity.this)
                        .setRecentRoom(room)
                        .setCloseListener(new NlWebView.CloseListener() {
                            @Override
                            public void close() {
                                finish();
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
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the like bar starts point; every other click just passes through the
        // instrumentation enter and exit calls.
        if (view.getId() == R.id.btn_web_bottom_point) {
            point();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void finish() {
        // Any call to finish, including the one from the web view close listener, reports
        // RESULT_OK to the calling screen.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.article_details));
        tvTitle.setTextColor(getResources().getColor(R.color.nl_white));
        llBg = findViewById(R.id.nl_ll_activity_marvellous_Details);
        webView = findViewById(R.id.web_marvellous_details);
        // A zero colour together with alpha 0 makes the web view transparent, so the themed
        // background of llBg shows through.
        webView.setBackgroundColor(0); // 设置背景色
        webView.getBackground().setAlpha(0);
        bottomBtns = findViewById(R.id.btn_web_bottom_point);
        // The like bar and the animated icon start hidden; getUrl and showPoint decide later when
        // they appear.
        bottomBtns.setVisibility(View.GONE);
        tvPoint = findViewById(R.id.tv_web_bottom_point);
        ivPoint = findViewById(R.id.iv_web_bottom_point);
        ivShowPoint = findViewById(R.id.iv_web_bottom_point_show);
        ivShowPoint.setVisibility(View.GONE);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Both backgrounds are resolved through NlThemeManager, so they follow the current theme.
        llBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.color.nl_bg_list_page));
        bottomBtns.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.drawable.nl_shape_web_bottom));
    }

    private String getUrl() {
        String url = getIntent().getStringExtra("url");
        id_2 = getIntent().getStringExtra("detailId");
        // Example: with no "url" extra and detailId "42", the default H5 address is built with
        // id=42 plus the inherited theme parameter, the bar stays hidden, and no detail request is
        // made. With a url extra, getData fetches the like state and the bar becomes visible.
        if (url == null || url.isEmpty()) {
            url = "https://service-prd.neighborhood.example/maidong/appH5/index.html#/variousFantasy?id=" + id_2 + "&url=ubdefinded&" + H5_THEME;
            Log.d("TAG", "url -> " + url);
            bottomBtns.setVisibility(View.GONE);
        } else {
            getData();
            bottomBtns.setVisibility(View.VISIBLE);
        }
        return url;
    }

    private void getData() {
        showLoading();
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id_2);
        // The user id is the memberId of the UserInfoEntity stored under the "UserInfoEntity"
        // preference key.
        param.put("userId", ((UserInfoEntity) NlSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class)).memberId);
        NlApi.get("/marvellous/details", param, TAG)
                .execute(new NlCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        MarvellousDetailsResponse res = NlGsonUtil.gsonToBean(response.body(), MarvellousDetailsResponse.class);
                        // Code 200 marks success; any other code shows the server message and
                        // leaves the bar at its initial state.
                        if (res.getCode() == 200) {
                            MarvellousDetailsModel model = res.getContent();
                            // The count is stored as plain text because point later parses it back
                            // to an integer.
                            tvPoint.setText(model.getThumbsNum() + "");
                            isPoint = model.getIsGive();
                            if (isPoint == 1){
                                ivPoint.setImageDrawable(getResources().getDrawable(R.drawable.nl_icon_point_gold_selected_big));
                            }else {
                                ivPoint.setImageDrawable(getResources().getDrawable(R.drawable.nl_icon_point_gold_normal));
                            }
                        } else {
                            showToast(res.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hideLoading();
                        super.onError(response);
                    }
                });
    }

    private void point() {
        // The animation plays only when a like is being added. The same request is sent to like or
        // to unlike, and the local state changes only when it succeeds.
        if (isPoint == 0){
            showPoint();
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("id", id_2);
        param.put("userId", ((UserInfoEntity) NlSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class)).memberId);
        NlApi.get("/marvellous/compile", param, TAG)
                .execute(new NlCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        // Example: with text "5" and isPoint 1 the count becomes 4, the normal
                        // icon is shown and isPoint becomes 0. With isPoint 0 the count becomes 6,
                        // the selected icon is shown and isPoint becomes 1.
                        int i = Integer.parseInt(tvPoint.getText().toString());
                        if (isPoint == 1) {
                            i--;
                            ivPoint.setImageDrawable(getResources().getDrawable(R.drawable.nl_icon_point_gold_normal));
                            isPoint = 0;
                        } else {
                            i++;
                            ivPoint.setImageDrawable(getResources().getDrawable(R.drawable.nl_icon_point_gold_selected_big));
                            isPoint = 1;
                        }
                        tvPoint.setText(i + "");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hideLoading();
                        super.onError(response);
                    }
                });
    }

    private void showPoint() {
        // Hides the static icon and shows ivShowPoint, whose drawable must be an AnimationDrawable
        // for the cast below to succeed.
        ivPoint.setVisibility(View.GONE);
        ivShowPoint.setVisibility(View.VISIBLE);
        animationDrawable = (AnimationDrawable) ivShowPoint.getDrawable();
        animationDrawable.start();
        // The handler is created on the calling UI thread, so the restore runs there after 2700
        // ms, which is 3000 - 300.
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The check skips stopping when the field is already null or the animation has
                // ended; the icons are swapped back in either case.
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable = null;
                }
                ivPoint.setVisibility(View.VISIBLE);
                ivShowPoint.setVisibility(View.GONE);
            }
        };
        handler.postDelayed(runnable, 3000 - 300);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Adds nothing and leaves key handling to the base class.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These lifecycle overrides only wrap the super calls with performance instrumentation and add
     * no behaviour of their own.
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
