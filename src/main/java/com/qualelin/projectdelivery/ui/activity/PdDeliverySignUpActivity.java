/*
 * A screen for signing up for a project delivery: it shows a list of time and site slots, a house
 * picker and an editable list of attendee rows. initView finds the views and wires the click
 * handlers, and initData must run after it, because it fills sample lists, attaches adapters to
 * the recycler views found there and builds the picker those handlers use. The slot adapter
 * reports taps to myOnItemClick, which marks one slot as selected through each model's url field.
 * The member adapter reports removals and text edits back here, and both keep memberList and the
 * adapter's view in step.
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
import com.qualelin.projectdelivery.ui.adapter.PdDeliveryMembersAdapter;
import com.qualelin.projectdelivery.ui.adapter.PdDeliverySignUpAdapter;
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
 * 交付---项目交付---预约
 */
@Route(path = PdDeliverySignUpActivity.PATH)
public class PdDeliverySignUpActivity extends PdBaseActivity implements PdMyItemClickListener, PdMyItemRemoveListener, PdMyMemberItemChangeListener, View.OnClickListener {

    public static final String PATH = "/ProjectDelivery/DeliverySignUpActivity";
    public NBSTraceUnit _nbs_trace;
    private final String TAG = "DeliverySignUpActivity";

    private Toolbar toolbar;
    private TextView tvTitle;
    private TextView tvHouse;
    private ConstraintLayout clBottom;
    /**
     * constraintLayout2 is looked up with the same id as clBottom, so both fields point to the
     * same bottom view.
     */
    private ConstraintLayout constraintLayout1, constraintLayout2, constraintLayout3;
    private TextView tvBottom;//预约按钮
    private RecyclerView timeRecyclerView;
    private PdDeliverySignUpAdapter timeAdapter;
    /**
     * Slot models; each entry's url field doubles as the selection flag, holding "TRUE" for the
     * chosen slot and "FALSE" for the rest after the first tap.
     */
    private ArrayList<PdSiteModel> timeList;
    private ArrayList<PdMYHousesModel> houseList;
    private OptionsPickerView mHobbyPickerView;
    private RecyclerView memberRecyclerView;
    private PdDeliveryMembersAdapter membersAdapter;
    private ArrayList<PdSiteOpeningMembersModel> memberList;
    /**
     * House names in the same order as houseList, so a picker index is also a houseList index.
     */
    private ArrayList<String> bodyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation, including setLayout, falls
        // inside the traced span that activityCreateEndIns closes.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_delivery_signup);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.toolbar_text_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.pd_registration_details));

        //TextView，房屋
        tvHouse = findViewById(R.id.tv_card_signup_simple_house);

        //ConstraintLayout控件--底部布局
        clBottom = findViewById(R.id.cl_sign_in);
        clBottom.setBackgroundResource(R.drawable.pd_shape_webview_signup);
        //TextView，底部的提交按钮
        tvBottom = findViewById(R.id.tv_sign);
        tvBottom.setText(getResources().getString(R.string.pd_submit));

        //TimeRecyclerView
        timeRecyclerView = findViewById(R.id.rv_delivery_signup);
        timeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        timeRecyclerView.addItemDecoration(new PdSpacesItemDecoration(60));

        //MemberRecyclerView
        memberRecyclerView = findViewById(R.id.rv_delivery_signup_member_list);
        memberRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        memberRecyclerView.addItemDecoration(new PdSpacesItemDecoration2(60));

        //房屋卡片
        constraintLayout1 = findViewById(R.id.cl_card_signup_simple);
        //我要报名
        constraintLayout2 = findViewById(R.id.cl_sign_in);
        //增加报名信息
        constraintLayout3 = findViewById(R.id.cl_card_signup_add);

        //选择房屋
        constraintLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // mHobbyPickerView is assigned only in initHobbyOptionPicker, at the end of
                // initData, so this handler depends on initData having run first.
                mHobbyPickerView.show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //我要报名
        constraintLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Tapping the bottom area opens the failure dialog, whose give-up button closes
                // the screen.
                alertFailed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //增加报名信息
        constraintLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Each tap appends one more blank attendee row.
                addMember();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


    }

    @Override
    public void initData() {
        // The lists are created before the adapters below, which take them as their backing data.
        memberList = new ArrayList<>();
        timeList = new ArrayList<>();
        houseList = new ArrayList<>();
        bodyList = new ArrayList<>();

        //报名时间地点数据
        for (int i = 0; i < 5; i++) {
            PdSiteModel model = new PdSiteModel("亚奥金茂悦7座盛大交付" + i, "2020/08/02", "2020/08/03", 24, 21 + i, i < 6, "");
            timeList.add(model);
            //houses
            PdMYHousesModel houseModel = new PdMYHousesModel("123" + i, "亚奥金茂悦7座盛大交付" + i);
            houseList.add(houseModel);
        }
        //报名时间地点
        timeAdapter = new PdDeliverySignUpAdapter(this, timeList, this);
        timeRecyclerView.setAdapter(timeAdapter);
        //报名信息列表
        membersAdapter = new PdDeliveryMembersAdapter(this, memberList, this, this);
        memberRecyclerView.setAdapter(membersAdapter);

        // The screen starts with one blank attendee row, added after the adapter is attached.
        addMember();


        // bodyList.get(0) below needs at least one house; with the five sample houses index 0 is
        // the first name.
        bodyList = new ArrayList<>();
        for (PdMYHousesModel m : houseList) {
            bodyList.add(m.getName());
        }
        //初始化房屋选择
        tvHouse.setText(bodyList.get(0));
        // The picker is built last because setPicker takes bodyList, which is only complete at
        // this point.
        initHobbyOptionPicker();
    }


    /**
     * 房屋选择器
     */
    private void initHobbyOptionPicker() {
        // Only the first wheel is used: options1 indexes bodyList, and option2 and options3 are
        // ignored.
        mHobbyPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvHouse.setText(bodyList.get(options1));
            }
        })
                .setDecorView((ConstraintLayout) findViewById(R.id.pd_cl_delivery_rooteview))         //自定义布局中放置pickerview
                .setTitleText(getResources().getString(R.string.pd_select_house))
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.pd_pickerview_title_text_color))
                .setCancelText(getResources().getString(R.string.pd_cancel))
                .setCancelColor(getResources().getColor(R.color.pd_pickerview_cancel_text_color))
                .setSubmitText(getResources().getString(R.string.pd_ok))
                .setSubmitColor(getResources().getColor(R.color.pd_pickerview_submit_text_color))
                .setContentTextSize(16)
                .setTextColorCenter(getResources().getColor(R.color.pd_pickerview_center_text_color))
                .setLineSpacingMultiplier(2f)
                .setDividerColor(getResources().getColor(R.color.pd_pickerview_divider_color))
                .setTitleBgColor(getResources().getColor(R.color.pd_pickerview_bg_color))                  //标题背景颜色
                .setBgColor(getResources().getColor(R.color.pd_pickerview_bg_color))                  //滚轮背景颜色
                .setSelectOptions(0)
                .build();

        mHobbyPickerView.setPicker(bodyList);//一级选择器
    }

    /**
     * RecyclerView点击事件--体验时间点击
     */
    @Override
    public void myOnItemClick(int position) {
        Log.d(TAG, "选择了时间：" + position);
        // Single selection: every slot is reset to FALSE, then only the tapped one becomes TRUE.
        // For example, tapping 2 after 0 leaves just index 2 marked, and the full refresh redraws
        // both the old and the new row.
        for (PdSiteModel temp : timeList) {
            temp.setUrl("FALSE");
        }
        timeList.get(position).setUrl("TRUE");
        timeAdapter.notifyDataSetChanged();
    }

    /**
     * 移除人员信息
     */
    @Override
    public void myOnItemRemove(int position) {
        // position is the adapter row; after removal, later rows shift down by one, so later
        // change callbacks must use the updated positions.
        memberList.remove(position);
        membersAdapter.notifyItemRemoved(position);
        membersAdapter.notifyDataSetChanged();
    }


    /**
     * 最后增加一个可填写的人员 EditText
     */
    private void addMember() {
        // The notify uses the size before adding, which is the index the new row takes. With one
        // member, index 1 is notified and the new model then lands at index 1.
        membersAdapter.notifyItemInserted(memberList.size());
        PdSiteOpeningMembersModel model = new PdSiteOpeningMembersModel("", "");
        memberList.add(model);
    }


    /**
     * One-button success dialog whose OK button closes the screen.
     */
    private void alertSuccess() {
        PdInfoDialogSImpleButton.Builder builder = new PdInfoDialogSImpleButton.Builder(this);
        builder.setTitle(getResources().getString(R.string.pd_sign_success_title))
                .setMessage(getResources().getString(R.string.pd_sign_success))
                .setListener(getResources().getString(R.string.pd_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .create().show();
    }

    private void alertFailed() {
        PdInfoDialog.Builder builder = new PdInfoDialog.Builder(this);
        // Two-button failure dialog: give up closes the screen, and the sign-up-again button is
        // given a null listener.
        builder.setTitle(getResources().getString(R.string.pd_sign_failed_title))
                .setMessage(getResources().getString(R.string.pd_sign_failed))
                .setCancel(getResources().getString(R.string.pd_give_up), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).setOk(getResources().getString(R.string.pd_sign_up_again), null)
                .create().show();
    }


    /**
     * 报名人员输入框内容变化，按输入框标识（NAME / CARD）更新对应人员
     */
    @Override
    public void myMemberItemChangeInterface(int position, String edittextId, String str) {
        // position must be a valid memberList index, or get throws.
        PdSiteOpeningMembersModel model = memberList.get(position);
        // edittextId must be non-null. Only "NAME" or "CARD" changes the model; any other id
        // leaves it as is but still triggers the notify below.
        if (edittextId.equals("NAME")) {
            model.setName(str);
        }
        if (edittextId.equals("CARD")) {
            model.setCard(str);
        }
        // Passing the model as payload lets the adapter do a partial rebind of just that row
        // instead of a full bind.
        membersAdapter.notifyItemChanged(position, model);
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the toolbar back button is handled; clicks on any other view do nothing here.
        if (v.getId() == R.id.toolbar_imgBtn_back) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling is left entirely to the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart is bracketed by NBS begin and end calls around super so its time is measured.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Resume is bracketed the same way, with begin and end calls around super.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told about the start before super runs, and activityStartEndIns
        // marks its end afterwards.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported to the state monitor before super.onStop, with no matching end
        // call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
