/*
 * Runs end-to-end tests of the delivery centre. Each test logs in through the real main screen,
 * taps visible text the way a user would, and asserts on the text the resulting pages show. Most
 * tests start from centre, which logs in, can switch to the second property in the home popup, and
 * opens the delivery centre. Run.next returns the activity each tap started. back hands a closed
 * page's result to its opener, so list refreshes can be checked. Text is read by walking the view
 * tree in child order, so expected strings depend on layout order and on which views are shown.
 */
package com.qualelin.projectdelivery;

import static com.qualelin.Run.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;
import com.qualelin.backend.Backend;
import com.qualelin.projectdelivery.ui.activity.PdAcceptanceGuideActivity;
import com.qualelin.projectdelivery.ui.activity.PdAgreementDetailsActivity;
import com.qualelin.projectdelivery.ui.activity.PdDeliveryCenterActivity;
import com.qualelin.projectdelivery.ui.activity.PdHomeBookDetailsActivity;
import com.qualelin.projectdelivery.ui.activity.PdPdfActivity;
import com.qualelin.projectdelivery.ui.activity.PdSchemeFilterActivity;
import com.qualelin.projectdelivery.ui.activity.PdSiteOpeningActivity;
import com.qualelin.projectdelivery.utils.PdUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

/**
 * 项目交付: 从首页(图标、个人中心工具)进交付中心及其各页, 像用户一样点, 看页面显示的结果
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectDeliveryJobTest {

    /**
     * These English month names are indexed by Calendar.MONTH, which is zero-based. For example,
     * in December month is 11, giving the headings 12月家书 and Letter of December.
     */
    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};

    /** 林悦(滨江汇的家人): 本月家书、五个按钮、四张卡片; 协议签署只给产权人; 点家书进详情 */
    @Test
    public void theDeliveryCentreShowsTheMonthsLetterButtonsAndCards() throws Exception {
        Activity centre = centre("13800000000", true);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        String texts = Run.texts(centre);
        // Each label is only checked for presence in the joined text, so the order of buttons and
        // cards is not tested here.
        for (String text : new String[]{(month + 1) + "月家书", "Letter of " + MONTHS[month], "立即查看", "金茂家书", "工地开放",
                "交付预约", "协议签署", "交付缴费", "验房流程", "验房问题", "产证办理", "房屋手册"}) {
            assertTrue(text, texts.contains(text));
        }
        tap(centre, "协议签署");
        assertEquals("抱歉，非产权人无此功能权限！", ShadowToast.getTextOfLatestToast());
        centre.findViewById(R.id.iv_activity_dc).performClick();
        Activity letter = Run.next();
        assertTrue(letter instanceof PdHomeBookDetailsActivity);
        assertEquals("滨江汇12月家书：精装修进场", text(letter, R.id.toolbar_text_title));
        // 站内家书: H5 页, 没有浏览与点赞栏
        assertTrue(loaded(letter, R.id.wv_web_activity).contains("#/homeLetter?id=1201&"));
        assertEquals(View.GONE, letter.findViewById(R.id.pd_cl_web_bottom).getVisibility());
    }

    /** 新用户选了交付中的滨江汇一套未认证的房: 交付中心要他先注册; 取不到身份(服务端重启, 登录失效)时说获取用户信息失败 */
    @Test
    public void aVisitorIsAskedToRegisterAndAMissingIdentityIsReported() throws Exception {
        // 同一JVM里先前测试的首页从未销毁, 仍订阅着选房事件(会抢先把选的房存进用户); 手机上只有本次的首页
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // setAccessible is needed because defaultInstance is a private static field. Nulling it
        // makes the next EventBus.getDefault() build a new bus with no subscribers.
        bus.setAccessible(true);
        bus.set(null, null);
        Run.backend();
        // After this login another page is started; it is the first step of the house picker.
        Activity main = Run.login(Run.launch(), "13900000009");
        Activity step = Run.next();
        // The names are tapped from city down to room. A tap may open a new step page or only
        // update the current one, so step moves on only when Run.next returns a page.
        for (String name : new String[]{"上海市", "滨江汇", "一期", "3号楼", "2单元", "15层", "3号楼2单元1501"}) {
            tap(step, name);
            Run.settle();
            Intent started;
            // Started intents without a component are removed from the queue first, so Run.next
            // sees the next page with a concrete activity.
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null && started.getComponent() == null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            Activity next = Run.next();
            step = next == null ? step : next;
        }
        tap(main, "交付中心");
        Activity centre = Run.next();
        // For this unregistered room, each of the three buttons gives the same registration toast.
        for (String button : new String[]{"工地开放", "交付预约", "验房问题"}) {
            tap(centre, button);
            assertEquals("抱歉，请先进行注册登录！", ShadowToast.getTextOfLatestToast());
        }

        // After the restart, a new centre is built straight from Robolectric rather than through
        // the main screen. Its first request for the user identity then fails with the toast
        // below.
        Backend.start(Backend.DEFAULT_PORT);
        centre = Robolectric.buildActivity(PdDeliveryCenterActivity.class).setup().get();
        Run.settle();
        tap(centre, "金茂家书");
        assertEquals("抱歉，获取用户信息失败，请联系我们！", ShadowToast.getTextOfLatestToast());
    }

    /** 金茂家书: 换到悦澜府, 按年份分组; 外链家书的详情有浏览数和点赞, 返回后列表里该家书的浏览数已更新 */
    @Test
    public void lettersByYearADetailWithViewsAndLike() throws Exception {
        Activity centre = centre("13800000000", true);
        tap(centre, "金茂家书");
        Activity book = Run.next();
        // The whole page text is compared in order: the house label, a year header, then each
        // letter's title followed by its count, with the toolbar title last.
        assertEquals("3号楼2单元1502\n2026年\n滨江汇12月家书：精装修进场\n54\n金茂家书\n", Run.texts(book));
        pickHouse(book, "1号楼1单元101");
        assertEquals("1号楼1单元101\n2026年\n悦澜府12月家书：主体结构全面封顶\n128\n悦澜府11月家书：外立面施工\n96\n"
                + "2025年\n悦澜府开工家书\n310\n金茂家书\n", Run.texts(book));

        // The click goes to the background image inside the row. The row is found by walking up
        // from the title text to the RecyclerView child.
        row(book, "悦澜府12月家书：主体结构全面封顶").findViewById(R.id.iv_item_homepage_bg).performClick();
        Activity letter = Run.next();
        // The count beside the bottom-right button goes from 36 to 37 after one tap once the
        // request has settled.
        assertEquals("36", text(letter, R.id.pd_tv_web_bottom_right));
        letter.findViewById(R.id.pd_btn_web_bottom_right).performClick();
        Run.settle();
        assertEquals("37", text(letter, R.id.pd_tv_web_bottom_right));
        // Passing the result back is what makes the list refresh; the opened letter's count in the
        // list goes from 128 to 129.
        back(book, letter);
        assertTrue(Run.texts(book).contains("悦澜府12月家书：主体结构全面封顶\n129\n"));
    }

    /** 工地开放与交付预约: 当前房屋的活动(已报名、进行中、时间), 详情是H5页, 返回后刷新该项 */
    @Test
    public void siteOpeningDaysAndDeliveryAppointments() throws Exception {
        Activity centre = centre("13800000000", true);
        tap(centre, "工地开放");
        Activity site = Run.next();
        // Only one activity is listed for the current property, and its row shows the in-progress
        // label and the time range.
        assertEquals("3号楼2单元1502\n滨江汇工地开放日\n进行中\n活动时间 2027.01.16 09:00-2027.01.16 17:00\n工地开放\n", Run.texts(site));
        row(site, "滨江汇工地开放日").findViewById(R.id.iv_item_siteopening_bg).performClick();
        Activity detail = Run.next();
        assertTrue(loaded(detail, R.id.wv_web_activity).contains("#/siteOpening/1303?theme="));
        back(site, detail);
        assertTrue(Run.texts(site).contains("滨江汇工地开放日\n进行中\n"));

        // The centre is still alive under the site page, so its button can be tapped again without
        // reopening it.
        tap(centre, "交付预约");
        Activity appointments = Run.next();
        assertEquals("3号楼2单元1502\n滨江汇3号楼交付预约\n已报名\n进行中\n活动时间 2027.04.10 09:00-2027.04.20 17:00\n交付预约\n",
                Run.texts(appointments));
        row(appointments, "滨江汇3号楼交付预约").findViewById(R.id.iv_item_delivery_bg).performClick();
        detail = Run.next();
        assertTrue(loaded(detail, R.id.wv_web_activity).contains("#/deliveryAppointment/1402?theme="));
        back(appointments, detail);
        assertTrue(Run.texts(appointments).contains("滨江汇3号楼交付预约\n已报名\n"));
    }

    /** 个人中心"验收指引"(当前房产悦澜府): 四个步骤, 点一步弹出底部说明 */
    @Test
    public void theAcceptanceGuideShowsFourStepsAndTheirSheet() throws Exception {
        Run.backend();
        Activity main = Run.login(Run.launch(), "13800000000");
        // Run.tab switches to the personal tab. The guide is the fourth entry (index 3) of its
        // tools list.
        Run.tab(main, "我的");
        ((RecyclerView) main.findViewById(R.id.lvTools)).getChildAt(3).performClick();
        Activity guide = Run.next();
        assertTrue(guide instanceof PdAcceptanceGuideActivity);
        assertEquals("01·携带材料\n02·收房流程\n03·验房知识\n04·缴纳费用\n", Run.texts(guide));
        tap(guide, "02·收房流程");
        Run.settle();
        // The step sheet is a dialog, so its text is read from the dialog's decor view, not the
        // activity's.
        String sheet = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(sheet, sheet.contains("收房流程\n核验业主身份\n签署交付文件\n缴纳相关费用\n陪同验房\n领取钥匙\n"));
        assertTrue(sheet, sheet.contains("携带材料\n业主身份证原件及复印件"));
    }

    /** 产证办理: 自办与代办两段说明; 悬浮按钮打开费用计算器H5 */
    @Test
    public void theCertificateInfoAndTheFeeCalculator() throws Exception {
        Activity centre = centre("13800000000", true);
        tap(centre, "产证办理");
        Activity info = Run.next();
        String texts = Run.texts(info);
        assertTrue(texts, texts.contains("自办产证\n业主携带身份证、购房合同、完税证明及房屋测绘报告，到不动产登记中心申请办理。\n代办产证\n由交付中心统一代办"));
        // The calculator page's URL must end with the computer route and the dark theme parameter.
        info.findViewById(R.id.btn_production).performClick();
        Activity calculator = Run.next();
        assertEquals("费用计算器", text(calculator, R.id.toolbar_text_title));
        assertTrue(loaded(calculator, R.id.wv_web_activity).endsWith("#/computer?theme=dark"));
    }

    /** 房屋手册: 滨江汇还没有手册; 换到悦澜府, 按分类列出, 点一本在PDF页里打开 */
    @Test
    public void theHandbookByCategoryOpensAPdf() throws Exception {
        Activity centre = centre("13800000000", true);
        tap(centre, "房屋手册");
        Activity handbook = Run.next();
        // Before any switch, the property has no handbook, so only the empty-state message
        // appears.
        assertTrue(Run.texts(handbook).contains("手册正在加急制作中，敬请期待呦～"));
        pickHouse(handbook, "1号楼1单元101");
        // The three category labels come first, then the books, followed by the toolbar title.
        assertEquals("1号楼1单元101\n说明书\n手册\n证书\n地暖使用说明书\n新风系统说明书\n业主入住手册\n竣工验收备案证书\n房屋手册\n",
                Run.texts(handbook));
        tap(handbook, "业主入住手册");
        Activity pdf = Run.next();
        assertTrue(pdf instanceof PdPdfActivity);
        assertEquals("业主入住手册", text(pdf, R.id.toolbar_text_title));
        // The PDF page loads a viewer page with the file URL in its file parameter. The URL uses
        // the backend's default port.
        assertTrue(loaded(pdf, R.id.web_pdf_activity).endsWith("viewer.html?file=http://127.0.0.1:" + Backend.DEFAULT_PORT + "/files/handbook_living.pdf"));
    }

    /** 陈涛(滨江汇产权人)的协议: 待签与已签; 去签署打开签署页; 查看已签的并下载PDF; 线下签的不能预览 */
    @Test
    public void agreementsToSignAndSignedSignViewAndDownload() throws Exception {
        // switchRoom is false here, so the centre opens for the property that is current right
        // after login.
        Activity centre = centre("13900000002", false);
        tap(centre, "协议签署");
        Activity list = Run.next();
        assertTrue(Run.texts(list).startsWith("协议签署\n我的协议\n前期物业服务协议\n签署时间：\n-\n签署渠道：\n-\n去签署\n"
                + "房屋交付确认书\n签署时间：\n2026-10-18\n签署渠道：\n悦居汇\n已签署\n"));
        // Only bound rows are in the view tree. Scrolling to position 2 binds the third agreement
        // so its text can be read and tapped, and scrolling back to 0 restores the first rows
        // before they are tapped.
        RecyclerView rows = list.findViewById(R.id.rv_sign_agreement_in);
        rows.scrollToPosition(2);
        Run.settle();
        assertTrue(Run.texts(list).contains("临时管理规约\n签署时间：\n-\n签署渠道：\n线下\n已签署\n"));
        tap(list, "临时管理规约");
        assertEquals("线下签署的协议暂不支持在线预览！", ShadowToast.getTextOfLatestToast());
        rows.scrollToPosition(0);
        Run.settle();

        tap(list, "前期物业服务协议");
        PdAgreementDetailsActivity sign = (PdAgreementDetailsActivity) Run.next();
        // grant replays an allowed storage permission so the page goes on to load its URL.
        grant(sign);
        assertTrue(loaded(sign, R.id.wv_web_activity).endsWith("/h5/agreement/sign901.html"));
        // This is a substring match on the table's JSON text, so the fields must appear in exactly
        // this order.
        assertTrue(Backend.table("agreements").contains("\"id\":901,\"houseId\":\"c2a4f0de-51b7-4d0e-9a43-6f1e2b7d3a10\","
                + "\"agreementId\":\"A901\",\"bargainId\":\"C9001\",\"agreementWay\":1,\"agreementSign\":1"));
        // Leaving the signing page without signing must leave the row still offering 去签署.
        back(list, sign);
        assertTrue(Run.texts(list).contains("前期物业服务协议\n签署时间：\n-\n签署渠道：\n-\n去签署\n"));

        tap(list, "房屋交付确认书");
        PdAgreementDetailsActivity view = (PdAgreementDetailsActivity) Run.next();
        grant(view);
        assertTrue(loaded(view, R.id.wv_web_activity).endsWith("/h5/agreement/view902.html"));
        // The share button opens a dialog. Its download option is expected to write the PDF into
        // PdUtils.DM_TARGET_FOLDER, named after the agreement title.
        view.findViewById(R.id.pd_toolbar_imgBtn_share).performClick();
        Run.settle();
        tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下载到本地");
        Run.settle();
        assertEquals("协议下载完成", ShadowToast.getTextOfLatestToast());
        File pdf = new File(PdUtils.DM_TARGET_FOLDER, "房屋交付确认书.pdf");
        // ISO-8859-1 maps every byte to one char, so the check is that the file begins with the
        // bytes %PDF.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

        // Android 13 起存储权限不再授予: 协议照样打开
        view.finish();
        tap(list, "房屋交付确认书");
        PdAgreementDetailsActivity denied = (PdAgreementDetailsActivity) Run.next();
        // The request code 321 is the same, but the result is a denial; the page must stay open
        // and still load the agreement.
        denied.onRequestPermissionsResult(321, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_DENIED});
        Run.settle();
        assertFalse(denied.isFinishing());
        assertTrue(loaded(denied, R.id.wv_web_activity).endsWith("/h5/agreement/view902.html"));
    }

    /** 验房问题: 按状态的数量; 已完成的单子详情有报修与完成两个节点 */
    @Test
    public void rectificationTicketsByStateAndAFinishedTicketsDetail() throws Exception {
        Activity centre = centre("13800000000", true);
        tap(centre, "验房问题");
        Activity tickets = Run.next();
        // Advancing the main looper by 300 ms runs delayed work in the tickets page before the
        // counts and rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Run.settle();
        String texts = Run.texts(tickets);
        assertTrue(texts, texts.startsWith("验房问题\n全部记录·2\n进行中·1\n已完成·1\n处理中   客厅东侧墙面有一条约30厘米的裂缝\n报修时间\n"
                + "2026-11-02 10:30\n处理中   卫生间地漏有异味，需更换防臭地漏\n报修时间\n2026-10-15 14:20\n"));
        // The tap text keeps the three spaces between the status and the description, exactly as
        // the row shows them.
        tap(tickets, "处理中   卫生间地漏有异味，需更换防臭地漏");
        Activity detail = Run.next();
        assertEquals("报修单号：ZG202610150002", text(detail, R.id.tv_title_report_rectification_details));
        assertEquals("卫生间地漏有异味，需更换防臭地漏", text(detail, R.id.tv_des_rectification_details));
        // Year, date and state of each node are joined with spaces so one assertion covers all
        // three views. Both nodes read 已完成, on 10.15 and 10.28.
        assertEquals("2026 10.15 已完成", text(detail, R.id.tv_year1_rectification_details) + " "
                + text(detail, R.id.tv_date1_rectification_details) + " " + text(detail, R.id.tv_state1_rectification_details));
        assertEquals("2026 10.28 已完成", text(detail, R.id.tv_year2_rectification_details) + " "
                + text(detail, R.id.tv_date2_rectification_details) + " " + text(detail, R.id.tv_state2_rectification_details));
    }

    /** 外部链接 jinmaohui://... 由 PdSchemeFilterActivity 接住, 转到链接里的页面后关闭自己 */
    @Test
    public void aDeepLinkIsForwardedToItsRoute() throws Exception {
        Run.backend();
        Run.login(Run.launch(), "13800000000");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jinmaohui://app/ProjectDelivery/SiteOpeningActivity"));
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Resolving through the PackageManager checks that the manifest maps the custom scheme
        // link to the filter activity.
        assertEquals(PdSchemeFilterActivity.class.getName(), pm.resolveActivity(link, 0).activityInfo.name);
        Activity filter = Robolectric.buildActivity(PdSchemeFilterActivity.class, link).setup().get();
        // The page the filter started comes from the link's path. Here it is the site-opening list
        // for the property current after login.
        Activity detail = Run.next();
        assertTrue(detail instanceof PdSiteOpeningActivity);
        assertTrue(Run.texts(detail).contains("1号楼1单元101\n悦澜府工地开放日（第三期）\n已报名\n"));
        assertTrue(filter.isFinishing());
    }

    /** 登录, 需要时在首页房产弹窗里换成第二套房(滨江汇), 点首页图标"交付中心" */
    private Activity centre(String mobile, boolean switchRoom) throws Exception {
        Run.backend();
        Activity main = Run.login(Run.launch(), mobile);
        if (switchRoom) {
            // Tapping the project name opens a PopupWindow that lists the user's properties.
            main.findViewById(R.id.tvProject).performClick();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView rooms = pop.getContentView().findViewById(R.id.lvItems);
            // Measuring and laying out the list at 1080x1920 is what creates its child rows, so
            // getChildAt(1), the second property, exists to be clicked.
            rooms.measure(0, 0);
            rooms.layout(0, 0, 1080, 1920);
            rooms.getChildAt(1).performClick();
            Run.settle();
        }
        tap(main, "交付中心");
        Activity centre = Run.next();
        assertTrue(centre instanceof PdDeliveryCenterActivity);
        return centre;
    }

    /** 页面上方的房屋, 弹窗里选另一套 */
    private static void pickHouse(Activity page, String room) throws Exception {
        // The house header opens a dialog. The row with the room text is found there, and its
        // select button is clicked.
        page.findViewById(R.id.layout_homepage_sub).performClick();
        Run.settle();
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), room).findViewById(R.id.pd_item_dialog_home_property_btn).performClick();
        Run.settle();
    }

    /** 协议页等权限: 用户允许 */
    private static void grant(Activity page) throws Exception {
        // Replays the storage permission result with request code 321 and a grant, then settles so
        // the page acts on it.
        page.onRequestPermissionsResult(321, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_GRANTED});
        Run.settle();
    }

    /** 按返回键离开打开的页面, 结果交回打开它的页面 */
    private static void back(Activity from, Activity page) throws Exception {
        page.onBackPressed();
        // The closed page's result code and intent are handed to the opener with receiveResult,
        // and then the opener's refresh is settled.
        shadowOf(from).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Run.settle();
    }

    /**
     * Returns the last URL the shadow WebView was asked to load.
     */
    private static String loaded(Activity page, int webId) {
        return shadowOf((WebView) page.findViewById(webId)).getLastLoadedUrl();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    /**
     * Walks depth-first in child order. A TextView is included only when isShown, so gone views
     * and views under hidden parents add nothing. Each text is followed by a newline.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** 列表里显示着该文字的那一行 */
    private static View row(Activity page, String text) {
        return row(page.getWindow().getDecorView(), text);
    }

    /**
     * Walks up from the view showing the text until its parent is a RecyclerView, giving the whole
     * row item. The text must lie inside a list row.
     */
    private static View row(View root, String text) {
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** 像用户一样点屏幕上的文字: 点它所在的可点的那一层 */
    private static void tap(Activity page, String text) {
        tapIn(page.getWindow().getDecorView(), text);
    }

    /**
     * Climbs from the text's view to the first clickable view, itself or an ancestor, and clicks
     * it, as a touch on the label would.
     */
    private static void tapIn(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
