/*
 * Robolectric tests of shop purchase rules, driven through the real dialogs and screens: quantity
 * bounds in the spec dialog, group-buy state, the reservation time window, and the delivery-area
 * check when an order is submitted. The helpers spec and specDialog build spec entities and show
 * the product or reservation spec dialog on a bare FragmentActivity. The other flows reuse static
 * helpers from ShopJobTest and ShopHomeJobTest to reach the mall, detail and confirm screens.
 * ShadowToast keeps the latest toast across steps, so the first test resets it before it checks
 * that no toast appeared.
 */
package com.qualelin.client.kinclient.shop;

import static com.qualelin.client.kinclient.home.ShopHomeJobTest.openMall;
import static com.qualelin.client.kinclient.home.ShopHomeJobTest.pause;
import static com.qualelin.client.kinclient.home.ShopHomeJobTest.tap;
import static com.qualelin.client.kinclient.shop.ShopJobTest.pickTime;
import static com.qualelin.client.kinclient.shop.ShopJobTest.reservationConfirm;
import static com.qualelin.client.kinclient.shop.ShopJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.qualelin.Run;
import com.qualelin.backend.Backend;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.dialog.ProductDetailSpecProductDialog;
import com.qualelin.client.kinclient.dialog.ProductDetailSpecReservationDialog;
import com.qualelin.client.kinclient.shop.productdata.ProductSpecEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {

    /** 规格弹窗(商品与预约): 数量在起购量与限购量之间; 换规格时按新规格的起购量与限购量(不按上一个规格的限购截断) */
    @Test
    public void specQuantityStaysWithinTheChosenSpecsMinimumAndLimit() {
        // Type 1 shows the product dialog and type 2 the reservation dialog, and both must keep
        // the same quantity rules.
        for (int type : new int[]{1, 2}) {
            // The first spec has minimum 1 and limit 1; the second has minimum 2 and limit 5, so
            // the switch moves to a minimum above the old limit.
            Dialog d = specDialog(type, spec("小份", "1", 1, ""), spec("大份", "2", 5, ""));
            // The dialog opens at the first spec's minimum.
            assertEquals("1", text(d, R.id.et_num));
            // Adding from 1 under a limit of 1 is refused with the per-account limit toast, and
            // the quantity stays at 1.
            d.findViewById(R.id.tv_num_add).performClick();
            assertEquals("当前已经是单账号限制购买数量", ShadowToast.getTextOfLatestToast());
            assertEquals("1", text(d, R.id.et_num));
            // Resetting here lets the null check below see only toasts raised by the spec switch.
            ShadowToast.reset();
            ((ViewGroup) d.findViewById(type == 1 ? R.id.id_flow_layout : R.id.tag_flow_spec)).getChildAt(1).performClick();
            // The spec tag list has a different id in each dialog, and child 1 is the second spec.
            // The quantity becomes that spec's minimum of 2 instead of being clipped to the old
            // limit of 1, and no toast appears.
            assertEquals("2", text(d, R.id.et_num));
            assertNull(ShadowToast.getTextOfLatestToast());
            // Removing at the new minimum of 2 gives the minimum toast.
            d.findViewById(R.id.tv_num_remove).performClick();
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("当前已经是最小"));
            // Adding now works under the new limit of 5: 2 becomes 3.
            d.findViewById(R.id.tv_num_add).performClick();
            assertEquals("3", text(d, R.id.et_num));
            // Dismissing makes the next round's getLatestDialog return that round's dialog.
            d.dismiss();
        }
    }

    /** 拼团规格: 未开团的不能下单, 进行中的可以参团 */
    @Test
    public void aGroupBuyCanBeJoinedOnlyWhileItRuns() {
        // Type 3 shows the group-buy product dialog; the two specs differ only in group status,
        // and the first one is selected on open.
        Dialog d = specDialog(3, spec("未开", "1", 0, "1"), spec("进行中", "1", 0, "2"));
        assertEquals("未开团", text(d, R.id.tv_to_pay));
        assertFalse(d.findViewById(R.id.tv_to_pay).isEnabled());
        ((ViewGroup) d.findViewById(R.id.id_flow_layout)).getChildAt(1).performClick();
        // Selecting the second spec relabels the pay button to join and enables it.
        assertEquals("立即参团", text(d, R.id.tv_to_pay));
        assertTrue(d.findViewById(R.id.tv_to_pay).isEnabled());
    }

    /** 预约时间: 须在24小时以后、上午或下午的服务时段内, 否则提示预约范围; 勾选协议前不能提交 */
    @Test
    public void reservationTimeMustBeADayAheadInsideServiceHours() throws Exception {
        // reservationConfirm leads from the mall to the reservation confirm screen; submit stays
        // disabled until the agreement box is ticked.
        Activity confirm = reservationConfirm(openMall());
        assertFalse(confirm.findViewById(R.id.btn_submit).isEnabled());
        // Each triple is passed to ShopJobTest.pickTime, and the trailing comment names the time
        // each one picks: one within 24 hours, one after afternoon hours and one before morning
        // hours.
        int[][] refused = {{0, 0, 10}, {2, 1, 6}, {2, 0, 11}}; // 今天11点, 后天19点, 后天0点
        for (int[] time : refused) {
            pickTime(confirm, time[0], time[1], time[2]);
            // The refusal dialog lists both service windows, 08:00–12:00 and 13:00–18:00.
            assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tv_confirm_info).contains("上午：08:00~12:00\n下午：13:00~18:00"));
            ShadowDialog.getLatestDialog().dismiss();
            // After dismissal the field falls back to its prompt, so a refused time is not kept.
            assertTrue(Run.texts(confirm).contains("请选择预约时间"));
        }
        // 12:00 is accepted, so the end of the morning window counts as inside it.
        pickTime(confirm, 2, 1, 11); // 后天12点: 上午时段的最后一刻
        assertFalse(Run.texts(confirm).contains("请选择预约时间"));
        // The accepted hour is written into the screen's text.
        assertTrue(Run.texts(confirm).contains(" 12:00"));
    }

    /** 下单前逐个商家校验配送: 收货地址换到商家不配送的省份时提示, 不生成订单 */
    @Test
    public void anAddressTheShopDoesNotDeliverToIsRefused() throws Exception {
        // ShopJobTest.detail opens the detail page of this product.
        Activity detail = ShopJobTest.detail("新疆阿克苏苹果 5斤装");
        // Buy now opens the spec dialog, and that dialog's own buy button leads to order confirm.
        detail.findViewById(R.id.tv_buy_now).performClick();
        Run.settle();
        pause();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy_now).performClick();
        Run.settle();
        Activity confirm = Run.next();
        pause();
        // Tapping the current consignee opens the address list.
        tap(confirm.getWindow().getDecorView(), "林悦");
        Activity addresses = Run.next();
        tap(addresses.getWindow().getDecorView(), "广东省广州市天河区珠江新城花城大道8号");
        // Robolectric does not deliver activity results by itself, so the address list's result is
        // handed to the confirm screen here.
        shadowOf(confirm).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        Run.settle();
        // The confirm screen now shows the newly chosen address.
        assertTrue(Run.texts(confirm).contains("广东省广州市天河区珠江新城花城大道8号"));
        pause();
        confirm.findViewById(R.id.btn_submit).performClick();
        Run.settle();
        // Submit checks each shop's delivery areas and refuses with this toast.
        assertEquals("商家暂不配送到所选地区，请更换收货地址", ShadowToast.getTextOfLatestToast());
        // The backend's mallOrders table gains no row with this order number.
        assertFalse(Backend.table("mallOrders").contains("NO1004"));
    }

    /**
     * Builds a spec whose id and name are both the given name; price, unit, stock 99 and type are
     * fixed, so cases differ only in minimum (a string), limit and group status.
     */
    private static ProductSpecEntity spec(String name, String lowest, int limit, String groupStatus) {
        ProductSpecEntity spec = new ProductSpecEntity();
        spec.setId(name);
        spec.setName(name);
        spec.setPrice("10.00");
        spec.setUnit("份");
        spec.setLowestNum(lowest);
        spec.setLimitNum(limit);
        spec.setStockNum(99);
        spec.setGroupStatus(groupStatus);
        spec.setSpecTypeVal("保洁");
        return spec;
    }

    /** 在列表页那样弹出规格弹窗(event 1): type 2 为预约服务的, 其余为商品(3 拼团)的 */
    private static Dialog specDialog(int type, ProductSpecEntity... specs) {
        // A bare FragmentActivity hosts the dialog fragment, so no shop screen has to be opened.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        (type == 2 ? ProductDetailSpecReservationDialog.getInstance(List.of(specs), 0, 1)
                : ProductDetailSpecProductDialog.getInstance(List.of(specs), 0, type, 1, "P")).show(host.getSupportFragmentManager());
        // Running the main looper applies the posted fragment transaction, so the dialog is
        // showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }
}
