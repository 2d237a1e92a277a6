/*
 * Robolectric journeys through the repair module against the test backend, with setUp starting the
 * backend and logging in with a fixed number before each test. Each step clicks a home-page entry
 * or a button, then treats Run.next() as the screen it opened: the report form, the records
 * screen, the detail screen and the evaluation screen. The first test reports a repair with a
 * picked photo and finds it in the records and the detail. The second test follows an in-progress
 * repair and evaluates a finished one. The private list helper returns the laid-out RecyclerView
 * of whichever records tab is current.
 */
package com.qualelin.module.repairs;

import static com.qualelin.Run.child;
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
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualelin.Run;
import com.qualelin.module.repairs.view.DetailActivity;
import com.qualelin.module.repairs.view.EvaluationActvity;
import com.qualelin.module.repairs.view.MainActivity;
import com.qualelin.module.repairs.view.RecordActivity;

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
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RepairsJobTest {

    /**
     * Main activity returned by login in setUp; both tests open repair features from it.
     */
    private Activity mMain;

    @Before
    public void setUp() throws Exception {
        Run.backend();
        mMain = Run.login(Run.launch(), "13800000000");
    }

    /** 报修: 描述为空被拒; 填好描述、联系人、预期时间, 加一张图片, 提交, 记录页列出它, 详情有图片 */
    @Test
    public void reportARepairWithAPhoto() throws Exception {
        child(mMain.findViewById(com.qualelin.module.home.R.id.layoutFunctions0), "报事报修").performClick();
        Activity repair = Run.next();
        assertTrue(repair instanceof MainActivity);
        assertTrue(Run.texts(repair).contains("卫生间"));
        ((EditText) repair.findViewById(R.id.etContacts)).setText("林悦");
        ((EditText) repair.findViewById(R.id.etPhone)).setText("13800000000");
        // The expected-time field opens a dialog, and its first view containing the text 确定 is
        // clicked to accept the preselected time.
        repair.findViewById(R.id.clvTime).performClick();
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        // Submitting while the description is still empty must be refused with a toast.
        repair.findViewById(R.id.tvCommit).performClick();
        Run.settle();
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());

        ((EditText) repair.findViewById(R.id.etContent)).setText("阳台地漏堵塞");
        // Camera and storage permissions are granted up front so the add-image tap is not held
        // back by a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = repair.findViewById(R.id.rlv_image);
        // A RecyclerView creates no item views until it is measured and laid out; 1080x300 leaves
        // room for the add-image cell at child index 0.
        images.measure(0, 0);
        images.layout(0, 0, 1080, 300);
        images.getChildAt(0).performClick();
        Run.settle();
        // Item 0 of the chooser starts an activity for result, so the test writes a 64x64 PNG into
        // the cache directory and returns its file Uri as that result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        File photo = new File(repair.getCacheDir(), "leak.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The exact started intent is passed back so receiveResult matches the pending request.
        Intent pick = shadowOf(repair).getNextStartedActivityForResult().intent;
        shadowOf(repair).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Run.settle();
        repair.findViewById(R.id.tvCommit).performClick();
        Run.settle();
        assertEquals("报修成功", ShadowToast.getTextOfLatestToast());
        Activity records = Run.next();
        assertTrue(records instanceof RecordActivity);
        RecyclerView list = list(records);
        // After submitting, three records are listed, and the new one is the child at index 2 that
        // is clicked below.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(Run.texts(records).contains("待受理"));

        list.getChildAt(2).performClick();
        Activity detail = Run.next();
        assertTrue(detail instanceof DetailActivity);
        assertTrue(Run.texts(detail).contains("阳台地漏堵塞"));
        // The single picked photo must appear in the detail's picture list.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.lvPics)).getAdapter().getItemCount());
    }

    /** 首页卡片打开处理中的报修详情; 记录页"处理中"只列未完成的; 评价已完成的一单后它显示"已评价" */
    @Test
    public void followAndEvaluateARepair() throws Exception {
        mMain.findViewById(com.qualelin.module.home.R.id.layoutRepairs).performClick();
        Activity detail = Run.next();
        assertTrue(detail instanceof DetailActivity);
        String texts = Run.texts(detail);
        // The home card opens an in-progress repair: the accepted and submitted steps are shown,
        // and there is no completed step.
        assertTrue(texts, texts.contains("已受理") && texts.contains("提交报修") && !texts.contains("已完成"));

        child(mMain.findViewById(com.qualelin.module.home.R.id.layoutFunctions0), "报事报修").performClick();
        Run.next().findViewById(R.id.tvMore).performClick();
        Activity records = Run.next();
        RecyclerView list = list(records);
        // The records screen starts with two records; the function button of R202405200001 opens
        // the evaluation screen.
        assertEquals(2, list.getAdapter().getItemCount());
        child(list, "R202405200001").findViewById(R.id.tvFonction).performClick();
        Activity evaluation = Run.next();
        assertTrue(evaluation instanceof EvaluationActvity);
        ((EditText) evaluation.findViewById(R.id.etContent)).setText("修得很快");
        evaluation.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        // Submitting finishes the evaluation screen, and the still-open records screen must
        // already show 已评价.
        assertTrue(evaluation.isFinishing());
        assertTrue(Run.texts(records).contains("已评价"));
        ((ViewGroup) records.findViewById(R.id.lvTabs)).getChildAt(1).performClick();
        // After switching to tab index 1 only one record remains, so list() reads the ViewPager's
        // current item again instead of reusing the earlier list.
        Run.settle();
        assertEquals(1, list(records).getAdapter().getItemCount());
    }

    /** 记录页当前标签的列表 */
    private static RecyclerView list(Activity records) {
        // The fragment index is taken to match the page index, so getFragments() must list the tab
        // fragments in page order.
        int tab = ((ViewPager) records.findViewById(R.id.vpContent)).getCurrentItem();
        RecyclerView list = ((FragmentActivity) records).getSupportFragmentManager().getFragments().get(tab).requireView().findViewById(R.id.lvRecords);
        // Measuring and laying out at 1080x1920 creates the item views that getChildAt and the
        // child lookups need.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
