/*
 * Shows a web page in an X5 WebView (com.tencent.smtt) under a scrolling title bar. It then
 * fetches Youzan cookie credentials through FileServiceImpl and hands them to both YouzanSDK and
 * the browser. initWidget and initData read mTitle and mUrl, so router injection must already have
 * filled them when those methods run. Back navigation walks the browser's page history first and
 * leaves the activity only when no earlier page remains. Lifecycle callbacks forward resume, pause
 * and destroy to the browser and wrap the base calls with performance tracing hooks.
 */
package com.qualelin.module.base.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.module.base.R;
import com.qualelin.module.base.databinding.ActivityYouzanWebBinding;
import com.qualelin.module.base.service.FileServiceImpl;
import com.qualelin.module.base.service.ReqYouZanLogin;
import com.qualelin.module.base.service.RespYouZanLogin;
import com.qualelin.module.base.util.PublicUtils;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;

@Route(path = "/view/YouZanWebActivity")
public class YouZanWebActivity extends BaseActivity<ActivityYouzanWebBinding> {

    public NBSTraceUnit _nbs_trace;

    // 由路由参数 "title" 注入
    String mTitle = "";
    // 由路由参数 "url" 注入
    String mUrl = "";

    @Override
    protected ActivityYouzanWebBinding bindingView() {
        return ActivityYouzanWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // An empty mTitle leaves the bar blank at first; onReceivedTitle in initData can fill it
        // with the page's own title later.
        getBindingView().layoutTitle.tvTitle.setText(mTitle);
        getBindingView().layoutTitle.tvTitle.setSelected(true);
        getBindingView().layoutTitle.tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 scrolls the marquee without end. A marquee only scrolls while the view is
        // selected and single-line, which is why the neighbouring calls are made.
        getBindingView().layoutTitle.tvTitle.setMarqueeRepeatLimit(-1);
        getBindingView().layoutTitle.tvTitle.setSingleLine(true);
        // Gives the back icon 14 dp of horizontal padding, converted to pixels for the screen
        // density, with no vertical padding.
        int padding = PublicUtils.dp2px(getContext(), 14);
        getBindingView().layoutTitle.ivBack.setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        getBindingView().youzanBrowser.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // A routed title wins over the page's title. For example, a routed title of "" and
                // a page titled "Cart" shows "Cart", while a routed title of "Shop" keeps "Shop".
                if (TextUtils.isEmpty(YouZanWebActivity.this.mTitle)) {
                    getBindingView().layoutTitle.tvTitle.setText(title);
                }
            }
        });
        // Loading starts before the login request returns, so the first page request can go out
        // before the token sync in onSuccess runs.
        getBindingView().youzanBrowser.loadUrl(mUrl);
        FileServiceImpl.youZanLogin(getActivity(), new ReqYouZanLogin(), new BaseObserver<RespYouZanLogin>(this) {
            @Override
            public void onSuccess(RespYouZanLogin resp) {
                // A null response skips both syncs, leaving the SDK and the browser without a
                // token from this request.
                if (resp != null) {
                    YouzanToken token = new YouzanToken();
                    token.setCookieKey(resp.getCookie_key());
                    token.setCookieValue(resp.getCookie_value());
                    // 用token与有赞经行同步
                    YouzanSDK.sync(getApplicationContext(), token);
                    // 若使用了有赞Web容器，则需要获得token对象，调用Web容器sync方法
                    getBindingView().youzanBrowser.sync(token);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Steps back through the browser's own history first. The activity closes only when the
        // browser has no earlier page.
        if (getBindingView().youzanBrowser.pageCanGoBack()) {
            getBindingView().youzanBrowser.pageGoBack();
            return;
        }
        super.onBackPressed();
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (v.getId() == R.id.ivBack) {
                // The title-bar arrow goes through onBackPressed, so it follows the same
                // history-first rule as the hardware back key.
                onBackPressed();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        // Resumes the browser together with the activity so its page state follows the screen's
        // visibility.
        getBindingView().youzanBrowser.onResume();
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        getBindingView().youzanBrowser.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroys the browser before the base teardown, so its resources are released while the
        // activity still exists.
        getBindingView().youzanBrowser.destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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
