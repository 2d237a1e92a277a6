/*
 * Shows a home-page article's details in a PdWebView. Articles opened with a url extra also get a
 * bottom bar with view and thumbs-up counts and a thumbs-up button that toggles. onCreate waits
 * for getBasicDataFromAli to succeed, then sets up the web view with room and loads the address
 * chosen by getUrl. getUrl picks the mode: with a url extra it calls getData for the counts and
 * records a VIEW through point; otherwise it builds an H5 address from detailId and keeps the bar
 * hidden. getData, point and onClick share detailId and isPoint, and the views they touch must
 * already be bound by initView.
 */
package com.qualelin.projectdelivery.ui.activity;

import android.content.Intent;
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
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.api.PdApi;
import com.qualelin.projectdelivery.api.PdCallBack;
import com.qualelin.projectdelivery.listener.PdBasicDataFromAliListener;
import com.qualelin.projectdelivery.model.PdHoomBookDetailModel;
import com.qualelin.projectdelivery.model.response.PdHoomBookDetailResponse;
import com.qualelin.projectdelivery.ui.view.PdWebView;
import com.qualelin.projectdelivery.utils.PdGsonUtil;
import com.qualelin.projectdelivery.utils.PdSharedPreferencesUtils;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.qualelin.sdk.data.UserInfoEntity;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.HashMap;

/**
 *    desc   :首页图文详情
 */
@Route(path = PdHomeBookDetailsActivity.PATH)
public class PdHomeBookDetailsActivity extends PdBaseActivity implements View.OnClickListener {


    /**
     * Route path under which ARouter registers this screen.
     */
    public static final String PATH = "/ProjectDelivery/HomeBookDetails";
    public NBSTraceUnit _nbs_trace;
    /**
     * Used as the log tag and also passed as the tag of every PdApi request made here.
     */
    private final String TAG = "HomeBookDetailsActivity";

    private PdWebView web;
    private LinearLayout bottomBtns;
    private LinearLayout llBg;
    private TextView tvPoint ;
    private TextView tvView ;
    private ImageView ivPoint;
    private ImageView ivShowPoint;
    private ImageView ivView;
    private LinearLayout btnPoint;
    private LinearLayout btnView;
    // 详情ID
    private String detailId;
    /**
     * Thumbs-up state of the current user: 1 means already given and 0 means not. It is loaded
     * from getIsGive and flipped after each successful THUMBS request, and it decides whether
     * point plays the animation.
     */
    private int isPoint = 0;
    /**
     * Kept in a field so the delayed runnable in showPoint can stop the same animation it started.
     */
    private AnimationDrawable animationDrawable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_details_hoomebook);

        // The web view needs room, which is available only once this lookup succeeds; onError
        // loads nothing.
        getBasicDataFromAli(new PdBasicDataFromAliListener() {
            @Override
            public void onSuccess() {

                // close() from the page goes through the finish override, so the caller still
                // receives RESULT_OK.
                web.init(PdHomeBookDetailsActivity.this).setRecentRoom(room).setCloseListener(new PdWebView.CloseListener() {
                    @Override
                    public void close() {
                            finish();
                    }
                }).loadUrl(getUrl());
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
        tvTitle.setText(getIntent().getStringExtra("title"));
        web = findViewById(R.id.wv_web_activity);
        web.setBackgroundColor(0); //设置背景色
        web.getBackground().setAlpha(0); //设置填充透明度为0

        bottomBtns = findViewById(R.id.pd_cl_web_bottom);
        // Hidden by default; getUrl makes it visible only when a url extra is present.
        bottomBtns.setVisibility(View.GONE);
        tvPoint = findViewById(R.id.pd_tv_web_bottom_right);
        tvView = findViewById(R.id.pd_tv_web_bottom_left);
        ivPoint = findViewById(R.id.pd_iv_web_bottom_right);
        ivShowPoint = findViewById(R.id.pd_iv_web_bottom_right_show);
        llBg = findViewById(R.id.activity_details_homebook_bg);
        btnPoint = findViewById(R.id.pd_btn_web_bottom_right);
        btnView = findViewById(R.id.pd_btn_web_bottom_left);
        ivView = findViewById(R.id.pd_iv_web_bottom_left);

    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Each themed colour and drawable is resolved through PdThemeManager so this screen
        // follows the current theme.
        llBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this,R.color.pd_bg_list_page));
        btnView.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this,R.drawable.pd_shape_web_bottom_left));
        btnPoint.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this,R.drawable.pd_shape_web_bottom_right));
        tvView.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this,R.color.pd_gold)));
        tvPoint.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this,R.color.pd_gold)));
        ivView.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this,R.drawable.pd_icon_look_gold)));
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        // Lifecycle is forwarded to the web view here, in onPause and, through destroy, in
        // onDestroy.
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

    /**
     * Not a plain getter: it stores detailId and, in url mode, starts two requests and shows the
     * bottom bar. For example, with no url extra and a detailId of 42, it returns the homeLetter
     * address with id=42 followed by H5_THEME, and the bar stays hidden.
     */
    private String getUrl() {

        String url = getIntent().getStringExtra("url");
        detailId = getIntent().getStringExtra("detailId");

        if (url!=null && !url.isEmpty()) {
            getData();
            // This call only records the view; the count display is filled by getData, because
            // point's success handler changes the UI only for THUMBS.
            point("VIEW");
            bottomBtns.setVisibility(View.VISIBLE);
        }else {

            url = "https://service.example/maidong/appH5/index.html#/homeLetter?id="+detailId
                    +"&url=ubdefinded&" + H5_THEME;
            bottomBtns.setVisibility(View.GONE);
        }

        return url;
    }

    private void getData() {

        // The loading indicator is hidden in both callbacks below.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("id",detailId);
        // The stored user supplies memberId as userId; point does the same lookup.
        UserInfoEntity user = PdSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class);
        map.put("userId",user.memberId);
        PdApi.get("/engineering/details",map, TAG).execute(new PdCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                PdHoomBookDetailResponse bookDetailResponse = PdGsonUtil.gsonToBean(response.body(), PdHoomBookDetailResponse.class);
                // Only code 200 updates the counts; any other code shows the server's msg as a
                // toast.
                if (bookDetailResponse.getCode()==200) {
                    PdHoomBookDetailModel data = bookDetailResponse.getContent();
                    tvView.setText(""+data.getViewNum());
                    tvPoint.setText(""+data.getThumbsNum());
                    // For example, getIsGive of 1 shows the selected big icon, and any other value
                    // shows the normal icon.
                    isPoint = data.getIsGive();
                    if (isPoint==1){
                        ivPoint.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(PdHomeBookDetailsActivity.this,R.drawable.pd_icon_point_gold_selected_big)));
                    }else {
                        ivPoint.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(PdHomeBookDetailsActivity.this,R.drawable.pd_icon_point_gold_normal)));

                    }
                }else {
                    showToast(bookDetailResponse.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                // On a network error only the indicator is cleared; the count views keep whatever
                // text they had.
                hideLoading();
                Log.d(TAG, "---onError---" + response);
                super.onError(response);
            }
        });

    }

    /**
     * Swaps the static thumbs-up icon for an animated one and restores it after 2700 ms.
     * ivShowPoint's drawable must be an AnimationDrawable for the cast to succeed.
     */
    private void showPoint() {

        ivPoint.setVisibility(View.GONE);
        ivShowPoint.setVisibility(View.VISIBLE);
        animationDrawable = (AnimationDrawable)ivShowPoint.getDrawable();
        animationDrawable.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The null and running checks stop the animation only if this run still holds one
                // that is playing.
                if (animationDrawable!=null && animationDrawable.isRunning()){
                    animationDrawable.stop();
                    animationDrawable = null;
                }
                ivPoint.setVisibility(View.VISIBLE);
                ivShowPoint.setVisibility(View.GONE);
            }
        },2700);

    }

    /**
     * Sends a counter update of the given type, VIEW or THUMBS. The animation starts right away,
     * but only when liking; the icon, count and isPoint change only after the request succeeds.
     */
    private void point(String type) {

        if (type.equals("THUMBS") && isPoint==0){
            showPoint();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id",detailId);
        UserInfoEntity user = PdSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class);
        map.put("userId",user.memberId);
        map.put("numType",type);
        PdApi.get("/engineering/compile",map,TAG).execute(new PdCallBack() {
            @Override
            public void onSuccess(Response<String> response) {

                if (type.equals("THUMBS")) {
                    // The new count comes from the displayed text. For example, "12" with isPoint
                    // 0 becomes 13, shows the selected icon and sets isPoint to 1; a second
                    // success goes back to 12 with the normal icon and isPoint 0.
                    int old = Integer.parseInt(tvPoint.getText().toString());
                    if (isPoint==1){
                        old--;
                        ivPoint.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(PdHomeBookDetailsActivity.this,R.drawable.pd_icon_point_gold_normal)));
                        isPoint = 0;
                    }else {
                        old++;
                        ivPoint.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(PdHomeBookDetailsActivity.this,R.drawable.pd_icon_point_gold_selected_big)));
                        isPoint = 1;
                    }
                    tvPoint.setText(""+old);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.d(TAG, "---onError---" + response);
                super.onError(response);
            }
        });

    }

    @Override
    public void finish() {
        // Reports RESULT_OK on every close, whether from back navigation or the page's close
        // listener.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the thumbs-up button is handled; any other view passes through with tracing only.
        if (v.getId() == R.id.pd_btn_web_bottom_right) {
            point("THUMBS");
        }
        NBSActionInstrumentation.onClickEventExit();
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
