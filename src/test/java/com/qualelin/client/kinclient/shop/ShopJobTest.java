/*
 * Exercises the mall's shopping screens end to end: category and service lists, the home design
 * page, group-buy and flash-sale lists, product detail extras, the cart, and placing group-buy,
 * flash-sale and reservation orders. Data is seeded by editing the shared store JSON before
 * screens load. Outcomes are read from screen text, toasts, dialogs and Backend tables. The public
 * static helpers lay out recycler views at a large fixed size so every row binds, find rows and
 * text, and drive the reservation confirm screen. PayJobTest reuses reservationConfirm, pickTime
 * and agree, so changes to their steps affect that test too.
 */
package com.qualelin.client.kinclient.shop;

import static com.qualelin.client.kinclient.home.ShopHomeJobTest.find;
import static com.qualelin.client.kinclient.home.ShopHomeJobTest.openMall;
import static com.qualelin.client.kinclient.home.ShopHomeJobTest.pause;
import static com.qualelin.client.kinclient.home.ShopHomeJobTest.store;
import static com.qualelin.client.kinclient.home.ShopHomeJobTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualelin.Run;
import com.qualelin.backend.Backend;
import com.qualelin.client.R;
import com.velbelia.tools.views.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShopJobTest {

    /** 分类浏览: 优选商品按分类分页(第二页追加到后面); 预约服务按服务分类 */
    @Test
    public void browseProductsAndServicesByCategory() throws Exception {
        Activity main = openMall();
        JsonArray products = store().getAsJsonArray("mallProducts");
        // Eleven copies of product 3 get fresh ids and names before the list opens, so the
        // category that holds them runs past one page of ten.
        for (int i = 1; i <= 11; i++) {
            JsonObject p = products.get(3).getAsJsonObject().deepCopy();
            p.addProperty("id", "PX" + i);
            p.addProperty("productName", "纸巾" + i);
            products.add(p);
        }
        main.findViewById(R.id.layout_label_one).performClick();
        Activity list = Run.next();
        String texts = Run.texts(list);
        assertTrue(texts, texts.contains("生鲜果蔬") && texts.contains("日用百货") && texts.contains("山东烟台大樱桃"));
        assertFalse(texts.contains("智利车厘子")); // 拼团商品不在分类里
        ((SmartTabLayout) list.findViewById(R.id.smart_tab_layout)).getTabAt(2).performClick();
        Run.settle();
        RecyclerView grid = grid(list, 2);
        // Every count subtracts one from the adapter count. 10 here means one full first page.
        assertEquals(10, grid.getAdapter().getItemCount() - 1);
        // The scroll sequence sets the dragging state, jumps to position 10 and then fires a
        // scroll callback, so the list's end-of-scroll check can request the next page.
        grid.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        grid.scrollToPosition(10);
        grid.onScrolled(0, 100);
        Run.settle();
        // The second page is appended rather than replacing the first: 10 rows plus 2 more gives
        // 12.
        assertEquals(12, grid(list, 2).getAdapter().getItemCount() - 1);

        main.findViewById(R.id.layout_label_two).performClick();
        Activity services = Run.next();
        texts = Run.texts(services);
        assertTrue(texts, texts.contains("家政保洁") && texts.contains("家电维修") && texts.contains("日常保洁"));
        // The first service tab, at pager position 0, holds a single row.
        assertEquals(1, grid(services, 0).getAdapter().getItemCount() - 1);
    }

    /** 美居: 户型轮播与家居分类; 分类打开只含该分类商品的列表, "更多"打开户型列表 */
    @Test
    public void meiJuPageAndHouseTypes() throws Exception {
        Activity main = openMall();
        main.findViewById(R.id.layout_label_four).performClick();
        Activity meiju = Run.next();
        assertTrue(Run.texts(meiju).contains("户型鉴赏"));
        tap(meiju.getWindow().getDecorView(), "家具");
        String texts = Run.texts(Run.next());
        // Only products of the tapped category may appear, so an item from another category must
        // be absent.
        assertTrue(texts, texts.contains("北欧实木餐桌") && !texts.contains("简约吸顶灯"));
        meiju.findViewById(R.id.tv_house_more).performClick();
        texts = Run.texts(Run.next());
        assertTrue(texts, texts.contains("三室两厅 128㎡") && texts.contains("两室两厅 96㎡"));
    }

    /** 拼团/抢购: 进行中与即将开始分开列出; 点进行中的抢购打开抢购详情(倒计时) */
    @Test
    public void groupBuyAndFlashSaleLists() throws Exception {
        Activity main = openMall();
        main.findViewById(R.id.layout_label_three).performClick();
        Activity tabs = Run.next();
        String texts = Run.texts(tabs);
        // Each expected string is asserted on its own, so a failure names the missing text.
        for (String s : new String[]{"智利车厘子 三人拼团", "3人成团  已拼12件", "海南金煌芒 拼团", "2099-01-01 10:00 开团", "每日坚果礼盒 限时抢购", "已抢36件"}) {
            assertTrue(s, texts.contains(s));
        }
        tap(tabs.getWindow().getDecorView(), "立即抢购");
        texts = Run.texts(Run.next());
        assertTrue(texts, texts.contains("距抢购结束") && texts.contains("¥99.00"));
    }

    /** 商品详情: 商家信息、评价、领券(领过的显示已领)、分享到微信小程序 */
    @Test
    public void productDetailCompanyCommentsAndCoupons() throws Exception {
        Activity detail = detail("新疆阿克苏苹果 5斤装");
        // Sections are laid out first so the merchant row exists to be tapped. Its dialog must
        // show the merchant address.
        tap(sections(detail), "悦享生活优选");
        Run.settle();
        assertEquals("北京市朝阳区望京街10号", text(ShadowDialog.getLatestDialog(), R.id.tv_address));
        ShadowDialog.getLatestDialog().dismiss();

        tap(sections(detail), "查看全部");
        Activity comments = Run.next();
        assertTrue(comments instanceof ProductCommentNewActivity);
        String texts = Run.texts(comments);
        assertTrue(texts, texts.contains("苹果很脆很甜，包装完好。") && texts.contains("个头均匀，下次还买。"));

        tap(sections(detail), "领券");
        Run.settle();
        Dialog coupons = ShadowDialog.getLatestDialog();
        ArrayList<View> receive = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the string, ignoring case.
        // Keeping only views with the receive id leaves the two coupon buttons.
        coupons.getWindow().getDecorView().findViewsWithText(receive, "领取", View.FIND_VIEWS_WITH_TEXT);
        receive.removeIf(v -> v.getId() != R.id.tv_receive);
        assertEquals(2, receive.size());
        receive.get(0).performClick();
        Run.settle();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.table("mallUserCoupons").contains("CP01"));
        // A received coupon's button becomes INVISIBLE, which keeps its space in the layout.
        assertEquals(View.INVISIBLE, receive.get(0).getVisibility());
        coupons.dismiss();

        // 分享到微信小程序: 手机装有微信(签名为微信的), 交给微信的是这件商品的小程序页
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // WeChat counts as installed only when the package carries the signature the SDK checks.
        // That signature is therefore read by reflection from the SDK's own constant and installed
        // with the package.
        Field sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sign.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) sign.get(null))};
        shadowOf(detail.getPackageManager()).installPackage(weChat);
        pause();
        detail.findViewById(R.id.img_action_bar_share).performClick();
        for (int i = 0; i < 3; i++) Run.settle(); // 分享图由 Glide 在后台取
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        // The share intent must carry the product's mini-program path with its id, and the product
        // name as the title.
        assertEquals("pages/product/detail?id=PR001", share.getStringExtra("_wxminiprogram_path"));
        assertEquals("新疆阿克苏苹果 5斤装", share.getStringExtra("_wxobject_title"));
    }

    /** 购物车: 详情里选规格数量加入; 列表中加数量、勾选看合计、删除勾选的 */
    @Test
    public void cartAddChangeCheckAndDelete() throws Exception {
        Activity detail = detail("新疆阿克苏苹果 5斤装");
        detail.findViewById(R.id.tv_add_cart).performClick();
        Run.settle();
        Dialog spec = ShadowDialog.getLatestDialog();
        // One increment is made in the spec dialog before its add button is pressed.
        spec.findViewById(R.id.tv_num_add).performClick();
        spec.findViewById(R.id.tv_add_cart).performClick();
        Run.settle();
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(detail, R.id.view_cart_point));

        detail.findViewById(R.id.layout_cart).performClick();
        Activity cart = Run.next();
        // row climbs from the matching text to the view directly under the RecyclerView. The label
        // joins the product name and the spec with a dash.
        View apples = row(cart, "新疆阿克苏苹果 5斤装-5斤装");
        assertEquals("2", text(apples, R.id.et_num));
        // The row holds 2; one increment makes 3. After the row is selected, that count appears on
        // the settle button.
        apples.findViewById(R.id.tv_num_add).performClick();
        Run.settle();
        apples.findViewById(R.id.cb_select).performClick();
        Run.settle();
        assertEquals("¥119.70", text(cart, R.id.tv_total));
        assertEquals("去结算(3)", text(cart, R.id.tv_settle));
        // The header menu deletes the checked items once the confirm dialog is accepted.
        cart.findViewById(R.id.tv_header_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        Run.settle();
        String texts = Run.texts(cart);
        assertTrue(texts, texts.contains("东北五常大米 10kg") && !texts.contains("新疆阿克苏苹果"));
        // The stored cart must no longer contain S001, so the deletion reached the backend.
        assertFalse(Backend.table("mallCarts").contains("S001"));
    }

    /** 拼团与抢购下单: 详情"立即参团"/"立即抢购", 确认页算上运费(不满99元收8元), 平台券(只有一张)抵第一单5元, 提交后进入付款 */
    @Test
    public void placeGroupBuyAndFlashSaleOrders() throws Exception {
        Activity main = openMall();
        main.findViewById(R.id.layout_label_three).performClick();
        Activity tabs = Run.next();
        // Each entry holds the action label, the line expected on the confirm screen, and the
        // actualCost the stored order must carry.
        String[][] buys = {{"立即参团", "智利车厘子 三人拼团-2斤装", "\"actualCost\":\"91.00\""}, {"立即抢购", "每日坚果礼盒 限时抢购-30袋装", "\"actualCost\":\"67.90\""}};
        for (String[] buy : buys) {
            pause();
            tap(tabs.getWindow().getDecorView(), buy[0]);
            Activity detail = Run.next();
            // The detail's buy button opens a spec dialog whose own button, with the same id,
            // leads to the confirm screen.
            detail.findViewById(R.id.tv_to_pay).performClick();
            Run.settle();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_pay).performClick();
            Run.settle();
            Activity confirm = Run.next();
            String texts = Run.texts(confirm);
            // The confirm screen must list the chosen spec line and the freight charge.
            assertTrue(texts, texts.contains(buy[1]) && texts.contains("¥8.00"));
            pause();
            confirm.findViewById(R.id.btn_submit).performClick();
            Run.settle();
            assertTrue(Run.next() instanceof com.qualelin.client.kinclient.pay.PaymentActivity);
            // Requiring actualPrice right after the cost ties the expected value to the actualCost
            // key.
            assertTrue(Backend.table("mallOrders").contains(buy[2] + ",\"actualPrice\""));
        }
    }

    /** 预约服务: 详情"立即预约", 确认页选24小时后营业时段内的时间, 商家券已自动用上, 再选可用的平台券, 勾选协议, 提交生成待支付预约单并进入付款 */
    @Test
    public void bookAReservationService() throws Exception {
        Activity confirm = reservationConfirm(openMall());
        // The confirm screen must show the business hours the time picker works within.
        assertTrue(Run.texts(confirm).contains("上午：08:00~12:00，下午：13:00~18:00"));
        // Day index 2, morning slot, hour index 9 gives a time ending in 10:00, which the next
        // lines check.
        pickTime(confirm, 2, 0, 9);
        String time = text(row(confirm, "预约时间"), R.id.tv_time);
        assertTrue(time, time.endsWith(" 10:00"));
        pause();
        tap(lines(confirm), "选择优惠券");
        Run.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView coupons = popup.getContentView().findViewById(R.id.id_recycler);
        // The popup's list is measured and laid out by hand at 1080 by 4000 so its rows exist
        // before one is tapped.
        coupons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        coupons.layout(0, 0, 1080, 4000);
        tap(coupons, "平台通用券");
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        Run.settle();
        // Laying the list out again binds rows carrying the updated discounts before the text is
        // read.
        lines(confirm);
        String texts = Run.texts(confirm);
        // The merchant discount, the platform discount and the payable total must all show.
        assertTrue(texts, texts.contains("-¥20.0") && texts.contains("-¥5.00") && texts.contains("¥95.00"));
        agree(confirm);
        pause();
        confirm.findViewById(R.id.btn_submit).performClick();
        Run.settle();
        assertTrue(Run.next() instanceof com.qualelin.client.kinclient.pay.PaymentActivity);
        String orders = Backend.table("mallReservationOrders");
        // The stored reservation must carry exactly the time shown on screen and the payable
        // total.
        assertTrue(orders, orders.contains("\"reservationTime\":\"" + time + "\"") && orders.contains("\"actualCost\":\"95.00\""));
    }

    /** 首页第一个热门服务(日常保洁)的预约确认页 */
    public static Activity reservationConfirm(Activity main) throws Exception {
        // Opens the service from the home screen by its label, then goes through the detail's buy
        // button and the spec dialog's button to reach the confirm screen.
        tap(main.getWindow().getDecorView(), "日常保洁 2小时");
        Activity detail = Run.next();
        detail.findViewById(R.id.tv_to_pay).performClick();
        Run.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_pay).performClick();
        Run.settle();
        return Run.next();
    }

    /** 点"预约时间", 在滚轮上选 days 天后、上午(0)/下午(1)、hour 点(第 hour 项即 hour+1 时), 确定 */
    public static void pickTime(Activity confirm, int days, int noon, int hour) throws Exception {
        pause();
        tap(confirm.getWindow().getDecorView(), "预约时间");
        Run.settle();
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((com.velbelia.tools.views.datetimepicker.wheelview.WheelView) wheel.findViewById(R.id.week)).setCurrentItem(days);
        ((com.velbelia.tools.views.datetimepicker.wheelview.WheelView) wheel.findViewById(R.id.time)).setCurrentItem(noon);
        ((com.velbelia.tools.views.datetimepicker.wheelview.WheelView) wheel.findViewById(R.id.hour)).setCurrentItem(hour);
        ((com.velbelia.tools.views.datetimepicker.wheelview.WheelView) wheel.findViewById(R.id.min)).setCurrentItem(0);
        wheel.findViewById(R.id.btn_confirm).performClick();
        Run.settle();
    }

    /** 勾选购买协议(在列表末行) */
    public static void agree(Activity confirm) {
        // The agreement checkbox lives in the last row, so lines lays the list out first to bind
        // that row.
        lines(confirm).findViewById(R.id.cb_agreement).performClick();
    }

    /** 确认页的各行(全部排出来) */
    public static RecyclerView lines(Activity confirm) {
        RecyclerView list = confirm.findViewById(R.id.recycler_view);
        // RecyclerView binds only rows that fit, so exact specs of 1080 by 8000 give every row
        // room.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** 商城首页点推荐商品, 打开它的详情 */
    public static Activity detail(String name) throws Exception {
        Activity main = openMall();
        // The product is found by its name as shown on the home screen.
        tap(main.getWindow().getDecorView(), name);
        return Run.next();
    }

    /** 详情页的各段(全部排出来) */
    public static RecyclerView sections(Activity detail) {
        RecyclerView sections = detail.findViewById(R.id.rv_detail);
        sections.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        sections.layout(0, 0, 1080, 8000);
        return sections;
    }

    /** 显示着 text 的列表行 */
    public static View row(Activity screen, String text) {
        View v = find(screen.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    public static String text(Object where, int id) {
        // The search root may be an Activity, a Dialog or a View. Anything else fails the View
        // cast.
        View v = where instanceof Activity ? ((Activity) where).findViewById(id) : where instanceof Dialog ? ((Dialog) where).findViewById(id) : ((View) where).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** 分页标签页 tab 的列表 */
    public static RecyclerView grid(Activity list, int tab) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so the
        // tab index selects that page's fragment.
        Fragment f = ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
        // requireView throws if the fragment has no view yet, so the tab's page must already have
        // been created.
        return f.requireView().findViewById(R.id.listview_pull_to_refresh);
    }
}
