/*
 * Shows one booking's details and lets the user sign out with a reason. initView binds the toolbar
 * title, the bottom sign-out bar, four info text views and a vertical RecyclerView. initData
 * relies on those views: it fills the member list, the event model and the reason list with fixed
 * values, writes the model to the text views and gives the member list to
 * PdDeliverySignUpMineAdapter. Tapping the bottom bar calls initDialog, which opens a
 * PdReasonBottomDialog over reasonList; its confirm button closes the activity. The lifecycle
 * overrides wrap the base calls with NBS instrumentation hooks.
 */
package com.qualelin.projectdelivery.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyListChangeListener;
import com.qualelin.projectdelivery.listener.PdMyOnEditTextChangeListener;
import com.qualelin.projectdelivery.model.PdReasonModel;
import com.qualelin.projectdelivery.model.PdSiteOpeningMembersModel;
import com.qualelin.projectdelivery.model.PdSiteOpeningMineModel;
import com.qualelin.projectdelivery.ui.adapter.PdDeliverySignUpMineAdapter;
import com.qualelin.projectdelivery.ui.dialog.PdReasonBottomDialog;
import com.qualelin.projectdelivery.utils.PdUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 交付---项目交付---报名列表---报名详情
 */
@Route(path = PdDeliveryMineActivity.PATH)
public class PdDeliveryMineActivity extends PdBaseActivity implements View.OnClickListener {

    public static final String PATH = "/ProjectDelivery/DeliveryMineActivity";
    /**
     * Trace unit for the NBS instrumentation; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;
    private final String TAG = "DeliveryMineActivity";

    private Toolbar toolbar;
    private TextView tvTitle;
    private ConstraintLayout clBottom;
    private TextView tvBottom;
    private TextView tvHouse, tvPlace, tvTime, tvTime1;
    private RecyclerView recyclerView;
    /**
     * The same list instance goes into model and into the adapter, so both see the same three
     * members.
     */
    private ArrayList<PdSiteOpeningMembersModel> memberList;
    private PdDeliverySignUpMineAdapter adapter;
    private PdSiteOpeningMineModel model;
    /**
     * Kept as a field rather than a local because the list-change listener built in initDialog
     * calls scrollToBottom on it after the dialog is shown; each initDialog call replaces it.
     */
    private PdReasonBottomDialog.Builder builder;
    /**
     * Reasons offered in the sign-out dialog, in display order, reused each time the dialog opens.
     */
    private ArrayList<PdReasonModel> reasonList;
    private ConstraintLayout constraintLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base setup is measured; activityCreateEndIns
        // closes it once the layout is set.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_delivery_mine);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.toolbar_text_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.pd_registration_details));

        //ConstraintLayout控件--底部布局
        clBottom = findViewById(R.id.cl_sign_in);
        clBottom.setBackgroundResource(R.drawable.pd_bg_bottom_border);
        //TextView，底部的签退按钮
        tvBottom = findViewById(R.id.tv_sign);
        tvBottom.setVisibility(View.VISIBLE);
        String signOut = getResources().getString(R.string.pd_sign_out);    //签退
        String str = signOut;
        // Passes the sign-out text and two ARGB colors to PdUtils.setText; how the colors are
        // applied is decided there.
        PdUtils.setText(tvBottom, str, 0xFFE2C6A2, 0xFFD7AA7A);

        tvHouse = findViewById(R.id.pd_tv_delivery_mine_one_title);
        tvPlace = findViewById(R.id.pd_tv_delivery_mine_one_name);
        tvTime = findViewById(R.id.pd_tv_delivery_mine_one_time);
        tvTime1 = findViewById(R.id.pd_tv_delivery_mine_three_time);
        recyclerView = findViewById(R.id.pd_tv_delivery_mine_one);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Same id as clBottom, so this is the same bottom bar; the listener makes a tap anywhere
        // on the bar open the reason dialog.
        constraintLayout = findViewById(R.id.cl_sign_in);
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the handler so NBS records the click; new click
                // logic belongs between them.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                initDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Dereferences tvHouse, tvPlace, tvTime, tvTime1 and recyclerView, so initView must already
     * have bound them or this throws NullPointerException.
     */
    @Override
    public void initData() {
        //数据定义
        memberList = new ArrayList<>();
        PdSiteOpeningMembersModel mm1 = new PdSiteOpeningMembersModel("张三", "110105187236272839");
        memberList.add(mm1);
        PdSiteOpeningMembersModel mm2 = new PdSiteOpeningMembersModel("李四", "210105187236272839");
        memberList.add(mm2);
        PdSiteOpeningMembersModel mm3 = new PdSiteOpeningMembersModel("王五", "310105187236272839");
        memberList.add(mm3);

        // The arguments come back through getHouse, getPlace, getTime and getTime1 in that order,
        // as read below; the member list is the last argument.
        model = new PdSiteOpeningMineModel("北京亦庄金茂府盛大交付活动", "北京亦庄金茂府影视厅", "2020/05/24", "2020/07/12 16:10~18:00", memberList);
        //值赋予UI
        tvHouse.setText(model.getHouse());
        tvPlace.setText(model.getPlace());
        tvTime.setText(model.getTime());
        tvTime1.setText(model.getTime1());

        // The adapter holds the same memberList, so later changes to that list only show after an
        // adapter notify.
        adapter = new PdDeliverySignUpMineAdapter(this, memberList);
        recyclerView.setAdapter(adapter);

        //dialog放置数据

        reasonList = new ArrayList<>();
        String s1 = "临时有事，无法准时到达现场";
        // Every reason is created with the flag false, so none is preselected when the dialog
        // first opens.
        PdReasonModel reasonModel1 = new PdReasonModel(s1, false);
        reasonList.add(reasonModel1);

        String s2 = "报名信息填写错误，想要重新预约";
        PdReasonModel reasonModel2 = new PdReasonModel(s2, false);
        reasonList.add(reasonModel2);

        String s3 = "临时有事，无法准时到达现场" + "1";
        PdReasonModel reasonModel3 = new PdReasonModel(s3, false);
        reasonList.add(reasonModel3);

        String s4 = "报名信息填写错误，想要重新预约" + "1";
        PdReasonModel reasonModel4 = new PdReasonModel(s4, false);
        reasonList.add(reasonModel4);

        String s5 = "临时有事，无法准时到达现场" + "2";
        PdReasonModel reasonModel5 = new PdReasonModel(s5, false);
        reasonList.add(reasonModel5);

        String s6 = "报名信息填写错误，想要重新预约" + "2";
        PdReasonModel reasonModel6 = new PdReasonModel(s6, false);
        reasonList.add(reasonModel6);

        String s7 = "临时有事，无法准时到达现场" + "1";
        PdReasonModel reasonModel7 = new PdReasonModel(s7, false);
        reasonList.add(reasonModel7);

        String s8 = "报名信息填写错误，想要重新预约" + "1";
        PdReasonModel reasonModel8 = new PdReasonModel(s8, false);
        reasonList.add(reasonModel8);

        String s9 = "临时有事，无法准时到达现场" + "2";
        PdReasonModel reasonModel9 = new PdReasonModel(s9, false);
        reasonList.add(reasonModel9);

        String s10 = "报名信息填写错误，想要重新预约" + "2";
        PdReasonModel reasonModel10 = new PdReasonModel(s10, false);
        reasonList.add(reasonModel10);


        // Added last, so this entry shows at the bottom of the reason list.
        String s11 = "其他";
        PdReasonModel reasonModel11 = new PdReasonModel(s11, false);
        reasonList.add(reasonModel11);

    }

    /**
     * Builds a new dialog on each call from reasonList; cancel gets a null listener, while confirm
     * finishes the activity.
     */
    private void initDialog() {
        builder = new PdReasonBottomDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pd_sign_out_reason))
                .setCancel(getResources().getString(R.string.pd_give_up), null)
                .setOk(getResources().getString(R.string.pd_complete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).setContents(reasonList, new PdMyOnEditTextChangeListener() {
            @Override
            public void myOnEditTextChangeListener(String str) {
                Log.d(TAG, "取消理由：" + str);
            }
        }, new PdMyListChangeListener() {
            @Override
            public void myListChangeListener() {
                // Reads the builder field, so it scrolls the dialog made by the most recent
                // initDialog call.
                builder.scrollToBottom();
            }
        }).create().show();
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Finishes only for the toolbar back button id; any other view falls through with no
        // effect.
        if (v.getId() == R.id.toolbar_imgBtn_back) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delegates unchanged, so key handling is the base class's.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end hooks bracket super so NBS times the restart; onResume and onStart follow
        // the same pattern.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Only reports the stop to the NBS state monitor before the base call; unlike the other
        // hooks there is no end call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
