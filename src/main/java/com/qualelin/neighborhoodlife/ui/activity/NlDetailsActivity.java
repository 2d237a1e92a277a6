/*
 * Shows a titled web page for one item by loading an H5 route, built from the intent's id extra,
 * into a JS-bridge WebView, and lets that page call back into native code. onCreate sets the
 * layout, then configures the WebView and registers three bridge handlers. Through them the page
 * can ask for the user's recent room, ask for the verified rooms stored in preferences, or close
 * the screen. The lifecycle overrides wrap each superclass call in performance-trace begin and end
 * hooks.
 */
package com.qualelin.neighborhoodlife.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.model.NlJSModel;
import com.qualelin.neighborhoodlife.utils.NlGsonUtil;
import com.qualelin.neighborhoodlife.utils.NlSharedPreferencesUtils;
import com.qualelin.sdk.data.UserInfoEntity;
import com.qualelin.sdk.data.VerifiedRoomBean;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered under PATH so the router can open this screen by that string; the intent is expected
 * to carry "title" and "id" extras.
 */
@Route(path = NlDetailsActivity.PATH)
public class NlDetailsActivity extends NlBaseActivity {
    public static final String PATH = "/NeighborhoodLife/NlDetailsActivity";

    private final String TAG = "NlDetailsActivity";
    /**
     * Assigned in initView; all WebView settings, page loading and bridge registration go through
     * this reference.
     */
    private BridgeWebView web;
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.nl_activity_details);

        // Both calls dereference web, so they must run only after initView has looked it up, or
        // they fail with a NullPointerException.
        initSettings();
        registerJsHandleNative();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        web = findViewById(R.id.nl_wv_web_activity);
    }

    @Override
    public void initData() {
        // The id extra is appended to the hash route, so id "42" loads .../paintingExhibition/42;
        // a missing extra is concatenated as the text "null".
        String url = "https://service.example/appH5/index.html#/paintingExhibition/" + getIntent().getStringExtra("id");
        web.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings() {
        WebSettings webSettings = web.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // Local file access stays on, but pages loaded from file URLs may not read other files or
        // reach other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // setMixedContentMode only exists from API 21, hence the version check; compatibility mode
        // lets the page load some insecure subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void registerJsHandleNative() {
        //获取最近选择的房间
        web.registerHandler("getRecentPickRoom", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {

                // Pairs the room code of recentPickRoom with the memberId of the UserInfoEntity
                // stored in preferences, and returns the pair to the page as JSON.
                NlJSModel.RecentRoom recentRoom =
                        new NlJSModel.RecentRoom(recentPickRoom.roomCode, NlSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class).memberId);
                callBackFunction.onCallBack(NlGsonUtil.gsonString(recentRoom));

                ArrayList<String> projectList = new ArrayList<>();
                callBackFunction.onCallBack(NBSGsonInstrumentation.toJson(new Gson(), projectList));
            }
        });

        //获取用户所绑房屋信息
        web.registerHandler("getVerifiedRoomList", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {


                // A TypeToken keeps the List<VerifiedRoomBean> element type, which erasure would
                // otherwise drop, so Gson builds typed beans.
                Type verifiedRoomBeanList = new TypeToken<List<VerifiedRoomBean>>() {
                }.getType();
                //房间列表
                ArrayList<VerifiedRoomBean> roomList = (ArrayList<VerifiedRoomBean>) NBSGsonInstrumentation.fromJson(new Gson(), NlSharedPreferencesUtils.getString("VerifiedRoomBeanList", ""), verifiedRoomBeanList);
                ArrayList<NlJSModel.VerifiedRoom> listVerifiedRoom = new ArrayList<>();
                // When nothing usable is stored, fromJson can yield null; looping over an empty
                // list instead makes the page receive [] rather than causing a crash.
                for (VerifiedRoomBean verifiedRoomBean : roomList != null ? roomList : new ArrayList<VerifiedRoomBean>()) {
                    // Copies the ten bean fields the page needs into the bridge model, in the
                    // constructor's argument order.
                    NlJSModel.VerifiedRoom verifiedRoom = new NlJSModel.VerifiedRoom(
                            verifiedRoomBean.projectName,
                            verifiedRoomBean.projectCode,
                            verifiedRoomBean.buildName,
                            verifiedRoomBean.buildCode,
                            verifiedRoomBean.roomName,
                            verifiedRoomBean.roomCode,
                            verifiedRoomBean.userName,
                            verifiedRoomBean.mobile,
                            verifiedRoomBean.idCardNumber,
                            verifiedRoomBean.identityType);
                    listVerifiedRoom.add(verifiedRoom);
                }

                ArrayList<String> projectList = new ArrayList<>();
                callBackFunction.onCallBack(NBSGsonInstrumentation.toJson(new Gson(), listVerifiedRoom));
            }
        });

        //关闭
        web.registerHandler("close", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // Lets the page dismiss this screen itself.
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key event on unchanged, so Back closes the activity rather than stepping
        // back through the WebView history.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        // The restart hooks bracket super.onRestart so that the trace measures only the superclass
        // work.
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
        // The app-state monitor is told that this activity started before the superclass runs, and
        // that it stopped before super.onStop.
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
