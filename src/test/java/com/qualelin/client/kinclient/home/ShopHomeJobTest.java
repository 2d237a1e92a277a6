/*
 * Checks the mall home tab end to end. openMall resets the backend, event bus, mall login flag and
 * click guards, logs in the demo account, switches to the "回家" tab and waits for its entrance row;
 * the test then reads texts, counts and cached area data before pulling to refresh. tap and find
 * locate a shown TextView by trimmed text, and store exposes the backend's JSON data by
 * reflection.
 */
package com.qualelin.client.kinclient.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qualelin.Run;
import com.qualelin.backend.Backend;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.utils.CacheUtil;
import com.qualelin.client.kinclient.utils.SharedPreferencesUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeJobTest {

    /** 服务端替身的存储(测试自己改数据用) */
    public static JsonObject store() throws Exception {
        // Reads the private static field with a null receiver; the result is the object the field
        // holds, so edits to it change that same object.
        Field store = Backend.class.getDeclaredField("store");
        store.setAccessible(true);
        return (JsonObject) store.get(null);
    }

    /** 演示账号(开通了商城, 有"回家"标签)登录, 点"回家"标签, 返回主页面 */
    public static Activity openMall() throws Exception {
        Run.backend();
        // 同一JVM里前面测试留下的页面还订阅着 EventBus: 换一个新总线
        Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        CacheUtil.setLogin(false); // 商城登录只存在内存里, 每个测试如同新启动的App
        // Called before login so the login clicks are not dropped by a click guard left over from
        // an earlier test.
        pause();
        Activity main = Run.login(Run.launch(), "13800000000");
        Run.tab(main, "回家");
        // 静默登录与首页数据是一串请求: 等到入口显示出来(机器忙时一轮等待不够)
        for (int i = 0; i < 20 && !main.findViewById(R.id.layout_label_one).isShown(); i++) Run.settle();
        return main;
    }

    /**
     * 用户两次点击之间的停顿: 防连点的 ResubmitUtil 按真实时钟计时(0.5秒), 这里把它的上次点击归零; ButterKnife 的点击防抖把"重新启用"
     * 投递到它的静态 Handler, 那是同一JVM里第一个测试的主线程, 之后的测试里不会执行, 这里替它重新启用
     */
    public static void pause() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Field lastClick = ResubmitUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** 点显示着 text 的那一项(它自己或最近的可点击的上级) */
    public static void tap(View root, String text) {
        // Starts from the matching TextView and then climbs to the nearest clickable ancestor, so
        // a label inside a clickable row clicks the row.
        View v = find(root, text);
        if (v == null) throw new AssertionError(text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** 显示着 text 的文字控件 */
    public static TextView find(View root, String text) {
        // Unlike Run.find, compares the trimmed text with equals, so labels padded with spaces
        // still match.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString().trim())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** 静默登录商城后首页: 购物车数、四个入口、两个热门服务、广告、地区缓存、推荐商品与推荐服务 */
    @Test
    public void openTheMallTab() throws Exception {
        Activity main = openMall();
        String texts = Run.texts(main);
        for (String s : new String[]{"优选商品", "预约服务", "拼团抢购", "美居", "日常保洁 2小时", "¥150起", "推荐商品", "推荐服务",
                "新疆阿克苏苹果 5斤装", "山东烟台大樱桃", "空调深度清洗"}) {
            assertTrue(s, texts.contains(s));
        }
        assertFalse(texts.contains("竹浆抽纸"));
        assertEquals("1", ((TextView) main.findViewById(R.id.view_cart_point)).getText().toString());
        // getRealCount counts banner items without the extra copies used for looping.
        assertEquals(2, ((Banner<?, ?>) main.findViewById(R.id.banner)).getRealCount());
        assertEquals("1", SharedPreferencesUtil.getCacheAreaVersion(main));
        assertTrue(SharedPreferencesUtil.getCacheAreaData(main).contains("浦东新区"));

        // 顶部栏展开时在推荐商品列表上往下拉, 列表开始刷新
        PtrFrameLayout pull = main.findViewById(R.id.ptr_refresh);
        // Drags down 600 pixels in twelve 50-pixel moves from near the top, which must leave the
        // layout refreshing.
        Run.drag(pull, 100, 700);
        assertTrue(pull.isRefreshing());
    }
}
