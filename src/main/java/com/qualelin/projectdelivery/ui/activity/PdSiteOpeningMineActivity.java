/*
 * Shows one user's registration for an opening event and lets them sign out with a reason.
 * initData fills four header text views and a vertical member list from a model built in code, and
 * stores a reason list for later use. Each tap on the bottom bar builds a new reason dialog from
 * that list, and its complete button closes the screen. initView must run before initData, because
 * initData writes into the views that initView looks up. The lifecycle overrides only wrap the
 * superclass calls with NBS agent hooks.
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
import com.qualelin.projectdelivery.ui.adapter.PdSiteOpeningSignUpMineAdapter;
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
 * 开盘签到 -我的开盘
 */
@Route(path = PdSiteOpeningMineActivity.PATH)
public class PdSiteOpeningMineActivity extends PdBaseActivity implements View.OnClickListener {

    private final String TAG = "SiteOpeningMineActivity";

    public static final String PATH = "/ProjectDelivery/SiteOpeningMineActivity";

    /**
     * Public trace field for the NBS agent; this class never reads or assigns it.
     */
    public NBSTraceUnit _nbs_trace;

    private Toolbar toolbar;

    private TextView tvTitle;

    private ConstraintLayout clBottom;
    private TextView tvBottom;//签退

    private TextView tvHouse;
    private TextView tvPlace;
    private TextView tvTime;
    private TextView tvTime1;
    private RecyclerView recyclerView;
    private PdSiteOpeningSignUpMineAdapter adapter;
    private ArrayList<PdSiteOpeningMembersModel> memberList;
    /**
     * Holds the event header and the member list; it is read only during initData to fill the text
     * views.
     */
    private PdSiteOpeningMineModel model;
    private ArrayList<PdReasonModel> reasonList;
    /**
     * Replaced on every tap by initDialog; the scroll callback reads this field, so it refers to
     * the most recently built dialog.
     */
    private PdReasonBottomDialog.Builder builder;//原因填写dialog


    /**
     * Looked up with the same id as clBottom, so both fields point at the bottom bar view.
     */
    private ConstraintLayout constraintLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed by activityCreateEndIns after the
        // layout is set, so the traced span covers the whole creation.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_siteopening_mine);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.toolbar_text_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.pd_registration_details));

        //开盘签到
        clBottom = findViewById(R.id.cl_sign_in);
        clBottom.setBackgroundResource(R.drawable.pd_bg_bottom_border);
        tvBottom = findViewById(R.id.tv_sign);
        tvBottom.setVisibility(View.VISIBLE);

        // The two ARGB colour ints are passed to PdUtils.setText, which decides how they are
        // applied to the sign-out label.
        PdUtils.setText(tvBottom, getResources().getString(R.string.pd_sign_out), 0xFFE2C6A2, 0xFFD7AA7A);


        tvHouse = findViewById(R.id.tv_siteopening_mine_one_title);
        tvPlace = findViewById(R.id.tv_siteopening_mine_one_name);
        tvTime = findViewById(R.id.tv_siteopening_mine_one_time);
        tvTime1 = findViewById(R.id.tv_siteopening_mine_three_time);
        recyclerView = findViewById(R.id.tv_siteopening_mine_one);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        // The listener goes on the bar container rather than the label, so a tap anywhere on the
        // bar opens the dialog.
        constraintLayout = findViewById(R.id.cl_sign_in);
        constraintLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //初始化dialog
                initDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    public void initData() {

        // The same list object goes into both the model and the adapter, so changes to it through
        // either one are seen by the other.
        memberList = new ArrayList<>();
        memberList.add(new PdSiteOpeningMembersModel("张三", "110105187236272839"));
        memberList.add(new PdSiteOpeningMembersModel("李四", "210105187236272839"));
        memberList.add(new PdSiteOpeningMembersModel("王五", "310105187236272839"));

        model = new PdSiteOpeningMineModel("示例城翠园盛大交付活动",
                "示例城翠园影视厅", "2020/05/24", "2020/07/12 16:10~18:00",
                memberList);
        // Requires initView to have assigned these views already; if initData ran first, these
        // calls would throw a NullPointerException.
        tvHouse.setText(model.getHouse());
        tvPlace.setText(model.getPlace());
        tvTime.setText(model.getTime());
        tvTime1.setText(model.getTime1());

        adapter = new PdSiteOpeningSignUpMineAdapter(this, memberList);
        recyclerView.setAdapter(adapter);

        //原因填写
        reasonList = new ArrayList<>();
        // Every reason starts with the flag false, and these same objects are handed to each
        // dialog that initDialog builds.
        reasonList.add(new PdReasonModel("临时有事，无法准时到达现场", false));
        reasonList.add(new PdReasonModel("报名信息填写错误，想要重新预约", false));
        reasonList.add(new PdReasonModel("临时有事，无法准时到达现场1", false));
        reasonList.add(new PdReasonModel("报名信息填写错误，想要重新预约1", false));
        reasonList.add(new PdReasonModel("临时有事，无法准时到达现场2", false));
        reasonList.add(new PdReasonModel("报名信息填写错误，想要重新预约2", false));

        reasonList.add(new PdReasonModel("临时有事，无法准时到达现场1", false));
        reasonList.add(new PdReasonModel("报名信息填写错误，想要重新预约1", false));
        reasonList.add(new PdReasonModel("临时有事，无法准时到达现场2", false));
        reasonList.add(new PdReasonModel("报名信息填写错误，想要重新预约2", false));
        reasonList.add(new PdReasonModel("其他", false));

    }


    /**
     * Builds and shows a fresh dialog on each call. Give-up passes a null listener, complete
     * finishes the activity, typed text is only logged, and a list change scrolls the dialog to
     * its bottom.
     */
    private void initDialog() {
        //我的开盘-取消
        builder = new PdReasonBottomDialog.Builder(this)
                .setTitle(getResources().getString(R.string.pd_sign_out_reason))
                .setCancel(getResources().getString(R.string.pd_give_up), null)
                .setOk(getResources().getString(R.string.pd_complete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Only closes the screen; the typed or chosen reason is not passed
                        // anywhere.
                        PdSiteOpeningMineActivity.this.finish();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

        builder.setContents(reasonList, new PdMyOnEditTextChangeListener() {
            @Override
            public void myOnEditTextChangeListener(String reasonText) {
                Log.d(TAG, "取消理由：" + reasonText);
            }
        }, new PdMyListChangeListener() {
            @Override
            public void myListChangeListener() {
                // The builder field was assigned before show(), so here it refers to the dialog
                // that fired this callback.
                builder.scrollToBottom();
            }
        }).create().show();

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the toolbar back button id is acted on; any other view only passes through the
        // instrumentation calls.
        if (v.getId() == R.id.toolbar_imgBtn_back) {//返回
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Passes every key straight to the superclass, so the back key keeps its default
        // behaviour.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end hooks surround the super call, so the agent times only this lifecycle
        // step; onResume follows the same pattern.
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
        // The application state monitor is told of start and stop before the superclass runs;
        // onStop has no end hook.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
