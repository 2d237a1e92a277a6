// Stand-in for the Youzan mall SDK's X5 page container (com.youzan.androidsdkx5), which no registry serves: the served
// Tencent X5 WebView, which writes the Youzan login token into the page's cookies.
package com.youzan.androidsdkx5;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;

import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.YouzanToken;

public class YouzanBrowser extends WebView {
    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 把登录 cookie 写进当前页面后重新加载 */
    public void sync(YouzanToken token) {
        String url = getUrl();
        if (url != null) {
            CookieManager.getInstance().setCookie(url, token.getCookieKey() + "=" + token.getCookieValue());
            reload();
        }
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }

    public void pageGoBack() {
        goBack();
    }
}
