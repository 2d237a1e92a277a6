/*
 * Pays two orders through the payment screen with Alipay. First comes a cart order while PayTask
 * reports 6001: the payment screen must finish with key_pay_complete false and send the user on to
 * the order detail. Then comes a reservation while PayTask reports 9000: once the backend records
 * the arrival for the payment id, the result leads to the pay result screen. Results are handed
 * back with receiveResult, because Robolectric does not route them. Helpers for opening the mall
 * and booking come from the home and shop tests.
 */
package com.qualelin.client.kinclient.pay;

import static com.qualelin.client.kinclient.home.ShopHomeJobTest.openMall;
import static com.qualelin.client.kinclient.home.ShopHomeJobTest.pause;
import static com.qualelin.client.kinclient.shop.ShopJobTest.agree;
import static com.qualelin.client.kinclient.shop.ShopJobTest.pickTime;
import static com.qualelin.client.kinclient.shop.ShopJobTest.reservationConfirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.qualelin.Run;
import com.qualelin.backend.Backend;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.order.OrderDetailActivity;
import com.qualelin.client.kinclient.shop.PayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class PayJobTest {

    /** 支付宝付款: 替身答未付(6001)时订单仍待支付, 回到订单详情; 测试让它答已付并由服务端收到到账通知后, 结果页显示付款信息 */
    @Test
    public void payAnOrderWithAlipay() throws Exception {
        Activity main = openMall();
        main.findViewById(R.id.layout_cart).performClick();
        Activity cart = Run.next();
        pause();
        cart.findViewById(R.id.cb_all).performClick();
        Run.settle();
        pause();
        cart.findViewById(R.id.tv_settle).performClick();
        Activity confirm = Run.next();
        confirm.findViewById(R.id.btn_submit).performClick();
        Run.settle();
        Activity payment = pay(Run.next());
        // Using true as the default makes the check fail when the extra is missing, so false must
        // be set explicitly.
        assertFalse(shadowOf(payment).getResultIntent().getBooleanExtra("key_pay_complete", true));
        assertTrue(Backend.table("mallPayments").contains("PAY1004"));
        assertTrue(Backend.table("mallOrders").contains("\"actualId\":\"PAY1004\",\"orderCode\":\"NO1004\",\"orderStatus\":5"));
        // With the unpaid result, the confirm screen's next started activity must be the order
        // detail.
        shadowOf(confirm).receiveResult(payment.getIntent(), shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        assertEquals(OrderDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        Activity booking = reservationConfirm(main);
        // Two days ahead, afternoon slot, hour wheel index 1.
        pickTime(booking, 2, 1, 1);
        agree(booking);
        booking.findViewById(R.id.btn_submit).performClick();
        Run.settle();
        // 9000 is set only around this payment. The finally block restores 6001 even if an
        // assertion inside fails.
        PayTask.sResultStatus = "9000";
        try {
            payment = pay(Run.next());
        } finally {
            PayTask.sResultStatus = "6001";
        }
        // Backend.mallPaid must return true for the payment id the payment screen was started
        // with.
        assertTrue(Backend.mallPaid(payment.getIntent().getStringExtra("key_pay_id"))); // 支付宝服务端的到账通知
        // Using false as the default means only an explicit true passes.
        assertTrue(shadowOf(payment).getResultIntent().getBooleanExtra("key_pay_complete", false));
        shadowOf(booking).receiveResult(payment.getIntent(), shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        Activity result = Run.next();
        assertTrue(result instanceof PayResultActivity);
        String texts = Run.texts(result);
        assertTrue(texts, texts.contains("支付成功") && texts.contains("100.00元") && texts.contains("138****0000"));
    }

    /** 在付款页选支付宝, 确认支付, 等支付宝答复 */
    private static Activity pay(Activity payment) throws Exception {
        assertTrue(payment instanceof PaymentActivity);
        payment.findViewById(R.id.id_alipay).performClick();
        pause();
        payment.findViewById(R.id.btn_pay).performClick();
        Run.settle();
        assertTrue(payment.isFinishing());
        return payment;
    }
}
