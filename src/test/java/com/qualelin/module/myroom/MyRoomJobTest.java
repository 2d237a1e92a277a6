/*
 * Runs end-to-end room flows as the demo account on the Ui backend. setUp logs in and switches to
 * the 我的 tab; open clicks an entry there and returns the started page. The tests cover owner
 * certification with a wrong and then a right number, a family-member application with a photo, an
 * appeal and its record tabs, and an owner removing a room member. Uploaded files are checked by
 * downloading the URL the app later receives and comparing bytes.
 */
package com.qualelin.module.myroom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualelin.Run;
import com.qualelin.backend.Backend;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.gethouse.Ui;
import com.qualelin.module.myroom.model.MyRoomsResParams;
import com.qualelin.module.myroom.view.AppealActivity;
import com.qualelin.module.myroom.view.AppealRecordsActivity;
import com.qualelin.module.myroom.view.CertificationFailedActivity;
import com.qualelin.module.myroom.view.CertificationSuccessActivity;
import com.qualelin.module.myroom.view.CommitResultActivity;
import com.qualelin.module.myroom.view.RoomFellowsActivity;
import com.qualelin.module.myroom.view.RoomsActivity;
import com.qualelin.module.myroom.view.adapter.RoomAdapter;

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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MyRoomJobTest {

    /**
     * Main screen used by open. The first test replaces it with a login under another number.
     */
    private Activity mMain;

    @Before
    public void setUp() throws Exception {
        Ui.backend();
        mMain = Run.login(Run.launch(), "13800000000");
        Run.tab(mMain, "我的");
    }

    /** "我的"页的入口打开的页面 */
    private Activity open(int id) throws Exception {
        mMain.findViewById(id).performClick();
        return Run.next();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * 新用户选房后做业主认证(护照): 证件号与登记不符打开失败页, 重填后成功页列出名下的房屋;
     * 我的房产里这套房的人员是认证核对过的姓名与脱敏的证件号
     */
    @Test
    public void ownerCertificationFailsOnAWrongNumberThenListsTheOwnedRooms() throws Exception {
        SharedPreUtils.clear(); // 另一部手机上的新用户
        // With no saved user, launching asks for login again. The new account is then sent
        // straight to the house picker.
        mMain = Run.login(Run.launch(), "13700000004");
        // Picks the room this account will certify as owner.
        Ui.choose(Run.next(), "北京市", "悦澜府", "一期", "2号楼", "1单元", "2层", "2号楼1单元201");
        // Switches tabs on the new main screen, because open clicks entries through mMain.
        Run.tab(mMain, "我的");
        Activity cert = open(R.id.tvItemCertification);
        cert.findViewById(R.id.tvCertificateType).performClick();
        Ui.pick("护照");
        // This passport number does not match the registration, so the failure page opens.
        type(cert, R.id.etCertificateNum, "E12345670");
        cert.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        Activity failed = Run.next();
        assertTrue(failed instanceof CertificationFailedActivity);
        // tvOverwrite finishes the failure page and returns to the form with its other entries
        // kept, so only the number is typed again.
        failed.findViewById(R.id.tvOverwrite).performClick();
        assertTrue(failed.isFinishing());

        type(cert, R.id.etCertificateNum, "E12345678");
        cert.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        Activity success = Run.next();
        assertTrue(success instanceof CertificationSuccessActivity);
        // The success page lists the room just picked.
        assertTrue(Run.texts(success).contains("2号楼1单元201"));

        Activity rooms = open(R.id.tvItemMyHouse);
        Ui.tap(rooms, "2号楼1单元201");
        String fellows = Run.texts(Run.next());
        // The member list shows the name from certification and a masked number. E12345678, nine
        // characters, keeps its first character and last two and becomes E******78.
        assertTrue(fellows, fellows.contains("赵倩") && fellows.contains("E******78"));
    }

    /** 家庭成员认证(业主未认证的房屋): 业主信息不符打开失败页; 填对并带上照片提交后是"审核中", 我的房产里这套房审核中、带着上传的照片 */
    @Test
    public void aMemberApplicationWithAPhotoWaitsForReview() throws Exception {
        Activity cert = open(R.id.tvItemCertification);
        cert.findViewById(R.id.tvIdentity).performClick();
        Ui.pick("家人");
        cert.findViewById(R.id.tvCity).performClick();
        Ui.choose(Run.next(), "上海市");
        // Project, then phase: each opens a picker, taps an entry by its text, and lets the
        // request settle before the next step.
        for (int[] step : new int[][]{{R.id.tvProject}, {R.id.tvBlock}}) {
            cert.findViewById(step[0]).performClick();
            Ui.tap(Run.next(), step[0] == R.id.tvProject ? "滨江汇" : "一期");
            Run.settle();
        }
        cert.findViewById(R.id.tvRoom).performClick();
        Activity build = Run.next();
        // A tap may not start a new page. When Run.next is null, the taps stay on the same page.
        for (String name : new String[]{"3号楼", "2单元", "15层", "3号楼2单元1501"}) {
            Ui.tap(build, name);
            Run.settle();
            Activity next = Run.next();
            build = next == null ? build : next;
        }
        // The owner of 3号楼2单元1501 is not certified, so the owner fields show, unlike room 1502 in
        // CertificationRulesTest.
        assertEquals(View.VISIBLE, cert.findViewById(R.id.layoutOwner).getVisibility());
        type(cert, R.id.etName, "林悦");
        type(cert, R.id.etOwnerName, "吴敏");
        cert.findViewById(R.id.etOwnerType).performClick();
        Ui.pick("身份证");
        // This owner number does not match, and the failure page opens. It is finished directly,
        // leaving the form filled in.
        type(cert, R.id.etOwnerCode, "310104197812120000");
        cert.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        Activity failed = Run.next();
        assertTrue(failed instanceof CertificationFailedActivity);
        failed.finish();

        // The photo is attached only on the second try. Its bytes are compared with the uploaded
        // file later.
        File photo = Ui.photo(cert, cert.findViewById(R.id.layoutPhoto), 8);
        // Only the owner number changes. The name, owner name and type typed before are sent
        // again.
        type(cert, R.id.etOwnerCode, "310104197812120021");
        cert.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Activity result = Run.next();
        assertTrue(result instanceof CommitResultActivity);
        assertTrue(Run.texts(result).contains("审核中"));

        Activity rooms = open(R.id.tvItemMyHouse);
        assertTrue(rooms instanceof RoomsActivity);
        // Keeps the last room named 3号楼2单元1501. If none is found, applied stays null and the
        // status check fails.
        MyRoomsResParams applied = null;
        for (MyRoomsResParams room : ((RoomAdapter) ((RecyclerView) rooms.findViewById(R.id.lvRooms)).getAdapter()).getDatas()) {
            applied = "3号楼2单元1501".equals(room.getRoomName()) ? room : applied;
        }
        // A pending application is listed with approve status 0.
        assertEquals(0, applied.getApproveStatus());
        try (InputStream in = new URL(applied.getFellowPhoto()).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    /** 认证失败后申诉: 选房、三张照片、说明; 提交后看申诉记录(全部/待处理/已处理), 记录标为已读 */
    @Test
    public void anAppealIsSubmittedAndShownInTheRecords() throws Exception {
        Activity cert = open(R.id.tvItemCertification);
        type(cert, R.id.etCertificateNum, "110101199001010000");
        cert.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        Run.next().findViewById(R.id.tvAppeal).performClick();
        Activity appeal = Run.next();
        assertTrue(appeal instanceof AppealActivity);
        // The appeal form starts with the number that certification rejected.
        assertEquals("110101199001010000", ((EditText) appeal.findViewById(R.id.etCard)).getText().toString());
        appeal.findViewById(R.id.tvRoom).performClick();
        // Here the room picker opens from tvRoom, then the same seven choices are made as in
        // CertificationRulesTest.
        Ui.choose(Run.next(), "北京市", "悦澜府", "二期", "5号楼", "1单元", "6层", "5号楼1单元601");
        int size = 4;
        for (int id : new int[]{R.id.layoutFront, R.id.layoutReverse, R.id.layoutProperty}) {
            Ui.photo(appeal, appeal.findViewById(id), size++);
        }
        type(appeal, R.id.etName, "林悦");
        type(appeal, R.id.etDescribe, "已购买该房屋, 登记业主尚未更新");
        appeal.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        Ui.tapDialog("确定");
        Activity records = Run.next();
        assertTrue(records instanceof AppealRecordsActivity);
        String texts = Run.texts(records);
        // The tab counts include records already held by the backend besides this one. The
        // description shows with the space after the comma removed.
        for (String text : new String[]{"全部(3)", "待处理(2)", "已处理(1)", "悦澜府5号楼1单元601", "已购买该房屋,登记业主尚未更新"}) {
            assertTrue(text, texts.contains(text));
        }
        // The processed tab lists an earlier record, not the appeal just sent.
        Ui.tap(records, "已处理(1)");
        Run.settle();
        ViewPager pages = records.findViewById(R.id.vpContent);
        // Reads the view of the page the pager now shows.
        View processed = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
        assertTrue(Ui.shows(processed, "悦澜府2号楼1单元201"));
        assertFalse(Ui.shows(processed, "悦澜府5号楼1单元601"));
        // After the records are viewed, no row in the ownerApplies table keeps isRead 0.
        assertFalse(Backend.table("ownerApplies").contains("\"isRead\":0"));
    }

    /** 我的房产: 业主打开房屋的人员, 删除一位共住人, 列表与服务端都不再有他 */
    @Test
    public void anOwnerRemovesAMemberFromARoom() throws Exception {
        Activity rooms = open(R.id.tvItemMyHouse);
        Ui.tap(rooms, "1号楼1单元101");
        Activity fellows = Run.next();
        assertTrue(fellows instanceof RoomFellowsActivity);
        // The member to be removed is listed before the delete.
        assertTrue(Run.texts(fellows).contains("周明"));
        RecyclerView list = fellows.findViewById(R.id.lvFellows);
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("周明".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText())) {
                list.getChildAt(i).findViewById(R.id.llDelete).performClick(); // 左滑出的"删除"
            }
        }
        // Confirming the dialog sends the delete, which succeeds with a toast and removes the row.
        Ui.tapDialog("确定");
        Run.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Run.texts(fellows).contains("周明"));

        // Closes the member page and opens it again from the room list, showing the removal holds
        // beyond the list already on screen.
        fellows.finish();
        Ui.tap(rooms, "1号楼1单元101");
        assertFalse(Run.texts(Run.next()).contains("周明"));
    }
}
