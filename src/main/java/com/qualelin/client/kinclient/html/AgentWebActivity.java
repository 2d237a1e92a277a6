package com.qualelin.client.kinclient.html;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseSwipBackActivity;
import com.qualelin.client.kinclient.base.HjCmkj;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.html.data.AuthEntity;
import com.qualelin.client.kinclient.html.data.ShareEntity;
import com.qualelin.client.kinclient.html.download.AgentWebElement;
import com.qualelin.client.kinclient.html.utils.HtmlUtil;
import com.qualelin.client.kinclient.utils.CacheUtil;
import com.velbelia.tools.utils.AppUtil;
import com.velbelia.tools.utils.LogUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * The ButterKnife-bound view fields stay null until onCreate calls ButterKnife.bind, so any code
 * that touches them must run after that call.
 */
public class AgentWebActivity extends BaseSwipBackActivity {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.id_action_bar)
    View vActionBar;
    @BindView(R.id.tv_action_bar_title)
    TextView tvActionTitle;
    @BindView(R.id.iv_all_back)
    ImageView ivAllBack;
    @BindView(R.id.layout_agentweb)
    LinearLayout layoutAgentWeb;
    /**
     * Created in initView. onPause, onResume, onDestroy and the key and back handlers all
     * dereference it without a null check, so it has to exist before any of them runs.
     */
    private AgentWeb mAgentWeb;
    /**
     * The page this activity was opened with. It is read again later, both to rebuild query
     * parameters in getAuth and in the fallback of the String overload of
     * shouldOverrideUrlLoading.
     */
    private String url;

    /**
     * A title passed in through the Intent always wins over the page's own title. An empty page
     * title leaves the bar as it is.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String str) {
            if (!TextUtils.isEmpty(titleName)) {
                tvActionTitle.setText(titleName);
            } else {
                if (!TextUtils.isEmpty(str)) {
                    tvActionTitle.setText(str);
                }
            }
            super.onReceivedTitle(view, str);
        }
    };

    private IWXAPI mWeixinAPI;
    private String titleName;
    AgentWebElement agentWebElement;
    /**
     * Cover thumbnail handed from the Glide callback to toShare. It is written just before toShare
     * reads it.
     */
    byte[] bytes;
    /**
     * When true, WebView keeps its default user agent instead of the fixed "android" string.
     */
    boolean isMeiju;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_web);
        url = getIntent().getStringExtra("url");
        // Treats both null and "" as missing, so either one opens the bundled home page.
        if (url == null || "".equals(url)) {
            url = HtmlUtil.getHomeAssetsUrl();
        }
        titleName = getIntent().getStringExtra("title");
        isMeiju = getIntent().getBooleanExtra("isMeiju",false);
        LogUtil.e("TAG", url);
        // Must come before initView, because initView uses ivAllBack and layoutAgentWeb.
        ButterKnife.bind(this);
        initView();
        // getAuth needs this object, and getAuth is reached only through navigation callbacks,
        // never directly from onCreate.
        agentWebElement = new AgentWebElement();
        // Set now so the bar shows the given title before the page reports one.
        if (!TextUtils.isEmpty(titleName)) {
            tvActionTitle.setText(titleName);
        }
        // The API is created and registered here so that toShare can send requests later.
        mWeixinAPI = WXAPIFactory.createWXAPI(AgentWebActivity.this, "YOUR_WX_APP_ID");
        mWeixinAPI.registerApp("YOUR_WX_APP_ID");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @OnClick(R.id.img_action_bar_back)
    public void back() {
        // Tries the web history first. The activity finishes only when there is no earlier page to
        // return to.
        if (!judgeBack()) {
            finish();
        }
    }

    //初始化 View
    private void initView() {
        //默认显示关闭按钮全局退出
        ivAllBack.setVisibility(View.VISIBLE);

        // The -1, -1 layout params are MATCH_PARENT in both directions, so the web view fills
        // layoutAgentWeb.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(layoutAgentWeb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setAgentWebWebSettings(new CustomSettings())
                .createAgentWeb()
                .ready()
                .go(url);

    }

    /**
     * Runs the default AgentWeb settings first, then only changes the user agent.
     */
    private class CustomSettings extends AbsAgentWebSettings {
        @Override
        public IAgentWebSettings toSetting(WebView webView) {
            super.toSetting(webView);
            if(!isMeiju)
            getWebSettings().setUserAgentString("android");
            return this;
        }

        @Override
        protected void bindAgentWebSupport(AgentWeb agentWeb) {

        }
    }

    /**
     * Returning true tells WebView not to load the URL itself. Each handled link type ends that
     * way, even when its handling fails.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Log.e("TAG2", "1111 ==" + url);
            if (url.indexOf("auth2/authorize") != -1) {
                // Takes the value of the first query parameter and needs at least one "?" and one
                // "=". For example, ".../auth2/authorize?code=ab12&x=1" gives "code=ab12&x=1", and
                // then "ab12&x".
                String urlTemp = url.split("\\?")[1].split("=")[1];
                Log.e("TAG2", "urlTemp = " + urlTemp);
                getAuth(urlTemp, webView);
            } else if (url.indexOf("toShareActive") != -1) {
                try {
                    showLoadingDialog();
                    // The whole URL is decoded first. Everything after "toShareActive?query=" must
                    // then be one JSON object that parses into ShareEntity.
                    String original = URLDecoder.decode(url, "utf-8");
                    Log.e("TAG2", original);
                    String json = original.split("toShareActive\\?query=")[1];
                    Gson gson = new Gson();
                    Type jsonType = new TypeToken<ShareEntity>() {
                    }.getType();
                    final ShareEntity shareEntity = (ShareEntity) NBSGsonInstrumentation.fromJson(gson,
                            json, jsonType);
                    Glide.with(AgentWebActivity.this)
                            .load(shareEntity.getImg())
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    // bytes must be assigned before toShare runs, because toShare
                                    // reads the field rather than taking a parameter.
                                    bytes = compressImage(AppUtil.drawableToBitmap(resource));
                                    dissmissLoadingDialog();
                                    toShare(shareEntity);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    dissmissLoadingDialog();
                                    ToastUtil.showToast(AgentWebActivity.this, "分享失败");
                                }
                            });
                } catch (Exception e) {
                    dissmissLoadingDialog();
                    e.printStackTrace();
                    ToastUtil.showToast(AgentWebActivity.this, "分享失败");
                }
            } else if (url.indexOf("cmkj://") != -1) {
                if (!isOwnPage(webView)) {
                    return true;
                }
                try {
                    String original = url.substring(7);
                    String[] items = original.split("\\?");
                    Class className = Class.forName("com.qualelin.client.kinclient." + items[0]);
                    Intent intent = new Intent(AgentWebActivity.this, className);
                    String[] itemsData = items[1].split("=");
                    // A missing, empty or literal "null" payload starts the activity with no
                    // extras.
                    if (itemsData[1] != null && !itemsData[1].equals("") && !itemsData[1].equals("null")) {
                        JSONObject jsonObject = new JSONObject(itemsData[1]);
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // getString turns every value, numbers included, into a String extra.
                            // In the example above, "id" arrives as "5".
                            intent.putExtra(key, jsonObject.getString(key));
                        }
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                return super.shouldOverrideUrlLoading(webView, AgentWebActivity.this.url);
            }
            return true;
        }

        // Uses the same three-way handling as the String overload, reading the URL from the
        // request. Here an unmatched link passes the request itself on to super.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Log.e("TAG", "1111 ==" + webResourceRequest.getUrl().toString());
            if (webResourceRequest.getUrl().toString().indexOf("auth2/authorize") != -1) {
                String urlTemp = webResourceRequest.getUrl().toString().split("\\?")[1].split("=")[1];
                Log.e("TAG", "urlTemp = " + urlTemp);
                getAuth(urlTemp, webView);
            } else if (webResourceRequest.getUrl().toString().indexOf("toShareActive") != -1) {
                try {
                    showLoadingDialog();
                    String original = URLDecoder.decode(webResourceRequest.getUrl().toString(), "utf-8");
                    Log.e("TAG", original);
                    String json = original.split("toShareActive\\?query=")[1];
                    Gson gson = new Gson();
                    Type jsonType = new TypeToken<ShareEntity>() {
                    }.getType();
                    final ShareEntity shareEntity = (ShareEntity) NBSGsonInstrumentation.fromJson(gson,
                            json, jsonType);
                    Glide.with(AgentWebActivity.this)
                            .load(shareEntity.getImg())
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    bytes = compressImage(AppUtil.drawableToBitmap(resource));
                                    dissmissLoadingDialog();
                                    toShare(shareEntity);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    dissmissLoadingDialog();
                                    ToastUtil.showToast(AgentWebActivity.this, "分享失败");
                                }
                            });
                } catch (Exception e) {
                    dissmissLoadingDialog();
                    e.printStackTrace();
                    ToastUtil.showToast(AgentWebActivity.this, "分享失败");
                }
            } else if (webResourceRequest.getUrl().toString().indexOf("cmkj://") != -1) {
                if (!isOwnPage(webView)) {
                    return true;
                }
                try {
                    String original = webResourceRequest.getUrl().toString().substring(7);
                    String[] items = original.split("\\?");
                    Class className = Class.forName("com.qualelin.client.kinclient." + items[0]);
                    Intent intent = new Intent(AgentWebActivity.this, className);
                    String[] itemsData = items[1].split("=");
                    if (itemsData[1] != null && !itemsData[1].equals("") && !itemsData[1].equals("null")) {
                        JSONObject jsonObject = new JSONObject(itemsData[1]);
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            intent.putExtra(key, jsonObject.getString(key));
                        }
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("TAG", "444 = " + url);
        }
    };

    /**
     * cmkj:// 链接只对本服务器的页面打开App内页面
     */
    private boolean isOwnPage(WebView webView) {
        // Compares the page currently shown against the server_url resource by prefix. A view that
        // has not loaded anything yet returns a null URL and counts as not own.
        return webView.getUrl() != null && webView.getUrl().startsWith(getString(R.string.server_url));
    }

    /**
     * The code goes into agentWebElement, and that same object describes the request and parses
     * its reply. Only the response decides the next page.
     */
    private void getAuth(String code, WebView webView) {
        agentWebElement.setParams(code);
        VolleyUtil.getInstance().addToRequestQueue(
                new ListStringRequest(agentWebElement,
                        new Response.Listener<String>() {

                            @Override
                            public void onResponse(String result) {
                                Log.e("TAG", result);
                                AuthEntity authEntity = agentWebElement.parseResponse(result);
                                // A null parse result leaves the current page unchanged.
                                if (authEntity != null) {
                                    if (authEntity.isNeedToken()) {
                                        StringBuilder builder = new StringBuilder();
                                        try {
                                            // Copies the start URL's parameters that have exactly
                                            // one "=". For example, "p?a=1&b&c=2=3&d=4" gives
                                            // "a=1&d=4&". With no "?", the split throws, the
                                            // exception is caught, and the builder stays empty.
                                            String params = AgentWebActivity.this.url.split("\\?")[1];
                                            String[] values = params.split("&");
                                            for (String s : values) {
                                                String[] s1 = s.split("=");
                                                if (s1.length == 2) {
                                                    builder.append(s1[0] + "=" + s1[1] + "&");
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // The bearer token and header info are always appended
                                        // last. With an empty builder the result is "<auth
                                        // url>?Authorization=Bearer …&XSinochemInfo=…".
                                        webView.loadUrl(authEntity.getUrl() + "?" + builder.toString() + "Authorization=Bearer " + CacheUtil.getLoginInfo().getAccess_token() + "&XSinochemInfo=" + HjCmkj.hearderInfo);
                                    } else {
                                        webView.loadUrl(authEntity.getUrl());
                                    }

                                }
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Error display is left to VolleyErrorHelper, and the page stays where it
                        // was.
                        VolleyErrorHelper.handleErrorOrder(error,
                                AgentWebActivity.this);
                    }
                }));
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity's own pause handling.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    protected void onDestroy() {
        // After tearing down the web view, pending requests tied to agentWebElement are cancelled
        // through VolleyUtil. getAuth passes this same object to each request it creates.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
        VolleyUtil.getInstance().cancelPendingRequests(agentWebElement);
    }

    /**
     * 按键处理，没有deal可以finish当前Activity
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, for example to step back through page history. Only
        // unhandled keys reach the default behaviour.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 判断web是否可以返回，可以的话直接返回并返回true
     */
    private boolean judgeBack() {
        // mAgentWeb.back() both performs the step back and reports whether one was possible.
        if (mAgentWeb.back()) {
            return true;
        }
        return false;
    }

    /**
     * Unlike back(), this closes the activity at once, ignoring any web history.
     */
    @OnClick({R.id.iv_all_back})
    void toFinish() {
        finish();
    }

    /**
     * Builds a mini-program message from the parsed ShareEntity, using its title for both title
     * and description, and the bytes field as the cover. It is sent to a chat session.
     */
    private void toShare(ShareEntity shareEntity) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://shop.example/mall/";// 兼容低版本的网页链接
        miniProgramObj.miniprogramType = ConfigUtil.MINI_PROGRAM_OBJECT;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
        miniProgramObj.path = shareEntity.getSharePath();// 小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareEntity.getTitle();// 小程序消息title
        msg.description = shareEntity.getTitle();// 小程序消息desc
        msg.thumbData = bytes; // 小程序消息封面图片，小于128k

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前只支持会话
        mWeixinAPI.sendReq(req);
    }

    /**
     * Compresses to JPEG at quality 100 first. While the result is over 100 KB it retries at 90,
     * 80 and so on down to 0. After the quality-0 attempt, options becomes -10 and the loop stops,
     * so the output can still be larger than 100 KB.
     */
    public byte[] compressImage(Bitmap image) {
        Log.e("TAG", "start...");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 90;
        // Integer division counts whole kilobytes. 150000 bytes gives 146, which keeps looping,
        // while 103000 bytes gives 100, which stops.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        Log.e("TAG", "end..." + baos.toByteArray().length / 1024);
        return baos.toByteArray();
    }

    /**
     * Opens the page with no title, so the page's own title is shown, and isMeiju defaults to
     * false.
     */
    public static void startAc(Context context, String url) {
        Intent intent = new Intent(context, AgentWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startAc(Context context, String url, String title) {
        Intent intent = new Intent(context, AgentWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * This overload cannot also pass a title. No launcher here sets both title and isMeiju.
     */
    public static void startAc(Context context, String url, boolean isMeiju) {
        Intent intent = new Intent(context, AgentWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isMeiju", isMeiju);
        context.startActivity(intent);
    }

    @Override
    protected void onRestart() {
        // The NBS restart markers wrap the super call so it falls inside the recorded span.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // NBS is told the activity started before the super call, and the start end marker follows
        // it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // NBS records the stop before the activity's own stop handling runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
