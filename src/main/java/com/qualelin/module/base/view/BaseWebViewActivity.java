/*
 * Hosts a web page in an AgentWeb container below a title bar. The bar shows mTitle, or the page's
 * own title when mTitle is empty. initData builds the web view and loads mUrl. It also records
 * each page's start address in mPageUrl, flushes cookies when a page finishes, and registers
 * AndroidInterface under the JavaScript name "android". That bridge gives stored user data only to
 * pages whose recorded address starts with the server_url string resource. Lifecycle callbacks
 * forward resume, pause and destroy to AgentWeb and wrap the base calls in NBS tracing hooks.
 */
package com.qualelin.module.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.entity.UserMemberIdentityBean;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.R;
import com.qualelin.module.base.databinding.ActivityWebBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@Route(path = "/view/BaseWebViewActivity")
public class BaseWebViewActivity extends BaseActivity<ActivityWebBinding> {

    public NBSTraceUnit _nbs_trace;

    /**
     * Text for the title bar; while it is empty, onReceivedTitle shows the loaded page's title
     * instead.
     */
    String mTitle = "";

    /**
     * Address loaded once in initData; it is empty unless assigned before then.
     */
    String mUrl = "";

    private AgentWeb agentWeb;

    // 当前加载的页面地址(页面开始加载时记下, 供 JS 接口判断来源)
    private volatile String mPageUrl;

    @Override
    protected ActivityWebBinding bindingView() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText(mTitle);
        // 设置标题栏跑马灯效果
        getBindingView().layoutTitle.tvTitle.setSelected(true);
        // The marquee scrolls only while the view is selected and single-line; a repeat limit of
        // -1 keeps it scrolling without end.
        getBindingView().layoutTitle.tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        getBindingView().layoutTitle.tvTitle.setMarqueeRepeatLimit(-1);
        getBindingView().layoutTitle.tvTitle.setSingleLine(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        // One chain configures the container, creates it and starts loading mUrl. It keeps the
        // AgentWeb in agentWeb and returns the underlying WebView for the cookie setting below.
        WebView webView = (agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getBindingView().llWebView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // An explicit mTitle always wins; the page title fills in only when none
                        // was given.
                        if (TextUtils.isEmpty(mTitle)) {
                            getBindingView().layoutTitle.tvTitle.setText(title);
                        }
                    }
                })
                .setWebViewClient(new WebViewClient(){
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // Written on the UI thread and read by the bridge on a WebView background
                        // thread, so the field is volatile. The bridge checks the page now loading
                        // rather than the first mUrl.
                        mPageUrl = url;
                    }

                    @SuppressWarnings("all")
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // 页面加载完成后同步cookie
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                            CookieManager.getInstance().flush();
                        }else {
                            CookieSyncManager.getInstance().sync();
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(mUrl)).getWebCreator().getWebView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop a WebView refuses third-party cookies unless they are enabled for that
            // view.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Page scripts reach the bridge methods as window.android.nativeGetUserInfo() and
        // window.android.nativeConfigTheme().
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb, getContext()));
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // Only the back arrow is handled, and it behaves like the hardware back key.
            if (v.getId() == R.id.ivBack){
                onBackPressed();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    @Override
    public void onBackPressed() {
        // back() returns true when it moved the web view back in its history; only when there is
        // no earlier page does the activity itself go back.
        if (!agentWeb.back()) {
            super.onBackPressed();
        }
    }

    /**
     * Object exposed to page JavaScript. Its annotated methods are called off the UI thread, which
     * is why the page address is read from the volatile field.
     */
    public class AndroidInterface {
        private final AgentWeb agent;
        private final Context context;

        public AndroidInterface(AgentWeb agent, Context context) {
            this.agent = agent;
            this.context = context;
        }

        @JavascriptInterface
        public String nativeGetUserInfo() {
            UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);
            UserMemberIdentityBean identityBean = SharedPreUtils.get("member_identity_key", UserMemberIdentityBean.class);
            // 只把用户信息给本服务器的页面
            if (userEntity == null || identityBean == null
                    || mPageUrl == null || !mPageUrl.startsWith(context.getString(R.string.server_url))){
                // An empty string means no data. That covers no stored user, no stored member
                // identity, no page started yet, or a page outside the server address.
                return "";
            }
            UserEntity.RecentPickRoom recentPickRoom = userEntity.getRecentPickRoom();
            String cityCode = "";
            // The city code is the first two characters of the master house id, taken only when
            // the id is longer than two characters. For "110105" it is "11", while a two-character
            // id gives an empty code.
            if (!TextUtils.isEmpty(recentPickRoom.getMasterHouseId())
                    && recentPickRoom.getMasterHouseId().length() > 2){
                cityCode = recentPickRoom.getMasterHouseId().substring(0, 2);
            }
            // Builds a flat JSON object of five string fields by concatenation, with each value
            // placed inside quotes.
            return "{\"projectName\":\"" + recentPickRoom.getProjectName() +
                    "\",\"identityType\":\"" + identityBean.getIdentityType() +
                    "\",\"mobile\":\"" + userEntity.getMobile() +
                    "\",\"projectCode\":\"" + recentPickRoom.getProjectCode() +
                    "\",\"cityCode\":\"" + cityCode + "\"}";
        }

        @JavascriptInterface
        public String nativeConfigTheme(){
            // Gives {"theme":1} when isLightTheme() holds and {"theme":0} otherwise, with the
            // value as a number.
            return "{\"theme\":" + (isLightTheme() ? 1 : 0) +"}";
        }
    }

    @Override
    protected void onResume() {
        // The resume trace begins before any work and ends after super.onResume(); the web view
        // resumes before the base activity does.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        // agentWeb stays null until initData runs, so each lifecycle forward is guarded.
        if (agentWeb != null){
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        if (agentWeb != null){
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (agentWeb != null){
            // Releases the web view before the base activity is destroyed.
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate(), so the base creation work falls inside the
        // traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
        // Start and stop are reported to the NBS application state monitor by class name.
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
