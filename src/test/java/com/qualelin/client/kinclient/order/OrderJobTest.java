package com.qualelin.client.kinclient.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.qualelin.Run;
import com.qualelin.backend.Backend;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.Mall;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {

    @After
    public void tearDown() {
        // Restores the not-paid status so a test that switched to 9000 does not affect the next
        // one.
        PayTask.sResultStatus = "6001";
    }

    /** 我的订单: 详情带流转记录; 确认收货; 待支付的付款未成功仍待支付, 取消; 付款成功后申请退款 */
    @Test
    public void myProductOrders() throws Exception {
        Activity main = Mall.home();
        // 服务端另有一单待支付的订单
        com.google.gson.JsonObject unpaid = Mall.store().getAsJsonArray("mallOrders").get(1).getAsJsonObject().deepCopy();
        unpaid.addProperty("id", "1004");
        unpaid.addProperty("title", "山东烟台大樱桃");
        Mall.store().getAsJsonArray("mallOrders").add(unpaid);
        Activity orders = Mall.link(Mall.web(main), "cmkj://order.OrderListActivity?x=null");
        Activity detail = Mall.open(Mall.list(orders), "新疆阿克苏苹果");
        Mall.list(detail);
        String texts = Run.texts(detail);
        assertTrue(texts, texts.contains("商家发货"));
        detail.findViewById(R.id.btn_1).performClick();
        Run.settle();
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // After receipt is confirmed, the first button turns into the evaluate action.
        assertEquals("评价", ((TextView) detail.findViewById(R.id.btn_1)).getText().toString());

        // 待支付的一单: 取消
        cancel(Mall.open(Mall.list(orders), "山东烟台大樱桃"), "取消", "买家取消了订单");

        // 待支付: 付款(支付宝替身未付款)后仍待支付; 付款成功后待发货, 申请退款
        detail = Mall.open(Mall.list(orders), "竹浆抽纸");
        // While the status is 6001 the payment does not complete, so the first button still offers
        // payment afterwards.
        pay(detail);
        assertEquals("支付", ((TextView) detail.findViewById(R.id.btn_1)).getText().toString());
        // From here on, the next payment reports 9000.
        PayTask.sResultStatus = "9000";
        pay(detail);
        assertTrue(Run.texts(detail).contains("已通过支付宝支付"));
        cancel(detail, "取消订单", "申请退款");
        assertFalse(detail.findViewById(R.id.id_operate).isShown()); // 退款中不能再操作
    }

    /** 我的预约: 详情带流转记录; 电话经隐私号绑定后拨打; 已付款的取消为退款, 待支付的直接取消 */
    @Test
    public void myReservationOrders() throws Exception {
        Activity orders = Mall.link(Mall.web(Mall.home()), "cmkj://order.ReservationOrderListActivity?x=null");
        Activity detail = Mall.open(Mall.list(orders), "待受理");
        // The phone icon sits inside the detail list, so it is looked up within Mall.list(detail).
        Mall.list(detail).findViewById(R.id.iv_phone).performClick();
        Run.settle();
        assertEquals("请使用13800000000号拨打", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_info)).getText().toString());
        Mall.tap("拨打");
        String dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString();
        // The dialled URI must be tel: plus 171 and eight digits. substring(4) drops the
        // four-character tel: prefix, and the remaining number must appear in the stored
        // reservation orders.
        assertTrue(dial, dial.matches("tel:171\\d{8}") && Backend.table("mallReservationOrders").contains(dial.substring(4)));
        assertTrue(Run.texts(detail).contains("预约已提交"));
        cancel(detail, "取消订单", "申请退款");
        // A reservation that is still unpaid is cancelled outright, so its timeline gains a
        // user-cancel step rather than a refund.
        cancel(Mall.open(Mall.list(orders), "待支付"), "取消", "用户取消了预约");
    }

    /** 在详情页点写着 label 的取消按钮, 确定; 详情刷新后流转记录多了 step */
    private static void cancel(Activity detail, String label, String step) throws Exception {
        TextView button = detail.findViewById(R.id.btn_2);
        assertEquals(label, button.getText().toString());
        button.performClick();
        Mall.tap("确定");
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        Mall.list(detail);
        assertTrue(Run.texts(detail).contains(step));
    }

    /** 点"支付", 在付款页选支付宝付款, 把付款页的结果交回详情页 */
    private static void pay(Activity detail) throws Exception {
        detail.findViewById(R.id.btn_1).performClick();
        Activity payment = Run.next();
        payment.findViewById(R.id.id_alipay).performClick();
        Run.settle();
        payment.findViewById(R.id.btn_pay).performClick();
        Run.settle();
        // The backend is told the payment arrived only when the status is 9000, using the payment
        // id this order's payment carries.
        if ("9000".equals(PayTask.sResultStatus)) Backend.mallPaid("PAY1002");
        assertTrue(payment.isFinishing());
        // The result is handed back by hand: the request intent the detail started, plus the code
        // and data the payment screen set before finishing.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        Run.settle();
        Mall.list(detail);
    }
}
