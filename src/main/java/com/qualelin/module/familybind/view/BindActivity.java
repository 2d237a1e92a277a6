/*
 * Lets a user invite someone to rooms they own. getData loads the verified rooms, keeps those with
 * identity type 1, and preselects the first of them in the list. The identity picker sets
 * identityType, and the form supplies a name and a phone number. commitData checks all of these
 * and sends an InviteFellowParams. On success it posts RefreshBindData and closes the screen. The
 * lifecycle overrides wrap each super call in NBS tracing calls.
 */
package com.qualelin.module.familybind.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qualelin.module.base.util.PublicUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.familybind.R;
import com.qualelin.module.familybind.bean.IdentityBean;
import com.qualelin.module.familybind.bean.RefreshBindData;
import com.qualelin.module.familybind.bean.RoomInfo;
import com.qualelin.module.familybind.databinding.ModuleFamilyActivityBindBinding;
import com.qualelin.module.familybind.model.InviteFellowParams;
import com.qualelin.module.familybind.service.FamilyBindServiceImpl;
import com.qualelin.module.familybind.view.adapter.BindHouseAdapter;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.module.home.model.request.VerifiedRoomListParams;
import com.qualelin.module.home.serrvice.HomeFragmentServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.qualelin.sdk.theme.ThemeColors;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定、邀请成员
 */
public class BindActivity extends BaseActivity<ModuleFamilyActivityBindBinding> {

    /**
     * Shared with bindHouseAdapter as its backing list. getData clears it, refills it in place,
     * and then passes the same object back through setList.
     */
    private List<VerifiedRoomBean> verifiedRoomBeanList = new ArrayList<>();
    private BindHouseAdapter bindHouseAdapter;
    /**
     * Holds -1 until the user confirms a picker choice, and commitData refuses to submit while it
     * is still -1. showIdentityPop sets it to a value from 2 to 6.
     */
    private Integer identityType = -1;

    @Override
    protected ModuleFamilyActivityBindBinding bindingView() {
        return ModuleFamilyActivityBindBinding.inflate(getLayoutInflater());
    }


    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.FamilyLightTheme : R.style.FamilyDarkTheme;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("邀请成员");
        getBindingView().rlvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the same list instance that getData later refills. getData's callback
        // and getRoomInfoList both dereference bindHouseAdapter, so this line must run before
        // either of them.
        bindHouseAdapter = new BindHouseAdapter(verifiedRoomBeanList);
        getBindingView().rlvList.setAdapter(bindHouseAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(view -> {
            finish();
        });
        getBindingView().clvTime.setOnClickListener(view -> {
            if(PublicUtils.isKeyboardVisible(view)){
                PublicUtils.hideKeyboard(view);
            }
            showIdentityPop();
        });
        getBindingView().tvCommit.setOnClickListener(view -> {
            commitData();
        });
    }

    /**
     * 提交数据
     */
    private void commitData() {
        // The checks run in a fixed order: name, phone, identity, then rooms. The first one that
        // fails shows its message and returns, so each tap shows at most one message. The name and
        // phone are only checked for being empty, so a name made of spaces passes.
        String name = getBindingView().etContacts.getText().toString();
        String phone = getBindingView().etPhone.getText().toString();
        if(TextUtils.isEmpty(name)){
            showMessage("请输入姓名");
            return;
        }
        if(TextUtils.isEmpty(phone)){
            showMessage("请输入手机号");
            return;
        }
        if(identityType==-1){
            showMessage("请完善信息");
            return;
        }
        // An empty list means no adapter item is selected. This happens, for example, when getData
        // found no room with identity type 1.
        List<RoomInfo> roomInfoList = getRoomInfoList();
        if(roomInfoList.isEmpty()){
            showMessage("请选择绑定的房产");
            return;
        }
        InviteFellowParams params = new InviteFellowParams(identityType, roomInfoList, name, phone);
        // Only success is overridden here. If the request fails, the screen stays open and the
        // typed inputs stay in place.
        FamilyBindServiceImpl.inviteFellow(getActivity(), params, new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String data) {
                showMessage("绑定成功");
                // The event goes out on the default EventBus before finish(), so its subscribers
                // hear about the new invitation.
                EventBus.getDefault().post(new RefreshBindData());
                finish();
            }
        });
    }



    /**
     * Turns each selected adapter item into a RoomInfo made from its room code and name, keeping
     * the adapter's order. For example, if the second and third of three items are selected, the
     * result holds two entries.
     */
    private List<RoomInfo> getRoomInfoList() {
        List<RoomInfo> roomInfoList = new ArrayList<>();
        for(VerifiedRoomBean data : bindHouseAdapter.getData()){
            if(data.isSelect()){
                roomInfoList.add(new RoomInfo(data.getRoomCode(), data.getRoomName()));
            }
        }
        return roomInfoList;
    }


    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    /**
     * Rebuilds the five options each time the picker opens. The int codes 2 to 6 go into
     * identityType, and the label fills tvPlanTime.
     */
    private void showIdentityPop() {
        List<IdentityBean> optionsItems = new ArrayList<>();
        optionsItems.add(new IdentityBean("家人", 2));
        optionsItems.add(new IdentityBean("租客", 3));
        optionsItems.add(new IdentityBean("朋友", 4));
        optionsItems.add(new IdentityBean("保姆/司机", 5));
        optionsItems.add(new IdentityBean("其他", 6));
        OptionsPickerView pvOptions = new OptionsPickerBuilder(BindActivity.this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = optionsItems.get(options1).getPickerViewText();
            // Only options1 is used, because setPicker below supplies a single level. For example,
            // confirming the third row sets identityType to 4 and shows that row's label.
            identityType = optionsItems.get(options1).getType();
            getBindingView().tvPlanTime.setText(tx);
        })
                .setTextColorCenter(ThemeColors.getColor333333ffffff(getContext()))
                .setLayoutRes(R.layout.custom_pickerview_options, null)
                .setTitleColor(ThemeColors.getColor3333333c414c(getContext()))
                .setDividerColor(ThemeColors.getColorEeeeeeE5e5e5(getContext()))
                .setSubmitColor(Color.parseColor("#DCB88E"))
                .setCancelColor(Color.parseColor("#DCB88E"))
                .setTitleBgColor(ThemeColors.getColorFfffff3c414c(getContext()))
                .setBgColor(ThemeColors.getColorFfffff3c414c(getContext()))
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(false)
                .isDialog(false)
                .build();

        // Passing a single list gives a one-level picker, which matches reading options1 alone.
        pvOptions.setPicker(optionsItems);
        pvOptions.show();

    }

    /**
     * 获取房产信息
     */
    private void getData() {
        // Fetches every verified room and keeps only those whose identity type is 1. For example,
        // rooms of types 1, 2 and 1 keep the first and third. The first room kept is preselected,
        // so submitting without touching the list binds that room.
        HomeFragmentServiceImpl.getVerifiedRoomList(getActivity(), new VerifiedRoomListParams(),
                new BaseObserver<List<VerifiedRoomBean>>(getActivity()) {
                    @Override
                    public void onSuccess(List<VerifiedRoomBean> data) {
                        verifiedRoomBeanList.clear();
                        for(VerifiedRoomBean datum : data){
                            if(1==datum.getIdentityType()){
                                verifiedRoomBeanList.add(datum);
                            }
                        }

                        // This guard prevents calling get(0) on an empty list. When no room
                        // matches, nothing is preselected and commitData stops at its room check.
                        if(!verifiedRoomBeanList.isEmpty()){
                            verifiedRoomBeanList.get(0).setSelect(true);
                        }
                        bindHouseAdapter.setList(verifiedRoomBeanList);
                    }
                });
    }


    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the superclass's create work falls between this
        // call and the end marker.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // onRestart, onResume and onStart each place their super call between instrumentation
        // calls keyed by the class name.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported to the application state monitor before super runs, and no end
        // marker follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }
}
