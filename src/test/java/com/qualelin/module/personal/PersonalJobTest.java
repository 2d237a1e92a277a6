/*
 * Drives the personal centre tab end to end. It checks the shown labels, the ad card, where each
 * tool leads and the steward phone dialog. It also covers the feedback flow, from writing with
 * photos to deleting records. setUp logs in and opens the 我的 tab before each test, so mMain
 * already shows the personal centre. Tool rows are reached by position, so the order in pages and
 * the indices 4, 6 and 9 depend on the tool list's order.
 */
package com.qualelin.module.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualelin.Run;
import com.qualelin.client.kinclient.home.fragment.ShopNewFragment;
import com.qualelin.module.base.view.YouZanWebActivity;
import com.qualelin.module.message.view.MessagesActivity;
import com.qualelin.module.personal.view.FeedbackActivity;
import com.qualelin.module.personal.view.RecordsActivity;
import com.qualelin.neighborhoodlife.ui.activity.NlActivitySignInActivity;
import com.qualelin.projectdelivery.ui.activity.PdAcceptanceGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PersonalJobTest {

    /**
     * Home activity with the 我的 tab open; the first test replaces it after relaunching the app.
     */
    private Activity mMain;

    @Before
    public void setUp() throws Exception {
        Run.backend();
        mMain = Run.login(Run.launch(), "13800000000");
        Run.tab(mMain, "我的");
    }

    /** 个人中心: 姓名、陪伴天数、常用工具、广告位; 工具打开各自的页面, 管家电话弹出当前项目的号码并拨号 */
    @Test
    public void thePersonalCentreShowsTheUserAndItsToolsOpenTheirPages() throws Exception {
        String texts = Run.texts(mMain);
        for (String text : new String[]{"林悦", "已陪伴您368天", "我的资料", "我的家人", "我的活动", "验收指引", "管家电话", "悠家中心",
                "回家商城", "消息中心", "设置", "意见反馈"}) {
            // The missing label is the failure message.
            assertTrue(text, texts.contains(text));
        }
        // 广告位按首页存下的当前房产身份取: 登录后第一次打开时还没有, 再次打开App才有
        assertEquals(View.GONE, mMain.findViewById(R.id.ivCard).getVisibility());
        // After a relaunch the card has the property identity the home page saved, so clicking it
        // opens a page with the guide URL.
        mMain = Run.launch();
        Run.tab(mMain, "我的");
        mMain.findViewById(R.id.ivCard).performClick();
        assertTrue(Run.next().getIntent().getStringExtra("url").endsWith("/h5/guide.html"));

        // Expected page for each tool position, with null where no activity opens: 管家电话 at index 4
        // shows a dialog and 回家商城 at index 6 switches the home tab.
        Class<?>[] pages = {com.qualelin.module.owner.infomation.view.MainActivity.class, com.qualelin.module.familybind.view.MainActivity.class,
                NlActivitySignInActivity.class, PdAcceptanceGuideActivity.class, null, YouZanWebActivity.class, null, MessagesActivity.class,
                com.qualelin.module.setup.view.MainActivity.class, FeedbackActivity.class};
        RecyclerView tools = mMain.findViewById(R.id.lvTools);
        for (int i = 0; i < pages.length; i++) {
            tools.getChildAt(i).performClick();
            Run.settle();
            Activity page = Run.next();
            // The index is the failure message, and an absent page compares as null.
            assertEquals(String.valueOf(i), pages[i], page == null ? null : page.getClass());
            if (page instanceof YouZanWebActivity) { // 悠家中心: 服务端给的有赞会话 cookie 同步进页面
                assertTrue(CookieManager.getInstance().getCookie(page.getIntent().getStringExtra("url")).startsWith("open_cookie_M10001="));
            }
        }
        // "回家商城"(第7个): 演示账号有"回家"标签, 切到该标签的商城首页
        Fragment shop = ((FragmentActivity) mMain).getSupportFragmentManager().findFragmentByTag("1");
        assertFalse(shop.isHidden());
        assertTrue(shop instanceof ShopNewFragment);
        // 管家电话(第5个): 当前项目悦澜府的号码
        tools.getChildAt(4).performClick();
        Run.settle();
        // The dialog shows the current project's number, and its positive button fires ACTION_DIAL
        // with tel: before that number.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("010-55550101", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        dialog.findViewById(R.id.tvPositive).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-55550101", dial.getDataString());
    }

    /** 意见反馈: 写一条带两张照片的反馈, 提交后进反馈记录; 删除一条, 清空全部 */
    @Test
    public void feedbackWithPhotosIsListedThenDeletedOneByOneAndAll() throws Exception {
        ((RecyclerView) mMain.findViewById(R.id.lvTools)).getChildAt(9).performClick();
        Activity feedback = Run.next();
        assertEquals("138****0000", ((TextView) feedback.findViewById(R.id.tvPhoneValue)).getText().toString());
        // An empty submission is refused with a toast.
        feedback.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入反馈的建议", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.etContent)).setText("电梯按钮不灵敏");
        // 电梯按钮不灵敏 has 7 characters, shown against the 240 limit as 7/240.
        assertEquals("7/240", ((TextView) feedback.findViewById(R.id.tvLength)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = feedback.findViewById(R.id.rlvImage);
        // Two photos are added one after another, each through the add tile and the gallery.
        for (int i = 0; i < 2; i++) {
            pickPhoto(feedback, images, i);
        }
        feedback.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        assertEquals("反馈成功!", ShadowToast.getTextOfLatestToast());

        Activity records = Run.next();
        assertTrue(records instanceof RecordsActivity);
        RecyclerView list = records.findViewById(R.id.lvRecords);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Two records are listed: the one just sent, first in the list, and an existing one from
        // the backend.
        assertEquals(2, adapter.getData().size());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("电梯按钮不灵敏", ((TextView) list.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        assertEquals(2, ((RecyclerView) list.getChildAt(0).findViewById(R.id.lvPics)).getAdapter().getItemCount());
        assertTrue(Run.texts(records).contains("东门晚上路灯不亮，希望尽快维修"));

        // The second row's delete is confirmed, leaving 1 record in the adapter.
        list.getChildAt(1).findViewById(R.id.llDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        Run.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, adapter.getData().size());

        // tvMore clears every record after confirmation.
        records.findViewById(R.id.tvMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        Run.settle();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // 重新打开反馈记录: 服务端已没有记录
        feedback.findViewById(R.id.tvMore).performClick();
        // Opening the records again from the feedback page shows the server now holds none.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) Run.next().findViewById(R.id.lvRecords)).getAdapter()).getData().size());
    }

    /** 点"添加图片", 选相册, 从系统相册选一张图片 */
    private static void pickPhoto(Activity activity, RecyclerView images, int n) throws Exception {
        // The image grid is laid out so its cells exist, then the last cell is clicked as the add
        // tile that follows the photos picked so far.
        images.measure(0, 0);
        images.layout(0, 0, 1080, 300);
        images.getChildAt(images.getChildCount() - 1).performClick();
        Run.settle();
        // Item 0 of the chooser is the album.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Run.settle();
        // Each photo gets its own file name from n, and the pick must be an ACTION_GET_CONTENT
        // request.
        File photo = new File(activity.getCacheDir(), "photo" + n + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Run.settle();
    }
}
