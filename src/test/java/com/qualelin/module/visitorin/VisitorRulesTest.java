/*
 * Robolectric tests for the visitor module. One test builds the invitation and record-filter
 * request models and checks that their JSON strings carry the expected keys. The other two drive
 * the app from launch and login through clicks: one checks the plate rule for a vehicle invitation
 * and the year filter on vehicle records, the other checks which room a remote door opening sends.
 * Each UI test starts Run.backend() before Run.launch() and reads back what was sent through the
 * app's pages or Backend.table.
 */
package com.qualelin.module.visitorin;

import static com.qualelin.Run.child;
import static com.qualelin.Run.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.Run;
import com.qualelin.backend.Backend;
import com.qualelin.module.visitorin.model.req.ReqCreateVisitor;
import com.qualelin.module.visitorin.model.req.ReqFilterVisitorList;
import com.qualelin.module.visitorin.view.ShareProofVehActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * 邀请带离开时间，来访记录按状态筛选：请求体里有服务端读取的字段；车行邀请与按年份筛选；远程开门用本人的房屋
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorRulesTest {

    @Test
    public void requestsCarryEndTimeAndStatusFilter() {
        // The start and end times are set in different formats, but only the end time is checked.
        // toString() must emit the endTime key with the value exactly as set, seconds included.
        ReqCreateVisitor create = new ReqCreateVisitor();
        create.setStartTime("2026-12-20 10:00");
        create.setEndTime("2026-12-20 18:00:00");
        assertTrue(create.toString().contains("\"endTime\":\"2026-12-20 18:00:00\""));

        // visitorType and type are separate keys. Both checks are joined in one assertion, so a
        // missing key or a wrong number in either one fails it.
        ReqFilterVisitorList filter = new ReqFilterVisitorList();
        filter.setVisitorType(1);
        filter.setType(2);
        assertTrue(filter.toString().contains("\"visitorType\":1") && filter.toString().contains("\"type\":2"));
    }

    /** 车行邀请没填车牌被拒, 填上后车行通行证显示车牌; 车行记录选 2025 年只列那年的 */
    @Test
    public void aVehicleInvitationNeedsAPlateAndRecordsFilterByYear() throws Exception {
        Run.backend();
        Activity main = Run.login(Run.launch(), "13800000000");
        child(main.findViewById(com.qualelin.module.home.R.id.layoutFunctions0), "访客邀请").performClick();
        Activity invite = Run.next();
        ((EditText) invite.findViewById(R.id.etContactName)).setText("钱多");
        ((EditText) invite.findViewById(R.id.etMobile)).setText("13612345678");
        // Clicking the start time opens a picker dialog. Its confirm button is found by text in
        // the dialog's decor view, and the first match is clicked to accept the default time.
        invite.findViewById(R.id.tvStartTime).performClick();
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        // ivSwitch is clicked before the first submit so that the form treats the invitation as a
        // vehicle one. With the plate field empty, the submit must only raise this toast.
        invite.findViewById(R.id.ivSwitch).performClick();
        invite.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        ((EditText) invite.findViewById(R.id.edCarNumber)).setText("京c11111");
        invite.findViewById(R.id.tvSubmit).performClick();
        Run.settle();
        Activity pass = Run.next();
        assertTrue(pass instanceof ShareProofVehActivity);
        // The plate was typed with a lower-case letter, but the pass page must show it
        // upper-cased.
        assertTrue(Run.texts(pass).contains("京C11111"));

        invite.findViewById(R.id.tvMore).performClick();
        // The records page's second fragment (index 1) holds the vehicle records. Before
        // filtering, its list holds 2 items.
        View vehicles = ((FragmentActivity) Run.next()).getSupportFragmentManager().getFragments().get(1).requireView();
        assertEquals(2, layout(vehicles.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        vehicles.findViewById(R.id.tvScreenDate).performClick();
        // Picking a year in pickerYear refilters the list from 2 records to 1, and child() then
        // locates that remaining record by its plate.
        child(layout(vehicles.findViewById(R.id.pickerYear)), "2025").performClick();
        Run.settle();
        RecyclerView list = layout(vehicles.findViewById(R.id.recyclerview));
        assertEquals(1, list.getAdapter().getItemCount());
        child(list, "京B67890");
    }

    /** 另一位业主(另一套房)远程开门: 开门请求带的是他自己的房屋 */
    @Test
    public void remoteOpeningUsesTheUsersOwnRoom() throws Exception {
        Run.backend();
        Activity main = Run.login(Run.launch(), "13700000008");
        ViewGroup icons = main.findViewById(com.qualelin.module.home.R.id.layoutFunctions1);
        // The last icon of the second function row is clicked, and the remote-open entry is then
        // picked by its label from the function list that opens.
        icons.getChildAt(icons.getChildCount() - 1).performClick();
        child(layout(Run.next().findViewById(com.qualelin.module.home.R.id.lvFunctions)), "远程开门").performClick();
        child(layout(Run.next().findViewById(R.id.recyclerDoor)), "北门车行道闸").performClick();
        Run.settle();
        String log = Backend.table("doorOpenings");
        // The log is passed as the assertion message so that a failure prints what was recorded.
        // The room code must sit next to the clicked door's code in the same entry.
        assertTrue(log, log.contains("\"roomCode\":\"3c7a9e1b-5d2f-4b8c-a6e4-0f1d2c3b4a62\",\"doorCode\":\"D100102\""));
    }
}
