/*
 * Each test logs in with a chosen number, opens an entry on the 我的 tab, and fills the form. It
 * clicks views, picks options with the Ui helpers and types text, then checks the activity
 * Run.next returns, the latest toast or the texts on screen.
 */
package com.qualelin.module.myroom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualelin.Run;
import com.qualelin.module.gethouse.Ui;
import com.qualelin.module.myroom.view.CertificationSuccessActivity;
import com.qualelin.module.myroom.view.CommitResultActivity;
import com.qualelin.module.myroom.view.adapter.RecordAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * 认证、申诉、房屋人员的分支: 重选业主身份时证件类型显示与提交一致; 业主已认证的房屋不填业主信息、交业主审核;
 * 申诉失败后再提交会重传全部照片; 非业主不能删除房屋人员
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CertificationRulesTest {

    @Before
    public void setUp() throws Exception {
        // Uses Ui.backend, the same setup MyRoomJobTest uses, in place of Run.backend.
        Ui.backend();
    }

    /** 以 mobile 登录, 在"我的"页点 id 打开的页面 */
    private static Activity open(String mobile, int id) throws Exception {
        // Launches and logs in on every call, so each test picks its account. 13800000000 is used
        // for the certification and appeal forms; 13900000001 is used for the family-member room
        // and the member page.
        Activity main = Run.login(Run.launch(), mobile);
        Run.tab(main, "我的");
        // id is an entry on the 我的 tab, and Run.next returns the page it starts.
        main.findViewById(id).performClick();
        return Run.next();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void reChoosingTheOwnerIdentityShowsTheCertificateTypeItSends() throws Exception {
        Activity cert = open("13800000000", R.id.tvItemCertification);
        cert.findViewById(R.id.tvCertificateType).performClick();
        Ui.pick("护照");
        // Picks passport first, then the owner identity again. The shown type falls back to ID
        // card, so the 18-digit ID number typed next is accepted and the success page opens.
        cert.findViewById(R.id.tvIdentity).performClick();
        Ui.pick("业主");
        assertEquals("身份证", ((TextView) cert.findViewById(R.id.tvCertificateType)).getText().toString());
        type(cert, R.id.etCertificateNum, "110101199001011024");
        cert.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        assertTrue(Run.next() instanceof CertificationSuccessActivity);
    }

    @Test
    public void aRoomWithACertifiedOwnerNeedsNoOwnerDetails() throws Exception {
        Activity cert = open("13900000001", R.id.tvItemCertification);
        // Family-member identity for the room 3号楼2单元1502, whose owner is already certified.
        cert.findViewById(R.id.tvIdentity).performClick();
        Ui.pick("家人");
        cert.findViewById(R.id.tvCity).performClick();
        Ui.choose(Run.next(), "上海市");
        cert.findViewById(R.id.tvProject).performClick();
        Ui.tap(Run.next(), "滨江汇");
        Run.settle();
        cert.findViewById(R.id.tvBlock).performClick();
        Ui.tap(Run.next(), "一期");
        Run.settle();
        cert.findViewById(R.id.tvRoom).performClick();
        Activity step = Run.next();
        // A tap may or may not start a further picker page. When Run.next returns null, the next
        // name is tapped on the same page.
        for (String name : new String[]{"3号楼", "2单元", "15层", "3号楼2单元1502"}) {
            Ui.tap(step, name);
            Run.settle();
            Activity next = Run.next();
            step = next == null ? step : next;
        }
        // The owner section stays hidden, so only a name is typed. The submit leads to the result
        // page, not the success page.
        assertEquals(View.GONE, cert.findViewById(R.id.layoutOwner).getVisibility());
        type(cert, R.id.etName, "周明");
        cert.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        assertTrue(Run.next() instanceof CommitResultActivity);
    }

    @Test
    public void aSecondAppealAfterAFailureUploadsTheReplacedPhoto() throws Exception {
        Activity cert = open("13800000000", R.id.tvItemCertification);
        // This number fails certification. tvAppeal on the failure page opens the appeal form.
        type(cert, R.id.etCertificateNum, "110101199001010000");
        cert.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        Run.next().findViewById(R.id.tvAppeal).performClick();
        Activity appeal = Run.next();
        appeal.findViewById(R.id.tvCity).performClick();
        // One Ui.choose call walks the city, project, phase, building, unit, floor and room
        // pickers in turn.
        Ui.choose(Run.next(), "北京市", "悦澜府", "二期", "5号楼", "1单元", "6层", "5号楼1单元601");
        // Each photo gets its own size argument (4, 5 and 6), so the three files differ.
        int size = 4;
        for (int id : new int[]{R.id.layoutFront, R.id.layoutReverse, R.id.layoutProperty}) {
            Ui.photo(appeal, appeal.findViewById(id), size++);
        }
        // This submit is refused with the toast below, so no appeal record is made yet.
        type(appeal, R.id.etDescribe, "   "); // 只有空格: 提交时去掉空格后为空, 服务端拒绝
        appeal.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        assertEquals("请选择房屋并填写申诉说明", ShadowToast.getTextOfLatestToast());

        // Replaces the front photo through ivFront with size 9. The record's front URL must later
        // serve exactly this file, not the photo from the first try.
        File front = Ui.photo(appeal, appeal.findViewById(R.id.ivFront), 9);
        type(appeal, R.id.etDescribe, "房屋已过户");
        appeal.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        // Confirming the dialog opens the appeal records.
        Ui.tapDialog("确定");
        Activity records = Run.next();
        ViewPager pages = records.findViewById(R.id.vpContent);
        View all = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        // Takes the front-photo URL of the first record on page 0 of the pager.
        String url = ((RecordAdapter) ((RecyclerView) all.findViewById(R.id.lvRecords)).getAdapter()).getDatas().get(0).getCertificateFrontUrl();
        // Downloads the URL and compares it byte for byte with the replacement file.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(front.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aMemberCannotRemoveOthersFromTheRoom() throws Exception {
        Activity rooms = open("13900000001", R.id.tvItemMyHouse);
        Ui.tap(rooms, "1号楼1单元101");
        Activity fellows = Run.next();
        RecyclerView list = fellows.findViewById(R.id.lvFellows);
        // Searches only rows that are attached as children, and clicks the delete button of the
        // row with that name.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("王阿姨".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText())) {
                list.getChildAt(i).findViewById(R.id.llDelete).performClick();
            }
        }
        // The confirm dialog sends the delete. The backend refuses it, a toast reports it, and the
        // name stays in the list.
        Ui.tapDialog("确定");
        Run.settle();
        assertEquals("没有操作权限", ShadowToast.getTextOfLatestToast());
        assertTrue(Run.texts(fellows).contains("王阿姨"));
    }
}
