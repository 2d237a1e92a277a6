/*
 * Robolectric journeys through the visitor module against the test backend, checked both on screen
 * and in Backend.table snapshots. The first test invites a visitor and inspects the pass. It then
 * filters, deletes and clears records on the records screen's pedestrian tab. The second test
 * checks the owner QR pass and switching rooms, then opens a door remotely and has a repeat
 * refused. The helpers set date pickers, click views by text, and fetch laid-out lists from the
 * records screen's fragments in tab order.
 */
package com.qualelin.module.visitorin;

import static com.qualelin.Run.child;
import static com.qualelin.Run.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;
import com.qualelin.backend.Backend;
import com.qualelin.module.visitorin.view.NewQuickOpenActivity;
import com.qualelin.module.visitorin.view.QuickOpenDoorActivity;
import com.qualelin.module.visitorin.view.ShareProofPedActivity;
import com.qualelin.module.visitorin.view.VisitorRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VisitorJobTest {

    /** 邀请访客(到访与离开时间), 通行证显示项目、房屋、访客与时间; 记录页两个标签, 按状态筛选, 删除一条, 清空人行记录 */
    @Test
    public void inviteAVisitorThenFilterDeleteAndClearRecords() throws Exception {
        Run.backend();
        Activity main = Run.login(Run.launch(), "13800000000");
        child(main.findViewById(com.qualelin.module.home.R.id.layoutFunctions0), "访客邀请").performClick();
        Activity invite = Run.next();
        ((EditText) invite.findViewById(R.id.etContactName)).setText("周杰");
        ((EditText) invite.findViewById(R.id.etMobile)).setText("136 1234 5678");
        invite.findViewById(R.id.tvStartTime).performClick();
        // The start keeps the picker's preset year; the end is moved one year later.
        pickTime(0);
        invite.findViewById(R.id.tvEndTime).performClick();
        pickTime(1);
        String start = ((TextView) invite.findViewById(R.id.tvStartTime)).getText().toString();
        invite.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        Activity pass = Run.next();
        assertTrue(pass instanceof ShareProofPedActivity);
        String texts = Run.texts(pass);
        assertTrue(texts, texts.contains("悦澜府") && texts.contains("1号楼1单元101") && texts.contains("周杰") && texts.contains(start));
        // The expected end is the start text shown on screen with its first four characters, the
        // year, raised by one: year Y becomes Y+1 and the rest stays the same. The stored endTime
        // must begin with that text.
        String end = (Integer.parseInt(start.substring(0, 4)) + 1) + start.substring(4);
        assertTrue(Backend.table("visitors").contains("\"endTime\":\"" + end));

        invite.findViewById(R.id.tvMore).performClick();
        Activity records = Run.next();
        assertTrue(records instanceof VisitorRecordActivity);
        // The pedestrian tab (0) lists three records including the new one; looking up 李娜 on the
        // vehicle tab (1) requires that record to be shown there.
        assertEquals(3, list(records, 0).getAdapter().getItemCount());
        assertTrue(Run.texts(records).contains("周杰"));
        child(list(records, 1), "李娜");

        View page = page(records, 0);
        page.findViewById(R.id.tvScreenType).performClick();
        RecyclerView types = page.findViewById(R.id.pickerType);
        // The type picker needs a layout pass before child() can find the 未来访 item.
        layout(types);
        child(types, "未来访").performClick();
        Run.settle();
        RecyclerView peds = list(records, 0);
        // Filtering to 未来访 leaves two records; deleting 周杰 leaves one and also removes it from the
        // backend table.
        assertEquals(2, peds.getAdapter().getItemCount());
        child(peds, "周杰").findViewById(R.id.llDelete).performClick();
        Run.settle();
        assertEquals(1, list(records, 0).getAdapter().getItemCount());
        assertFalse(Backend.table("visitors").contains("周杰"));

        records.findViewById(R.id.tvMore).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        Run.settle();
        // Clearing must empty the adapter's data, not only the views, so the size is read from
        // BaseQuickAdapter.getData().
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(records, 0).getAdapter()).getData().size());
        String left = Backend.table("visitors");
        // Clearing removes only the pedestrian records: 王强 and 张伟 are gone, while the vehicle
        // record 李娜 remains.
        assertTrue(left, !left.contains("王强") && !left.contains("张伟") && left.contains("李娜"));
    }

    /** 一键开门: 本房屋的业主通行码与有效期, 刷新, 换房屋; "更多"里远程开门: 本项目的门, 开一扇门, 5秒内再开被拒 */
    @Test
    public void openTheDoorByQrPassOrRemotely() throws Exception {
        Run.backend();
        Activity main = Run.login(Run.launch(), "13800000000");
        child(main.findViewById(com.qualelin.module.home.R.id.layoutFunctions0), "一键开门").performClick();
        Activity qr = Run.next();
        assertTrue(qr instanceof QuickOpenDoorActivity);
        String texts = Run.texts(qr);
        assertTrue(texts, texts.contains("悦澜府业主通行证") && texts.contains("1号楼1单元101") && texts.contains("有效期至："));
        ((TextView) qr.findViewById(R.id.tvEndTime)).setText("");
        qr.findViewById(R.id.ivMore).performClick();
        Run.settle();
        assertTrue(Run.texts(qr).contains("有效期至："));
        qr.findViewById(R.id.tvAddress).performClick();
        // The room chooser opens as a popup window, and its item list uses the base module's
        // lvItems id.
        RecyclerView rooms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.qualelin.module.base.R.id.lvItems);
        child(layout(rooms), "3号楼2单元1502").performClick();
        Run.settle();
        // Choosing a room from another project switches the pass title to that project.
        assertTrue(Run.texts(qr).contains("滨江汇业主通行证"));

        ViewGroup icons = main.findViewById(com.qualelin.module.home.R.id.layoutFunctions1);
        // The last icon in the second function row opens the full function list that contains
        // 远程开门.
        icons.getChildAt(icons.getChildCount() - 1).performClick();
        Activity all = Run.next();
        child(layout(all.findViewById(com.qualelin.module.home.R.id.lvFunctions)), "远程开门").performClick();
        Activity doors = Run.next();
        assertTrue(doors instanceof NewQuickOpenActivity);
        RecyclerView grid = layout(doors.findViewById(R.id.recyclerDoor));
        assertEquals(3, grid.getAdapter().getItemCount());
        child(grid, "南门人行道闸").performClick();
        Run.settle();
        // A successful open sets the state image background to state1 and records door D100101 in
        // doorOpenings.
        assertEquals(R.drawable.module_quick_open_door_state1,
                shadowOf(doors.findViewById(R.id.imgState).getBackground()).getCreatedFromResId());
        assertTrue(Backend.table("doorOpenings").contains("D100101"));
        // Tapping the same door again straight away must be refused, with the message shown in a
        // custom toast view.
        child(grid, "南门人行道闸").performClick();
        Run.settle();
        assertEquals("请勿重复操作", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.qualelin.module.base.R.id.tvContent)).getText().toString());
    }

    /** 时间选择器: 年份往后 years 年, 确定 */
    private static void pickTime(int years) {
        // The first NumberPicker found depth-first is taken as the year column, so the dialog must
        // place the year picker before the other pickers.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = find(dialog);
        year.setValue(year.getValue() + years);
        click(dialog, "确定");
    }

    private static NumberPicker find(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // Recursion stops at non-ViewGroup views, and null is returned when no NumberPicker exists
        // under the root.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches text that contains the given string, ignoring case; the first
        // match is clicked, and no match throws IndexOutOfBoundsException.
        found.get(0).performClick();
    }

    /** 记录页第 tab 个标签(0 人行, 1 车行) */
    private static View page(Activity records, int tab) {
        // The fragment index stands for the tab index, so the fragment manager must list the tab
        // fragments in order with nothing before them.
        return ((FragmentActivity) records).getSupportFragmentManager().getFragments().get(tab).requireView();
    }

    private static RecyclerView list(Activity records, int tab) {
        // The list is laid out on every call so lookups see the current items after data changes.
        return layout(page(records, tab).findViewById(R.id.recyclerview));
    }
}
