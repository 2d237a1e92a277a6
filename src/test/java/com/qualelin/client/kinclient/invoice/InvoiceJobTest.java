/*
 * Issues invoices from bill links opened through the web screen. The first is an individual
 * invoice for two bill ids. The second is a company invoice, and the title list is managed on the
 * way to it. New-title validation is checked field by field: each refusal toast is followed by
 * filling that field, and the title is then saved as the default. Backend.table returns a table as
 * a JSON string, so outcomes are asserted with regex or substring matches on that text.
 */
package com.qualelin.client.kinclient.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.qualelin.Run;
import com.qualelin.backend.Backend;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.Mall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InvoiceJobTest {

    /** 账单页链接开发票: 物业账单开个人发票; 账单选单位抬头, 其中新增(缺名称、税号被拒)、修改、删除抬头, 新的设为默认 */
    @Test
    public void invoices() throws Exception {
        Activity web = Mall.web(Mall.home());
        // The x query carries JSON extras: a comma-separated bill id list and is_new_bill. The
        // first stored application is expected with kind property.
        Activity choose = Mall.link(web, "cmkj://invoice.ChooseInvoiceActivity?x={\"key_bill_id\":\"B1001,B1002\",\"is_new_bill\":true}");
        ((EditText) choose.findViewById(R.id.et_name)).setText("林悦");
        Mall.click(choose.findViewById(R.id.btn_submit));
        assertEquals("开发票成功", ShadowToast.getTextOfLatestToast());
        String applies = Backend.table("mallInvoiceApplies");
        // The regex also fixes key order in the stored record: name, then ids, then invoice type
        // 1, then kind.
        assertTrue(applies, applies.matches(".*\"invoiceName\":\"林悦\".*\"ids\":\"B1001,B1002\",\"invoiceType\":\"1\".*\"kind\":\"property\".*"));

        choose = Mall.link(web, "cmkj://invoice.ChooseInvoiceActivity?x={\"key_bill_id\":\"B2001\"}");
        Mall.click(choose.findViewById(R.id.tv_company));
        assertEquals("北京悦澜科技有限公司", ((TextView) choose.findViewById(R.id.tv_invoice)).getText().toString());
        Mall.click(choose.findViewById(R.id.v_company));
        Activity titles = Run.next();
        Mall.click(titles.findViewById(R.id.tv_action_bar_menu));
        Activity edit = Run.next();
        Mall.click(edit.findViewById(R.id.tv_company));
        String[] refused = {"请输入单位名称", "请输入纳税人识别号"};
        int[] fields = {R.id.et_company, R.id.et_duty};
        String[] values = {"悦澜物业服务有限公司", "91110105MA02XYZW3Q"};
        // The loop follows the form's check order. Submitting with both fields empty must refuse
        // the name first; once the name is filled, the tax number is refused. After the second
        // pass both fields hold values.
        for (int i = 0; i < 2; i++) {
            Mall.click(edit.findViewById(R.id.btnSubmit));
            assertEquals(refused[i], ShadowToast.getTextOfLatestToast());
            ((EditText) edit.findViewById(fields[i])).setText(values[i]);
        }
        Mall.click(edit.findViewById(R.id.cb_default));
        Mall.click(edit.findViewById(R.id.btnSubmit));
        assertEquals("新建发票抬头成功", ShadowToast.getTextOfLatestToast());
        Mall.back(edit, titles);
        String texts = Run.texts(titles);
        // Splitting on the default marker and getting two parts means the marker appears once, so
        // only one title shows as default.
        assertTrue(texts, texts.contains("悦澜物业服务有限公司\n默认\n单位  91110105MA02XYZW3Q") && texts.split("默认").length == 2);

        Mall.click(Run.child(Mall.list(titles), "林悦").findViewById(R.id.iv_edit));
        edit = Run.next();
        ((EditText) edit.findViewById(R.id.et_name)).setText("林悦悦");
        Mall.click(edit.findViewById(R.id.btnSubmit));
        assertEquals("保存发票抬头成功", ShadowToast.getTextOfLatestToast());
        Mall.back(edit, titles);
        Mall.click(Run.child(Mall.list(titles), "北京悦澜科技").findViewById(R.id.iv_edit));
        edit = Run.next();
        Mall.click(edit.findViewById(R.id.tvActionMenu));
        // Deletion goes through a confirm dialog, and Mall.tap presses its confirm button by
        // label.
        Mall.tap("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        Mall.back(edit, titles);
        texts = Run.texts(titles);
        assertTrue(texts, texts.contains("林悦悦") && !texts.contains("北京悦澜科技"));
        // Tapping a title row selects it. Mall.back then returns to the choose screen, whose
        // invoice field must show that title.
        Mall.click(Run.child(Mall.list(titles), "悦澜物业"));
        Mall.back(titles, choose);
        assertEquals("悦澜物业服务有限公司", ((TextView) choose.findViewById(R.id.tv_invoice)).getText().toString());
        Mall.click(choose.findViewById(R.id.btn_submit));
        assertEquals("开发票成功", ShadowToast.getTextOfLatestToast());
        applies = Backend.table("mallInvoiceApplies");
        // This bill link carried no is_new_bill flag, and the new record must hold the new title's
        // tax number, the single bill id and kind bill.
        assertTrue(applies, applies.matches(".*\"dutyNum\":\"91110105MA02XYZW3Q\".*\"ids\":\"B2001\".*\"kind\":\"bill\".*"));
    }
}
