/*
 * Robolectric end-to-end tests of the delivery payment screen, opened from the home "more" list.
 * They cover bill amounts, the refund request, handing payment to the WeChat SDK, and electronic
 * invoices, including the path where the owner must first sign a waiver on the agreement page. The
 * two logins select owners in different states in the fake backend. The static helpers open the
 * screen, read the invoice prompt, read custom toast text, detect the WeChat request in the log,
 * and read a TextView.
 */
package com.qualelin.module.deliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;
import com.qualelin.module.deliver.view.DeliverInvoiceActivity;
import com.qualelin.module.deliver.view.DeliverPaymentMainActivity;
import com.qualelin.module.gethouse.Ui;
import com.qualelin.projectdelivery.ui.activity.PdAgreementActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeliverJobTest {

    /** 业主从首页"更多"进交付缴费: 面积补差与各项账单; 申请退款后可看电子发票, 点开PDF; 去缴费交给微信小程序 */
    @Test
    public void anOwnerSeesTheBillsAppliesForTheRefundThenOpensTheInvoice() throws Exception {
        Run.backend();
        Activity main = Run.login(Run.launch(), "13900000002");
        Activity pay = open(main);
        assertTrue(pay instanceof DeliverPaymentMainActivity);
        assertEquals("3号楼2单元1502", text(pay, R.id.tvRoom));
        // Amounts are compared as displayed, with the currency sign and spacing; tvTotalAmount2
        // puts a space after the sign.
        assertEquals("¥-28000.00", text(pay, R.id.tvRmbye));
        assertEquals("¥1650.00", text(pay, R.id.tvPayableAmount));
        assertEquals("¥ 3300.00", text(pay, R.id.tvTotalAmount2));
        // While a refund is due, the action button offers the refund request.
        assertEquals("申请退款", text(pay, R.id.btnAmount));

        pay.findViewById(R.id.btnAmount).performClick();
        Run.settle();
        // The toast uses a custom view, so toast() reads its text instead of ShadowToast's text.
        assertEquals("退款申请已提交", toast());

        // 去缴费: 取缴费小程序交给微信(微信SDK在本机回答没有微信)
        pay.findViewById(R.id.btnToPay).performClick();
        Run.settle();
        // weChatLaunched looks for the SDK's signature-check failure in the log, which shows the
        // request reached the SDK.
        assertTrue(weChatLaunched());

        // 再进来: 差款已申请退款, 可看电子发票, 点开是PDF
        pay.finish();
        // Reopening loads the refund state from the backend.
        pay = open(main);
        // Once the refund is requested, the button is gone.
        assertEquals(View.GONE, pay.findViewById(R.id.btnAmount).getVisibility());
        pay.findViewById(R.id.btnLookInvoice).performClick();
        Run.settle();
        Activity invoices = Run.next();
        assertTrue(invoices instanceof DeliverInvoiceActivity);
        RecyclerView list = invoices.findViewById(R.id.recyclerInvoice);
        // measure(0, 0) is an unspecified measure, and the layout at 1080x1920 creates the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
        assertTrue(Run.texts(invoices).contains("3号楼2单元1502\n电子发票1"));
        // Tapping the invoice starts an ACTION_VIEW intent for the PDF file.
        list.getChildAt(0).performClick();
        Intent view = shadowOf(invoices).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/files/invoice_H900233_1.pdf"));
    }

    /** 没签放弃纸质发票声明的业主: 查看电子发票先去签署, 协议页里签这份声明, 回来电子发票就能打开 */
    @Test
    public void anOwnerSignsThePaperInvoiceWaiverThenOpensTheInvoice() throws Exception {
        Run.backend();
        // This account has not signed the waiver, so the invoice button shows a prompt instead of
        // the list.
        Activity pay = open(Run.login(Run.launch(), "13700000006"));
        assertEquals("尊敬的业主，您好，需要签署放弃纸质发票声明才能查看电子发票哦~", invoiceDialog(pay));
        // The positive button opens the agreement page.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        Activity agreements = Run.next();
        assertTrue(agreements instanceof PdAgreementActivity);
        Ui.tap(agreements, "放弃纸质发票声明");
        Activity sign = Run.next();
        // The permission callback is called directly with request code 321 and a grant, so the
        // sign page goes on to load its web page.
        sign.onRequestPermissionsResult(321, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_GRANTED});
        Run.settle();
        // The shadow WebView records the last loaded URL without rendering it.
        String page = shadowOf((WebView) sign.findViewById(com.qualelin.projectdelivery.R.id.wv_web_activity)).getLastLoadedUrl();
        try (InputStream in = new URL(page).openStream()) { // 签署页是服务端的 H5 页
            // The page is fetched from the fake server; the test checks its path and that the body
            // names the page, with the URL as the assertion message.
            assertTrue(page, page.endsWith("/h5/agreement/sign904.html") && new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("h5/agreement/sign904.html"));
        }
        // Finishing both pages returns to the same pay screen, so the invoice button must check
        // the signature again when it is tapped.
        sign.finish();
        agreements.finish();

        pay.findViewById(R.id.btnLookInvoice).performClick();
        Run.settle();
        Activity invoices = Run.next();
        assertTrue(invoices instanceof DeliverInvoiceActivity);
        assertTrue(Run.texts(invoices).contains("3号楼2单元1602\n电子发票1"));
    }

    /** 首页"更多"里的"交付缴费" */
    static Activity open(Activity main) throws Exception {
        ViewGroup icons = main.findViewById(R.id.layoutFunctions1);
        // The last icon in the first function row opens the full function list.
        icons.getChildAt(icons.getChildCount() - 1).performClick();
        Activity all = Run.next();
        // The entry is found by its text in the function list.
        Run.child(Run.layout(all.findViewById(R.id.lvFunctions)), "交付缴费").performClick();
        return Run.next();
    }

    /** 点"查看全额电子发票", 返回弹出的提示 */
    static String invoiceDialog(Activity pay) throws Exception {
        pay.findViewById(R.id.btnLookInvoice).performClick();
        Run.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The prompt text is read from the dialog's tvContent.
        return ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString();
    }

    /** 最近一条自定义提示的文字 */
    static String toast() {
        // Toasts here use a custom layout, so the text comes from its tvContent view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvContent)).getText().toString();
    }

    /** 微信SDK收到了拉起小程序的请求 */
    static boolean weChatLaunched() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // String.valueOf turns a null message into "null" instead of throwing.
            if (String.valueOf(item.msg).startsWith("sendReq failed for wechat app signature check failed")) {
                return true;
            }
        }
        return false;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
