/*
 * Checks two parsing rules. PayResult splits an Alipay result string made of key={value} pairs
 * separated by semicolons. PaymentUtil decides whether an activity result came from the payment
 * screen and whether it reports completion.
 */
package com.qualelin.client.kinclient.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.qualelin.client.kinclient.pay.alipay.PayResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MallPayRulesTest {

    /** 支付宝结果串: 9000 成功, 其余(如 6001 取消)不是; 付款页的结果只在 RESULT_OK 且 key_pay_complete 时算付款成功 */
    @Test
    public void alipayResultAndPaymentResult() {
        PayResult paid = new PayResult("resultStatus={9000};memo={};result={{\"code\":\"10000\"}}");
        assertEquals("9000", paid.getResultStatus());
        // Only the outer braces are stripped, so the inner JSON keeps its own braces.
        assertEquals("{\"code\":\"10000\"}", paid.getResult());
        PayResult cancelled = new PayResult("resultStatus={6001};memo={用户中途取消};result={}");
        assertEquals("6001", cancelled.getResultStatus());
        assertEquals("用户中途取消", cancelled.getMemo());

        // -1 is Activity.RESULT_OK. 0 is RESULT_CANCELED and is rejected even with the right
        // request code.
        assertTrue(PaymentUtil.isPayResult(PaymentUtil.REQUEST_PAYMENT, -1, null));
        assertFalse(PaymentUtil.isPayResult(PaymentUtil.REQUEST_PAYMENT, 0, null));
        // A result intent without the completion extra counts as not paid.
        assertFalse(PaymentUtil.isPaySuccess(new Intent()));
        assertTrue(PaymentUtil.isPaySuccess(new Intent().putExtra(PaymentUtil.KEY_PAY_COMPLETE, true)));
    }
}
