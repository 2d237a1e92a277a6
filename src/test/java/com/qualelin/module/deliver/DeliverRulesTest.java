/*
 * Checks the delivery payment page's rules through the UI: who may see the e-invoice, and how
 * switching to another room changes the bills and sends an unpaid area difference on to WeChat.
 * Each test starts the backend double in setUp, logs in, and reuses page helpers imported from
 * DeliverJobTest. choose drives the room popup that the home tab and the payment page share.
 */
package com.qualelin.module.deliver;

import static com.qualelin.module.deliver.DeliverJobTest.invoiceDialog;
import static com.qualelin.module.deliver.DeliverJobTest.open;
import static com.qualelin.module.deliver.DeliverJobTest.text;
import static com.qualelin.module.deliver.DeliverJobTest.weChatLaunched;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;
import com.qualelin.common.utils.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeliverRulesTest {

    @Before
    public void setUp() throws Exception {
        Run.backend();
    }

    /** 查看电子发票: 差款未结清是"开具中"(-1); 不是产权人不能看(没签放弃纸质发票声明的在 DeliverJobTest) */
    @Test
    public void theInvoiceNeedsASettledDifferenceTheSignatureAndTheOwner() throws Exception {
        Activity pay = open(Run.login(Run.launch(), "13900000002"));
        assertEquals("发票开具当中，请稍后再试", invoiceDialog(pay));

        // 林悦在滨江汇是家人: 首页换到这套房再进交付缴费
        SharedPreUtils.clear(); // 换一部手机
        Activity main = Run.login(Run.launch(), "13800000000");
        // Index 1 in the home room popup is the second property; the payment page opened after it
        // shows room 1502.
        choose(main, R.id.tvProject, 1);
        pay = open(main);
        assertEquals("3号楼2单元1502", text(pay, R.id.tvRoom));
        assertEquals("尊敬的用户，您好，需要是产权人才能查看电子发票哦~", invoiceDialog(pay));
    }

    /** 缴费页换到另一套房: 显示它的账单, 合计两位小数, 可只缴预交款; 面积待补缴时看发票先去补差, 交给微信小程序 */
    @Test
    public void anotherRoomShowsItsBillsAndItsAreaDifferenceGoesToWeChat() throws Exception {
        Activity main = Run.login(Run.launch(), "13800000000");
        choose(main, R.id.tvProject, 1);
        Activity pay = open(main);
        // Switching inside the payment page to popup index 0 reloads the page for room 101. The
        // two totals are shown with a space after the yuan sign, while the balance field has none.
        choose(pay, R.id.tvRoom, 0);
        assertEquals("1号楼1单元101", text(pay, R.id.tvRoom));
        assertEquals("¥6240.00", text(pay, R.id.tvRmbye));
        assertEquals("¥ 3161.00", text(pay, R.id.tvTotalAmount1));
        assertEquals("¥ 3841.50", text(pay, R.id.tvTotalAmount2));
        // The prepayment checkbox is a toggle: one click drops the second total to 0.00, and a
        // second click restores 3841.50.
        pay.findViewById(R.id.checkboxPrepayment).performClick();
        assertEquals("¥ 0.00", text(pay, R.id.tvTotalAmount2));
        pay.findViewById(R.id.checkboxPrepayment).performClick();
        assertEquals("¥ 3841.50", text(pay, R.id.tvTotalAmount2));

        assertEquals("去支付", text(pay, R.id.btnAmount));
        assertEquals("尊敬的业主，您好！需要完成面积补差后才能查看全额电子发票哦~", invoiceDialog(pay));
        // Nothing has been handed to WeChat before the dialog's positive button is pressed; the
        // launch shows only after the click and a settle.
        assertFalse(weChatLaunched());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        Run.settle();
        assertTrue(weChatLaunched());
    }

    /** 点房号, 在弹出的房产列表里选第 n 套 */
    private static void choose(Activity activity, int view, int n) throws Exception {
        activity.findViewById(view).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rooms = pop.getContentView().findViewById(R.id.lvItems);
        // A detached RecyclerView has no children until it is measured and laid out. The 1080 by
        // 1920 bounds decide how many rows exist, so n must be a row that fits.
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1080, 1920);
        rooms.getChildAt(n).performClick();
        Run.settle();
    }
}
