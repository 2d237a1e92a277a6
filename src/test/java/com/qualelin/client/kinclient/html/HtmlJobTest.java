/*
 * Checks how the mall web page handles links: Mall.link passes a URL to the open web page and
 * returns the activity it started, or null when none started, and the test reads the WebView's
 * last loaded URL and the log to see the outcome.
 */
package com.qualelin.client.kinclient.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.qualelin.Run;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.Mall;
import com.qualelin.client.kinclient.address.ShippingAddressActivity;
import com.qualelin.client.kinclient.utils.CacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HtmlJobTest {

    /** 商城H5页: 单点登录换回跳地址并带上令牌; 分享活动交给微信; cmkj:// 链接打开商城页面(只限本服务器的页面) */
    @Test
    public void webPages() throws Exception {
        Activity web = Mall.web(Mall.home());
        WebView view = Run.find(web.getWindow().getDecorView(), WebView.class);
        String host = web.getString(R.string.server_url);
        assertEquals(host + "h5/activity/spring", shadowOf(view).getLastLoadedUrl());

        // Null means the link stayed inside the WebView; the next assertion reads the address it
        // loaded instead.
        assertEquals(null, Mall.link(web, host + "app/auth2/authorize?url=" + host + "h5/mall/sso"));
        String sso = shadowOf(view).getLastLoadedUrl();
        assertTrue(sso, sso.startsWith(host + "h5/mall/sso?Authorization=Bearer " + CacheUtil.getLoginInfo().getAccess_token() + "&XSinochemInfo="));

        Mall.link(web, host + "h5/toShareActive?query={\"img\":\"" + host + "img/spring.png\",\"title\":\"春季活动\",\"sharePath\":\"pages/activity?id=1\"}");
        boolean shared = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Any matching log entry sets shared; the message is what is logged when the WeChat
            // request is rejected.
            shared |= String.valueOf(item.msg).startsWith("sendReq failed for wechat app signature check failed");
        }
        assertTrue(shared);

        assertTrue(Mall.link(web, "cmkj://address.ShippingAddressActivity?x=null") instanceof ShippingAddressActivity);
        // 别的网站的页面点 cmkj:// 链接不打开App内页面
        view.loadUrl("https://other.example/page.html");
        // The page just loaded from another site is now current, so the same cmkj link must open
        // nothing.
        assertEquals(null, Mall.link(web, "cmkj://address.ShippingAddressActivity?x=null"));
    }
}
