/*
 * Shared entry points for mall tests, built on Run and ShopHomeJobTest. home() logs the demo
 * account into the mall tab. web() and link() reach pages through the banner's H5 page and its
 * WebViewClient, and reservation() reaches order confirmation. click(), tap() and back() act like
 * a user and then settle the main looper. Each navigation helper returns the activity taken from
 * the started-activity queue by Run.next().
 */
package com.qualelin.client.kinclient;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.qualelin.Run;

import org.robolectric.Shadows;

import java.util.ArrayList;

/**
 * 商城测试共用: 演示用户打开"回家"标签进入商城首页, 从首页横幅的H5页面点链接进入商城页面
 */
public final class Mall {

    private Mall() {
    }

    /** 演示用户登录, 点"回家"标签; 返回主页面 */
    public static Activity home() throws Exception {
        return com.qualelin.client.kinclient.home.ShopHomeJobTest.openMall();
    }

    /** 在商城首页点第二张横幅(活动H5页), 返回打开的网页页面 */
    public static Activity web(Activity main) throws Exception {
        return banner(main.findViewById(com.qualelin.client.R.id.banner), 2);
    }

    /** 翻到横幅第 page 页点它(循环播放: 首尾各多一页, 两张图时第3页又是第一张), 返回打开的页面 */
    public static Activity banner(com.youth.banner.Banner banner, int page) throws Exception {
        // Passing false jumps straight to the page without a scroll animation.
        banner.getViewPager2().setCurrentItem(page, false);
        // ViewPager2's first child is its internal RecyclerView; laying it out at 1080×400 creates
        // the holder for the target page so the lookup below finds it.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.measure(0, 0);
        pages.layout(0, 0, 1080, 400);
        pages.findViewHolderForAdapterPosition(page).itemView.performClick();
        return Run.next();
    }

    /** 在网页里点一个链接(页面上的跳转交给 App 的 WebViewClient), 返回它打开的页面 */
    public static Activity link(Activity web, String url) throws Exception {
        WebView view = Run.find(web.getWindow().getDecorView(), WebView.class);
        // Calls the WebViewClient the app registered, with the URL, as a tapped link would reach
        // it; the returned flag is ignored.
        Shadows.shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        Run.settle();
        return Run.next();
    }

    /** 页面(或它当前标签)里的列表, 排好版 */
    public static RecyclerView list(Activity activity) {
        View root = activity.getWindow().getDecorView();
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            androidx.viewpager.widget.ViewPager pager = Run.find(root, androidx.viewpager.widget.ViewPager.class);
            if (pager != null) {
                // With a ViewPager present, the root narrows to the view of a resumed,
                // user-visible fragment, and the last such fragment wins, so the current tab's
                // list is found instead of one on an off-screen page.
                for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (f.isResumed() && f.getView() != null && f.getUserVisibleHint()) root = f.getView();
                }
            }
        }
        return layout(Run.find(root, RecyclerView.class));
    }

    /** 排好版的列表(各项都建出来) */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(0, 0);
        // A height of 5000 lets more items bind than a 1920 screen would, so child() can reach
        // items further down.
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** 点列表里显示着 label 的那一项, 返回它打开的页面 */
    public static Activity open(RecyclerView list, String label) throws Exception {
        Run.child(list, label).performClick();
        return Run.next();
    }

    /** 首页热门服务"日常保洁"立即预约, 返回确认订单页 */
    public static Activity reservation(Activity main) throws Exception {
        click(main.findViewById(com.qualelin.client.R.id.layout_one));
        Activity detail = Run.next();
        click(detail.findViewById(com.qualelin.client.R.id.tv_buy_now));
        // The latest dialog is the one opened by tv_buy_now, and tv_to_pay on it leads on to the
        // confirmation page.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.qualelin.client.R.id.tv_to_pay));
        return Run.next();
    }

    /** 页面已结束, 把它的结果交给打开它的页面 */
    public static void back(Activity from, Activity to) throws Exception {
        // The activity must already be finishing, otherwise it has no result to hand back.
        org.junit.Assert.assertTrue(from.isFinishing());
        // Pairs the result with the pending request that to made for a result and delivers it to
        // to's onActivityResult.
        Shadows.shadowOf(to).receiveResult(Shadows.shadowOf(to).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(from).getResultCode(), Shadows.shadowOf(from).getResultIntent());
        Run.settle();
    }

    /** 像用户一样点一下: 等回调, 也等过 App 的防连点间隔(0.5秒)与 ButterKnife 的防抖 */
    public static void click(View view) throws Exception {
        view.performClick();
        Run.settle();
        // Resets the click guards so the next click is not swallowed.
        com.qualelin.client.kinclient.home.ShopHomeJobTest.pause();
    }

    /** 点最近弹出的对话框里写着 text 的按钮 */
    public static void tap(String text) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the last match in tree order; with no match the list is empty and get(-1) throws.
        found.get(found.size() - 1).performClick();
        Run.settle();
    }

    /** 服务端的存储(测试自己改数据用) */
    public static JsonObject store() throws Exception {
        return com.qualelin.client.kinclient.home.ShopHomeJobTest.store();
    }
}
