/*
 * Android screen for completing an opening sign-in: the user picks one time entry from a list,
 * picks a house from a bottom wheel picker, and edits a list of attendee rows before tapping the
 * bottom bar. The activity is the listener for both adapters, so clicks, removals and text edits
 * come back here, change the shared lists in place, and are then pushed back with adapter
 * notifications. initData reads views found in initView, so initView must run first, and the house
 * picker and click targets only work after initData has built it. The selected time is the one
 * entry whose url is "TRUE".
 */
package com.qualelin.projectdelivery.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyItemClickListener;
import com.qualelin.projectdelivery.listener.PdMyItemRemoveListener;
import com.qualelin.projectdelivery.listener.PdMyMemberItemChangeListener;
import com.qualelin.projectdelivery.model.PdMYHousesModel;
import com.qualelin.projectdelivery.model.PdSiteModel;
import com.qualelin.projectdelivery.model.PdSiteOpeningMembersModel;
import com.qualelin.projectdelivery.ui.adapter.PdSiteOpeningMembersAdapter;
import com.qualelin.projectdelivery.ui.adapter.PdSiteOpeningSignUpAdapter;
import com.qualelin.projectdelivery.ui.dialog.PdInfoDialog;
import com.qualelin.projectdelivery.ui.dialog.PdInfoDialogSImpleButton;
import com.qualelin.projectdelivery.ui.view.PdSpacesItemDecoration;
import com.qualelin.projectdelivery.ui.view.PdSpacesItemDecoration2;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 开盘签到 -注册信息完善
 * PdSiteModel: url="TRUE" 表示选中的时间，其余为 url="FALSE"
 */
@Route(path = PdSiteOpeningSignUpActivity.PATH)
public class PdSiteOpeningSignUpActivity extends PdBaseActivity implements PdMyItemClickListener, PdMyItemRemoveListener, PdMyMemberItemChangeListener, View.OnClickListener {

    /**
     * Log tag; only myOnItemClick writes to it.
     */
    private final String TAG = "SiteOpeningSignUp";

    public static final String PATH = "/ProjectDelivery/SiteOpeningSignUpActivity";

    public NBSTraceUnit _nbs_trace;

    private Toolbar toolbar;

    private TextView tvTitle;

    /**
     * Shows the chosen house name; written from bodyList in initData and again by the picker
     * callback.
     */
    private TextView tvHouse;
    /**
     * Same view id as constraintLayout2, so the bottom bar styled here is the one whose click
     * opens the failure dialog.
     */
    private ConstraintLayout clBottom;
    private TextView tvBottom;//提交


    private RecyclerView timeRecyclerView;
    private PdSiteOpeningSignUpAdapter timeAdapter;

    private RecyclerView memberRecyclerView;
    private PdSiteOpeningMembersAdapter membersAdapter;//签到人
    /**
     * The same list instance is handed to membersAdapter; it is changed in place and the adapter
     * is then notified.
     */
    private ArrayList<PdSiteOpeningMembersModel> memberList;//签到人

    /**
     * After any click exactly one entry holds url "TRUE" and the rest hold "FALSE".
     */
    private ArrayList<PdSiteModel> timeList;//时间和备注
    private ArrayList<PdMYHousesModel> houseList;//房号

    private ConstraintLayout constraintLayout1;
    private ConstraintLayout constraintLayout2;
    private ConstraintLayout constraintLayout3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the monitoring agent times the whole creation,
        // which is closed by activityCreateEndIns after the layout is set.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_siteopening_signup);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.toolbar_text_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.pd_registration_details));

        tvHouse = findViewById(R.id.tv_card_signup_simple_house);


        clBottom = findViewById(R.id.cl_sign_in);
        clBottom.setBackgroundResource(R.drawable.pd_shape_webview_signup);
        tvBottom = findViewById(R.id.tv_sign);
        tvBottom.setText(getResources().getString(R.string.pd_submit));

        timeRecyclerView = findViewById(R.id.rv_siteopening_signup);
        timeRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //设置间隔
        timeRecyclerView.addItemDecoration(new PdSpacesItemDecoration(60));

        memberRecyclerView = findViewById(R.id.rv_card_signup_member_list);
        memberRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        memberRecyclerView.addItemDecoration(new PdSpacesItemDecoration2(60));
        // A default animator makes the insert and remove notifications from addMember and
        // myOnItemRemove animate.
        memberRecyclerView.setItemAnimator(new DefaultItemAnimator());

        constraintLayout1 = findViewById(R.id.cl_card_signup_simple);
        // Resolves cl_sign_in again, the same view as clBottom.
        constraintLayout2 = findViewById(R.id.cl_sign_in);
        constraintLayout3 = findViewById(R.id.cl_card_signup_add);

        constraintLayout1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The picker is built at the end of initData; this tap relies on that having
                // happened.
                mHobbyPickerView.show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        constraintLayout2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Tapping the submit bar goes straight to the failure dialog; neither list is read
                // here.
                alertFailed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        constraintLayout3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                addMember();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void initData() {
        // Lists are created before the adapters so each adapter holds these exact instances.
        memberList = new ArrayList<>();
        timeList = new ArrayList<>();
        houseList = new ArrayList<>();
        bodyList = new ArrayList<>();
        PdSiteModel model;
        PdMYHousesModel houseModel;
        // Five sample entries, indexes 0 to 4; i < 6 is true for each, and i + 21 gives 21 to 25.
        // Each time entry and house entry share the same index suffix.
        for (int i = 0; i < 5; i++) {
            model = new PdSiteModel("示例湾景苑7座盛大交付" + i, "2020/08/02", "2020/08/03", 24, i + 21, i < 6, "");
            timeList.add(model);
            houseModel = new PdMYHousesModel("123" + i, "示例湾景苑7座盛大交付" + i);
            houseList.add(houseModel);
        }
        timeAdapter = new PdSiteOpeningSignUpAdapter(this, timeList, this);
        timeRecyclerView.setAdapter(timeAdapter);
        membersAdapter = new PdSiteOpeningMembersAdapter(this, memberList, this, this);
        memberRecyclerView.setAdapter(membersAdapter);

        // Starts the member list with one blank row; addMember notifies membersAdapter, so the
        // adapter must be set first.
        addMember();


        bodyList = new ArrayList<>();
        // House names in houseList order, so a picker index maps straight to the same index here.
        for (PdMYHousesModel houseModel2 : houseList) {
            bodyList.add(houseModel2.getName());
        }
        // Shows the first house to match setSelectOptions(0); an empty houseList would throw here.
        tvHouse.setText(bodyList.get(0));
        //初始化房号选择器
        initHobbyOptionPicker();
    }

    private OptionsPickerView mHobbyPickerView;
    private ArrayList<String> bodyList;

    /**
     * Builds a one-column wheel picker laid over the root layout; a confirmed choice writes
     * bodyList at options1 into tvHouse.
     */
    private void initHobbyOptionPicker() {
        //条件选择器初始化
        mHobbyPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvHouse.setText(bodyList.get(options1));
            }
        })
                //设置根布局
                .setDecorView(findViewById(R.id.cl_siteopening_rooteview))
                .setTitleText(getResources().getString(R.string.pd_select_house))
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.pd_pickerview_title_text_color))
                .setCancelText(getResources().getString(R.string.pd_cancel))
                .setCancelColor(getResources().getColor(R.color.pd_pickerview_cancel_text_color))
                .setSubmitText(getResources().getString(R.string.pd_ok))
                .setSubmitColor(getResources().getColor(R.color.pd_pickerview_submit_text_color))
                .setContentTextSize(16)
                .setTextColorCenter(getResources().getColor(R.color.pd_pickerview_center_text_color))
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.pd_pickerview_divider_color))
                .setTitleBgColor(getResources().getColor(R.color.pd_pickerview_bg_color))
                .setBgColor(getResources().getColor(R.color.pd_pickerview_bg_color))
                .setSelectOptions(0)
                .build();
        // A single list gives one wheel, so only options1 carries a position in the select
        // callback.
        mHobbyPickerView.setPicker(bodyList);//条件选择器
    }


    @Override
    public void myOnItemClick(int position) {
        Log.d(TAG, "选择了时间：" + position);
        for (PdSiteModel model : timeList
        ) {
            model.setUrl("FALSE");
        }
        timeList.get(position).setUrl("TRUE");
        timeAdapter.notifyDataSetChanged();

    }

    @Override
    public void myOnItemRemove(int position) {
        memberList.remove(position);
        membersAdapter.notifyItemRemoved(position);
        membersAdapter.notifyDataSetChanged();
    }


    private void addMember() {
        // Notifies at the old size before adding, which is the index the new row lands at.
        // Example: with one row, position 1 is notified and the new blank row is added at index 1.
        membersAdapter.notifyItemInserted(memberList.size());
        memberList.add(new PdSiteOpeningMembersModel("", ""));
    }

    /**
     * Success dialog whose single button closes the activity.
     */
    private void alertSuccess() {
        new PdInfoDialogSImpleButton.Builder(this)
                .setTitle(getResources().getString(R.string.pd_sign_success_title))
                .setMessage(getResources().getString(R.string.pd_sign_success))
                .setListener(getResources().getString(R.string.pd_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        PdSiteOpeningSignUpActivity.this.finish();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).create().show();


    }

    /**
     * Failure dialog: the give-up button closes the activity; the sign-up-again button has no
     * listener, so no activity code runs for it.
     */
    private void alertFailed() {
        new PdInfoDialog.Builder(this)
                .setTitle(getResources().getString(R.string.pd_sign_failed_title))
                .setMessage(getResources().getString(R.string.pd_sign_failed))
                .setCancel(getResources().getString(R.string.pd_give_up), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        PdSiteOpeningSignUpActivity.this.finish();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .setOk(getResources().getString(R.string.pd_sign_up_again), null).create().show();
    }


    @Override
    public void myMemberItemChangeInterface(int position, String editor, String string) {
        PdSiteOpeningMembersModel model = memberList.get(position);
        if (editor.equals("NAME")) {
            model.setName(string);
        }
        if (editor.equals("CARD")) {
            model.setCard(string);
        }
        membersAdapter.notifyItemChanged(position, model);

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the toolbar back button id is handled; any other id falls through with no action.
        if (v.getId() == R.id.toolbar_imgBtn_back) {//返回
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // No keys are handled here; every key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps the super call with begin and end reports to the
        // monitoring agent.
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
        // Start is reported to the agent's state monitor before the super call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stop is reported to the agent's state monitor before the super call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
