/*
 * Covers the payment module's screen flows end to end on Robolectric against the local backend.
 * These are property fees paid through UnionPay, bills with an electronic invoice, and water and
 * electricity bills paid through the CEB web page. Each test logs in during setUp and starts from
 * the home screen. Pages are followed with next, which drops implicit intents, and click settles
 * pending work after each tap. The UnionPay outcome comes from the static
 * UPPayAssistEx.sPayResult, which a test sets before paying and tearDown resets.
 */
package com.qualelin.module.paycost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;
import com.qualelin.backend.Backend;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.paycost.model.RespCebPay;
import com.qualelin.module.paycost.model.request.PayResult;
import com.qualelin.module.paycost.view.ApplyInvoiceActivity;
import com.qualelin.module.paycost.view.CebConfirmElectricBillActivity;
import com.qualelin.module.paycost.view.CebSuccessActivity;
import com.qualelin.module.paycost.view.CebWebViewActivity;
import com.qualelin.module.paycost.view.DetailActivity;
import com.qualelin.module.paycost.view.InvoicesActivity;
import com.qualelin.module.paycost.view.MainActivity;
import com.qualelin.module.paycost.view.MyBillsActivity;
import com.qualelin.module.paycost.view.PaySuccessActivity;
import com.unionpay.UPPayAssistEx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PayCostJobTest {

    /**
     * Home activity after login, set fresh by setUp before each test.
     */
    private Activity mMain;

    @Before
    public void setUp() throws Exception {
        Run.backend();
        mMain = Run.login(Run.launch(), "13800000000");
    }

    @After
    public void tearDown() {
        // payPropertyFees expects its first payment to be cancelled, so the shared static is reset
        // to "cancel" after every test.
        UPPayAssistEx.sPayResult = "cancel";
    }

    /** 首页"物业缴费"图标 -> 缴费页 */
    private Activity openPayCost() throws Exception {
        ViewGroup icons = mMain.findViewById(com.qualelin.module.home.R.id.layoutFunctions0);
        // Every home icon whose text tree contains "物业缴费" is clicked.
        for (int i = 0; i < icons.getChildCount(); i++) {
            if (texts(icons.getChildAt(i)).contains("物业缴费")) {
                icons.getChildAt(i).performClick();
            }
        }
        return next();
    }

    /** 物业缴费: 全选合计, 收银台, 银联取消/失败/成功; 到账后账单不再待缴 */
    @Test
    public void payPropertyFees() throws Exception {
        Activity main = openPayCost();
        assertTrue(main instanceof MainActivity);
        assertTrue(Run.texts(main).contains("2024-06物业费"));
        click(main, R.id.tvCheckAll);
        assertTrue(Run.texts(main).contains("¥1580.50"));
        click(main, R.id.tvToPayCost);
        Activity pay = next();
        assertTrue(Run.texts(pay).contains("车位管理费"));

        // With "cancel" set, paying shows the cancel toast and opens no page. The same button is
        // then tried with "fail" and with "success".
        click(pay, R.id.tvPay);
        assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Run.next());
        UPPayAssistEx.sPayResult = "fail";
        click(pay, R.id.tvPay);
        assertTrue(Run.texts(next()).contains("缴费失败"));
        UPPayAssistEx.sPayResult = "success";
        click(pay, R.id.tvPay);
        Activity ok = next();
        assertTrue(ok instanceof PaySuccessActivity);
        assertTrue(Run.texts(ok).contains("¥1580.50"));

        // The order id is held in the pay page's private payResult field, read by reflection so
        // the backend can be asked whether it was paid.
        String orderId = ReflectionHelpers.<PayResult>getField(pay, "payResult").getOrderId();
        assertTrue(Backend.paid(orderId));
        // Reopening the page shows the paid June bill is no longer waiting.
        assertFalse(Run.texts(openPayCost()).contains("2024-06物业费"));
    }

    /** 首页缴费卡片 -> 我的账单, 账单详情, 选抬头开电子发票, 开票明细 */
    @Test
    public void myBillsAndAnEInvoice() throws Exception {
        mMain.findViewById(com.qualelin.module.home.R.id.layoutPayCost).performClick();
        Activity bills = next();
        assertTrue(bills instanceof MyBillsActivity);
        assertTrue(Run.texts(bills).contains("¥2561.00"));
        // The window is laid out first so the nested bill lists have child rows to click.
        RecyclerView lv = laid(bills, R.id.lvDatas);
        RecyclerView inner = lv.getChildAt(0).findViewById(R.id.lvBills);
        inner.getChildAt(0).performClick();
        Activity detail = next();
        assertTrue(detail instanceof DetailActivity);
        assertTrue(Run.texts(detail).contains("PO20260110001"));

        // Ticking the first bill selects it for the invoice request.
        inner.getChildAt(0).findViewById(R.id.ivCheck).performClick();
        click(bills, R.id.tvApplyForInvoice);
        Activity apply = next();
        assertTrue(apply instanceof ApplyInvoiceActivity);
        click(apply, R.id.tvSize);
        Activity invoices = next();
        assertTrue(invoices instanceof InvoicesActivity);
        assertTrue(Run.texts(invoices).contains("共1张发票"));

        click(apply, R.id.tvAddTitle);
        // The title chooser is a PopupWindow outside the activity's window, so its list is
        // measured and laid out separately.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView titles = pop.getContentView().findViewById(com.qualelin.module.base.R.id.lvItems);
        titles.measure(0, 0);
        titles.layout(0, 0, 1080, 1920);
        titles.getChildAt(0).performClick();
        Run.settle();
        assertTrue(Run.texts(apply).contains("悦澜科技有限公司"));
        // Submitting asks for confirmation in a DefaultDialog, and its positive button sends the
        // request.
        click(apply, R.id.tvSubmit);
        ((DefaultDialog) ShadowDialog.getLatestDialog()).getPositive().performClick();
        Run.settle();
        assertEquals("开票成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
    }

    /** 生活缴费(水费): 选城市, 输户号(无此用户 8401), 查账单, 确认, 光大支付页, 支付后查单到成功页; 缴费记录 */
    @Test
    public void payAWaterBill() throws Exception {
        Activity main = openPayCost();
        Activity input = inBeijing(main, R.id.tvWaterRate);
        EditText account = ((ViewGroup) input.findViewById(R.id.layoutDynamic)).getChildAt(0).findViewById(R.id.etInputDesc);
        // This account number gets the no-user dialog, which is dismissed before the valid number
        // 0101234567 is entered.
        account.setText("0109999999");
        click(input, R.id.tvNextStep);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未欠费或无此用户"));
        ShadowDialog.getLatestDialog().dismiss();
        account.setText("0101234567");
        click(input, R.id.tvNextStep);
        Activity water = next();
        assertTrue(Run.texts(water).contains("¥86.5"));
        click(water, R.id.tvNextStep);
        Activity confirm = next();
        assertTrue(Run.texts(confirm).contains("确认缴费"));
        click(confirm, R.id.tvConfirm);
        // The web payment page is started without a result request, so it is read from the
        // application's started-activity queue.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CebWebViewActivity.class.getName(), web.getComponent().getClassName());
        RespCebPay cebPay = (RespCebPay) web.getSerializableExtra("cebpay");

        // 从支付页回来: 未支付, 关掉支付页; 到账后再回来, 查单打开成功页
        ActivityController<CebWebViewActivity> page = Robolectric.buildActivity(CebWebViewActivity.class, web).setup();
        assertEquals(cebPay.getUrl(), shadowOf(Run.find(page.get().getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl());
        // Returning to the page while the order is unpaid finishes it and opens nothing.
        back(page);
        assertTrue(page.get().isFinishing());
        assertEquals(null, next());
        assertTrue(Backend.paid(cebPay.getOrderId()));
        // A second page from the same intent is resumed after the order is paid, and this time the
        // order query opens CebSuccessActivity.
        back(Robolectric.buildActivity(CebWebViewActivity.class, web).setup());
        Activity success = next();
        assertTrue(success instanceof CebSuccessActivity);
        assertTrue(Run.texts(success).contains("北京自来水（居民水费）"));

        click(main, R.id.tvMore);
        Activity records = next();
        // The bill shown as ¥86.5 appears in the records as a success with two decimals, ¥86.50.
        assertTrue(Run.texts(records).contains("成功\n¥86.50"));
    }

    /** 电费: 户号查账单(上期结余、本期电费), 确认电费账单到光大支付页; 新单在缴费记录里处理中, 筛"成功"时不在 */
    @Test
    public void payAnElectricityBillAndFilterTheRecords() throws Exception {
        Activity main = openPayCost();
        Activity input = inBeijing(main, R.id.tvElectricBill);
        ((EditText) ((ViewGroup) input.findViewById(R.id.layoutDynamic)).getChildAt(0).findViewById(R.id.etInputDesc)).setText("8800123456");
        click(input, R.id.tvNextStep);
        Activity bill = next();
        // The amount owed is this period's charge less the previous balance: 156.0 − 12.5 = 143.5.
        assertTrue(Run.texts(bill).contains("北京市朝阳区悦澜府1号楼1单元101\n上期余额\n¥12.5\n本期电费\n¥156.0\n欠费金额\n¥143.5"));
        click(bill, R.id.tvNextStep);
        Activity confirm = next();
        assertTrue(confirm instanceof CebConfirmElectricBillActivity);
        click(confirm, R.id.tvConfirm);
        assertEquals(CebWebViewActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        click(main, R.id.tvMore);
        Activity records = next();
        // The order started above was never paid, so it is listed as processing.
        assertTrue(Run.texts(records).contains("国网北京电力（居民电费）\n处理中\n¥143.50"));
        // Checking radioType2 and confirming filters the list so that the processing ¥143.50 order
        // disappears.
        click(records, R.id.tvFilter);
        ((android.widget.RadioButton) records.findViewById(R.id.radioType2)).setChecked(true);
        click(records, R.id.tvConfirm);
        assertFalse(Run.texts(records).contains("¥143.50"));
    }

    /** 生活缴费入口 -> 选城市北京 -> 输入户号页 */
    private static Activity inBeijing(Activity main, int button) throws Exception {
        click(main, button);
        Activity company = next();
        // A DefaultDialog may be showing on the company page; if so, its negative button closes it
        // before the city is chosen.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ((DefaultDialog) ShadowDialog.getLatestDialog()).getNegative().performClick();
        }
        click(company, R.id.tvSelectCity);
        Activity city = next();
        // The indexable city layout's first child is the RecyclerView of cities, which has rows
        // only after the full layout pass.
        RecyclerView cities = (RecyclerView) ((ViewGroup) laid(city, R.id.layoutIndexable)).getChildAt(0);
        for (int i = 0; i < cities.getChildCount(); i++) {
            // texts ends each TextView's text with a newline, so a row showing just 北京市 yields
            // exactly "北京市\n".
            if (texts(cities.getChildAt(i)).equals("北京市\n")) {
                cities.getChildAt(i).performClick();
            }
        }
        Run.settle();
        // Picking a city finishes the city page, and the next page is the account-number input.
        assertTrue(city.isFinishing());
        return next();
    }

    private static void back(ActivityController<CebWebViewActivity> page) throws Exception {
        // Pausing and resuming mimics coming back from the payment web page. Idling the main
        // looper for 4 seconds runs work posted with delays up to that long before settling.
        page.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Run.settle();
    }

    private static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Run.settle();
    }

    /** 下一个打开的页面(跳过没有目标页面的 Intent, 如拨号) */
    private static Activity next() throws Exception {
        Intent intent;
        // Intents without a component, such as a dial intent, are taken off the queue so Run.next
        // sees the next real page.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null && intent.getComponent() == null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return Run.next();
    }

    /**
     * Measures the whole window at exactly 1080x1920 and lays it out so lists create their rows,
     * then returns the view by id.
     */
    private static <T extends View> T laid(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return activity.findViewById(id);
    }

    /**
     * Collects text depth-first: each TextView adds its text and a newline, groups add their
     * children's text in order, and other views add nothing.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
