// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: an Android WebView that gives each
// page window.WebViewJavascriptBridge.callHandler(name, data, callback) (and the WebViewJavascriptBridgeReady event);
// a call runs the handler registered under that name on the main thread and its answer goes to the callback.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "javascript:if(!window.WebViewJavascriptBridge){(function(){"
            + "var cbs={},n=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(h,d,f){var id='cb'+(n++);if(f)cbs[id]=f;"
            + "_jsBridge.call(h,d==null?'':(typeof d=='string'?d:JSON.stringify(d)),id);},"
            + "_callback:function(id,r){var f=cbs[id];delete cbs[id];if(f)f(r);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();}";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            /** 页面调用，在 JS 线程 */
            @JavascriptInterface
            public void call(String handlerName, String data, String callbackId) {
                post(() -> {
                    BridgeHandler handler = mHandlers.get(handlerName);
                    // An unregistered name runs nothing here, and the page's callback is never
                    // answered; JsBridge falls back to a default handler.
                    if (handler != null) {
                        handler.handler(data, answer -> evaluateJavascript("WebViewJavascriptBridge._callback("
                                + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ")", null));
                    }
                });
            }
        }, "_jsBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl(BRIDGE_JS);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        mHandlers.put(handlerName, handler);
    }
}
