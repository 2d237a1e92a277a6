/*
 * Plain JVM checks of PayCostUtils masking, date and amount conversion, and of how an invoice
 * order totals its charges.
 */
package com.qualelin.module.paycost;

import static org.junit.Assert.assertEquals;

import com.qualelin.module.paycost.model.DoInvoicingParams;
import com.qualelin.module.paycost.utils.PayCostUtils;

import org.junit.Test;

import java.util.Arrays;

public class PayCostRulesTest {

    /** 缴费户号只露前三后三位，户名隐去首字；服务端的 yyyy-MM-dd HH:mm:ss 时间原样显示，英文时间换成该格式 */
    @Test
    public void accountMaskingAndDates() {
        // Ten digits keep the first three and last three with four asterisks between them; the
        // four-digit "0101" comes back unmasked.
        assertEquals("010****567", PayCostUtils.encryptBillKey("0101234567"));
        assertEquals("0101", PayCostUtils.encryptBillKey("0101"));
        assertEquals("*悦", PayCostUtils.encryptName("林悦"));
        assertEquals("2026-01-05 10:22:33", PayCostUtils.formatDatetime("2026-01-05 10:22:33"));
        assertEquals("2026-01-05 10:22:33", PayCostUtils.formatDatetime("Jan 5, 2026 10:22:33 AM"));
        // 12-hour times are converted, so 3 PM becomes 15.
        assertEquals("2026-01-05 15:22:33", PayCostUtils.formatDatetime("Jan 5, 2026 3:22:33 PM"));
    }

    /** 提交给缴费的金额是整数的分 */
    @Test
    public void yuanBecomesWholeFen() {
        // In double arithmetic 0.29 × 100 is 28.999999999999996, yet the result must come out as
        // 29, not 28.
        assertEquals("29", PayCostUtils.yuan2fen("0.29"));
    }

    /** 发票明细里每个订单的金额是它各项收费之和（没有明细为 0） */
    @Test
    public void orderTotalIsTheSumOfItsCharges() {
        DoInvoicingParams.OrderGoodsDetailsBean order = new DoInvoicingParams.OrderGoodsDetailsBean();
        // An order with no goods details totals 0; charges of 1280.5 and 300 total 1580.5.
        assertEquals(0d, order.getTotalCost(), 0.001);
        DoInvoicingParams.GoodsDetailsBean a = new DoInvoicingParams.GoodsDetailsBean(), b = new DoInvoicingParams.GoodsDetailsBean();
        a.setChargeAmount(1280.5);
        b.setChargeAmount(300);
        order.setGoodsDetails(Arrays.asList(a, b));
        assertEquals(1580.5, order.getTotalCost(), 0.001);
    }
}
