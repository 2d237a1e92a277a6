/*
 * Walks the electronic coupon pages from the profile tab, counting items in the list adapters,
 * reaching rows through item, which lays the list out and scrolls a position into view, and
 * loading further pages through pullUp. Counts follow each step: 10 on the first page, 12 after
 * paging, 11 after one deletion, then 2 expired coupons cleared to 0.
 */
package com.qualelin.module.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualelin.Run;
import com.qualelin.module.coupons.view.CouponExpiredActivity;
import com.qualelin.module.coupons.view.CouponMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CouponsJobTest {

    /** 个人中心"电子卡券": 一页10张, 上拉翻页, 看兑换码并复制, 删除一张过期券; 已过期列表清除后为空 */
    @Test
    public void theWalletPagesShowsACodeDeletesAnExpiredCouponAndClearsTheExpiredList() throws Exception {
        Run.backend();
        Activity main = Run.login(Run.launch(), "13800000000");
        Run.tab(main, "我的");
        main.findViewById(R.id.tvItemElectronics).performClick();
        Activity wallet = Run.next();
        assertTrue(wallet instanceof CouponMainActivity);
        RecyclerView list = wallet.findViewById(R.id.recyclerview);
        assertEquals(10, data(list));

        item(list, 0).findViewById(R.id.layoutShow).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("CF8K2M7Q", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        // The first dialog button copies the code, which is checked on the clipboard next.
        dialog.findViewById(R.id.tvButton1).performClick();
        ClipboardManager clip = (ClipboardManager) wallet.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CF8K2M7Q", clip.getPrimaryClip().getItemAt(0).getText().toString());

        pullUp(wallet.findViewById(R.id.smartRefresh), list);
        assertEquals(12, data(list));
        View last = item(list, 11);
        assertEquals("电影票", ((TextView) last.findViewById(R.id.tvTitle)).getText().toString());
        // The first item's delete control is hidden; the deletion goes through the last item
        // instead.
        assertEquals(View.GONE, item(list, 0).findViewById(R.id.llDelete).getVisibility());
        last.findViewById(R.id.llDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        Run.settle();
        assertEquals(11, data(list));

        wallet.findViewById(R.id.tvMore).performClick();
        Activity expired = Run.next();
        assertTrue(expired instanceof CouponExpiredActivity);
        RecyclerView old = expired.findViewById(R.id.recyclerview);
        assertEquals(2, data(old));
        assertFalse(Run.texts(expired).contains("电影票"));
        expired.findViewById(R.id.tvMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        Run.settle();
        assertEquals(0, data(old));

        // 再打开: 已过期的没有了, 卡券包只剩9张有效券
        wallet.findViewById(R.id.tvMore).performClick();
        // Run.next returns the expired page started by this click; its list is empty.
        assertEquals(0, data(Run.next().findViewById(R.id.recyclerview)));
        main.findViewById(R.id.tvItemElectronics).performClick();
        RecyclerView again = Run.next().findViewById(R.id.recyclerview);
        // The list's parent is used as the drag target for loading more.
        pullUp((View) again.getParent(), again);
        assertEquals(9, data(again));
    }

    private static int data(RecyclerView list) {
        // Counts adapter data rather than child views, so items not laid out are included.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static View item(RecyclerView list, int position) {
        // Lays out once so the list has a size, scrolls, then lays out again because the scroll
        // takes effect only on the next layout pass, and findViewHolderForAdapterPosition finds
        // only holders laid out on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 滑到底再上拉, 松手加载下一页 */
    private static void pullUp(View refresh, RecyclerView list) throws InterruptedException {
        // Brings the last item on screen, then drags up from 1500 to 300 in 24 moves of 50 pixels.
        item(list, data(list) - 1);
        Run.drag(refresh, 1500, 300);
        Run.settle();
    }
}
