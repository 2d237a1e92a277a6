/*
 * Checks coupons two ways. The first test opens My Coupons through a link on the banner's web page
 * and checks the per-tab counts and an expired coupon. The second chooses a platform coupon in the
 * popup on the order confirmation page and checks that the paid amount drops from ¥100.00 to
 * ¥95.00.
 */
package com.qualelin.client.kinclient.coupon;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.Mall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {

    /** 我的优惠券: 未使用的两张, 已过期的一张 */
    @Test
    public void myCoupons() throws Exception {
        // A cmkj link handed to the app's WebViewClient opens the coupon activity.
        Activity coupons = Mall.link(Mall.web(Mall.home()), "cmkj://coupon.CouponActivity?x=null");
        String texts = Run.texts(coupons);
        assertTrue(texts, texts.contains("未使用(2)") && texts.contains("使用记录(0)") && texts.contains("已过期(1)") && texts.contains("安心家政满100元可用"));
        ArrayList<View> tab = new ArrayList<>();
        // Searches only the tab strip, so the tab title is clicked rather than list text.
        coupons.findViewById(R.id.smart_tab_layout).findViewsWithText(tab, "已过期", View.FIND_VIEWS_WITH_TEXT);
        Mall.click(tab.get(0));
        assertTrue(Run.child(Mall.list(coupons), "已过期的新人券").isShown());
    }

    /** 预约下单时选优惠券: 商户券已自动用上; 再选平台券, 实付减少 */
    @Test
    public void chooseACouponForAnOrder() throws Exception {
        Activity confirm = Mall.reservation(Mall.home());
        androidx.recyclerview.widget.RecyclerView order = Mall.list(confirm);
        String texts = Run.texts(confirm);
        assertTrue(texts, texts.contains("-¥20.0") && texts.contains("实付金额\n¥100.00"));
        Mall.click(Run.child(order, "平台优惠券").findViewById(R.id.id_coupon));
        // The popup is not in the activity's view tree, so it is read from the activity field by
        // reflection.
        PopupWindow popup = ReflectionHelpers.getField(confirm, "platCouponPopupWindow");
        assertTrue(popup.isShowing());
        // The popup's list needs its own layout before child() can see its items.
        Mall.click(Run.child(Mall.layout(Run.find(popup.getContentView(), RecyclerView.class)), "满30可用"));
        Mall.click(popup.getContentView().findViewById(R.id.tv_confirm));
        Mall.list(confirm);
        assertTrue(Run.texts(confirm).contains("实付金额\n¥95.00"));
    }
}
