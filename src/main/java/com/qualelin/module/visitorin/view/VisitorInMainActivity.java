/*
 * Screen for registering a visitor. The user picks the room to visit, enters the visitor's name
 * and phone (typed or taken from the device contacts), picks start and end times, and can turn on
 * a switch that also asks for a license plate. initData fetches the user's verified rooms into
 * mVerifiedRoomBeans, which the room popup later shows; initWidget preselects the most recently
 * picked room from the cached "User" entry. On submit the fields are gathered into a
 * ReqCreateVisitor, checked, and sent through VisitorServiceImpl, and a successful reply opens a
 * vehicle or pedestrian proof screen depending on the plate switch. The lifecycle overrides wrap
 * the base calls with NBS tracing hooks.
 */
package com.qualelin.module.visitorin.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.common.utils.TimeUtils;
import com.qualelin.module.base.util.PublicUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.picker.CustomTimePickerBuilder;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.module.home.model.request.VerifiedRoomListParams;
import com.qualelin.module.home.serrvice.HomeFragmentServiceImpl;
import com.qualelin.module.home.util.Utils;
import com.qualelin.module.home.widget.SelectHousePop;
import com.qualelin.module.visitorin.R;
import com.qualelin.module.visitorin.databinding.ModuleGuestinActivityMainBinding;
import com.qualelin.module.visitorin.model.req.ReqCreateVisitor;
import com.qualelin.module.visitorin.model.resp.RespRecords;
import com.qualelin.module.visitorin.service.VisitorServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.qualelin.sdk.theme.ThemeColors;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/visitorin/view/VisitorInMainActivity")
public class VisitorInMainActivity extends BaseActivity<ModuleGuestinActivityMainBinding> {
    //跳转到通讯录的标志
    private static final int SELECT_CONTACT = 10;

    public NBSTraceUnit _nbs_trace;
    /**
     * Rooms the user may pick, filled by initData; it stays empty until that request succeeds, so
     * a popup opened earlier is given an empty list.
     */
    private List<VerifiedRoomBean> mVerifiedRoomBeans = new ArrayList<>();
    /**
     * The room the visitor goes to, set from the cached recent room or from a popup click;
     * submitVisitor checks it before any other field.
     */
    private VerifiedRoomBean mInVerifiedRoomBean;
    /**
     * True while the plate switch is on; it decides visitorType (1 or 0), whether a plate is
     * required, and which proof screen opens after submit.
     */
    private boolean isSwitchInputLicense = false;
    /**
     * Start time from the picker as yyyy-MM-dd HH:mm:ss; submitVisitor sends the text of
     * tvStartTime instead, which has minute precision.
     */
    private String mStartTime;
    /**
     * End time as yyyy-MM-dd HH:mm:ss, null until the end picker is confirmed, and sent to the
     * server as it stands.
     */
    private String mEndTime;

    /**
     * Receives the picked time formatted as yyyy-MM-dd HH:mm:ss.
     */
    private interface OnTimePickerListener {
        void result(String s);
    }

    /**
     * One listener serves every clickable view and dispatches on view id, with each branch placed
     * between the NBS enter and exit calls.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int id = v.getId();
            if (id == R.id.ivBack) {
                finish();
            } else if (id == R.id.tvMore) {
                startActivity(new Intent(getContext(), VisitorRecordActivity.class));
            } else if (id == R.id.tvStartTime) {
                // Only the start-time branch hides an open soft keyboard before showing the
                // picker.
                if (PublicUtils.isKeyboardVisible(v)) {
                    PublicUtils.hideKeyboard(v);
                }
                showSelectTime(getBindingView().tvStartTime, s -> mStartTime = s);
            } else if (id == R.id.tvEndTime) {
                showSelectTime(getBindingView().tvEndTime, s -> mEndTime = s);
            } else if (id == R.id.tvToAddress) {
                showPopWin();
            } else if (id == R.id.tvSubmit) {
                submitVisitor();
            } else if (id == R.id.imgContact) {
                selectContact();
            } else if (id == R.id.ivSwitch) {
                switchInputLicense();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    @Override
    protected ModuleGuestinActivityMainBinding bindingView() {
        return ModuleGuestinActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.VisitorLightTheme : R.style.VisitorDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // If no user is cached, the destination stays unset and submit stops at the address check.
        UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);
        if (userEntity != null) {
            UserEntity.RecentPickRoom recentPickRoom = userEntity.getRecentPickRoom();
            mInVerifiedRoomBean = Utils.transform(recentPickRoom);
            getBindingView().tvToAddress.setText(recentPickRoom.getRoomName());
        }
        getBindingView().layoutTitle.tvMore.setText(R.string.module_visitor_records_title);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().layoutTitle.tvMore.setOnClickListener(mOnClickListener);
        getBindingView().tvStartTime.setOnClickListener(mOnClickListener);
        getBindingView().tvEndTime.setOnClickListener(mOnClickListener);
        getBindingView().tvToAddress.setOnClickListener(mOnClickListener);
        getBindingView().imgContact.setOnClickListener(mOnClickListener);
        getBindingView().ivSwitch.setOnClickListener(mOnClickListener);
        getBindingView().tvSubmit.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        HomeFragmentServiceImpl.getVerifiedRoomList(getActivity(), new VerifiedRoomListParams(), new BaseObserver<List<VerifiedRoomBean>>(getActivity()) {

            @Override
            public void onSuccess(List<VerifiedRoomBean> verifiedRoomBeans) {
                // Clear then addAll keeps the same list object, which showPopWin hands to the
                // popup and indexes on click.
                mVerifiedRoomBeans.clear();
                mVerifiedRoomBeans.addAll(verifiedRoomBeans);

            }
        });
    }

    private void submitVisitor() {
        // Checks run in the order address, name, phone, start time, plate; the first failure shows
        // its message and nothing is sent.
        if (mInVerifiedRoomBean == null) {
            showMessage("到访地址未选择");
            return;
        }
        ReqCreateVisitor reqCreateVisitor = new ReqCreateVisitor();
        reqCreateVisitor.setMasterHouseId(mInVerifiedRoomBean.getMasterHouseId());
        reqCreateVisitor.setProjectCode(mInVerifiedRoomBean.getProjectCode());
        reqCreateVisitor.setProjectName(mInVerifiedRoomBean.getProjectName());
        reqCreateVisitor.setRoomCode(mInVerifiedRoomBean.getRoomCode());
        reqCreateVisitor.setRoomName(mInVerifiedRoomBean.getRoomName());

        // houseId gets the room code, the same value as roomCode.
        reqCreateVisitor.setHouseId(mInVerifiedRoomBean.getRoomCode());
        reqCreateVisitor.setVisitorName(getBindingView().etContactName.getText().toString());
        // Strips all whitespace, e.g. "139 0000 1111" becomes "13900001111"; the empty check below
        // runs on the stripped value, so a phone made only of spaces is rejected.
        reqCreateVisitor.setVisitorPhone(getBindingView().etMobile.getText().toString().replaceAll("\\s*",""));
        // Start time is read from the label rather than mStartTime, so it is sent as yyyy-MM-dd
        // HH:mm.
        reqCreateVisitor.setStartTime(getBindingView().tvStartTime.getText().toString());
        reqCreateVisitor.setEndTime(mEndTime);
        if (TextUtils.isEmpty(reqCreateVisitor.getVisitorName())) {
            showMessage(getString(R.string.module_visitor_et_contact));
            return;
        }
        if (TextUtils.isEmpty(reqCreateVisitor.getVisitorPhone())) {
            showMessage(getString(R.string.module_visitor_et_phone_number));
            return;
        }
        if (TextUtils.isEmpty(reqCreateVisitor.getStartTime())) {
            showMessage(getString(R.string.module_visitor_not_choose_time));
            return;
        }
        // The plate is always read, but it is required and sent only when the switch is on.
        String carNumber = getBindingView().edCarNumber.getText().toString();
        if (isSwitchInputLicense && TextUtils.isEmpty(carNumber)) {
            showMessage(getString(R.string.module_visitor_et_plate_num));
            return;
        }
        if (isSwitchInputLicense) {
            reqCreateVisitor.setVisitorType(1);
            reqCreateVisitor.setCarNumber(carNumber);
        } else {
            reqCreateVisitor.setVisitorType(0);
        }

        VisitorServiceImpl.createVisitor(getActivity(), reqCreateVisitor, new BaseObserver<RespRecords>(getActivity()) {
            @Override
            public void onSuccess(final RespRecords data) {
                // visitorId from the server reply and projectName of the chosen room are the
                // extras handed to the proof screen.
                Intent intent = new Intent();
                intent.putExtra("visitorId", data.getId());
                intent.putExtra("projectName", mInVerifiedRoomBean.getProjectName());
                if (isSwitchInputLicense) {
                    intent.setClass(VisitorInMainActivity.this, ShareProofVehActivity.class);
                } else {
                    intent.setClass(VisitorInMainActivity.this, ShareProofPedActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    private void switchInputLicense() {
        // The icon depends on both the new state and the theme, one of four drawables; the plate
        // input row is visible only while the switch is on.
        isSwitchInputLicense = !isSwitchInputLicense;
        getBindingView().ivSwitch.setBackgroundResource(isSwitchInputLicense ? isLightTheme() ? R.drawable.module_visitor_invoice_ic_switch_open_light : R.drawable.module_visitor_invoice_ic_switch_open_dark :
                isLightTheme() ? R.drawable.module_visitor_invoice_ic_switch_close_light : R.drawable.module_visitor_invoice_ic_switch_close_dark);
        getBindingView().layoutInputLicense.setVisibility(isSwitchInputLicense ? View.VISIBLE : View.GONE);
    }


    //跳转联系人界面
    private void selectContact() {
        // Picks from phone-number rows (the phone_v2 directory type), so the returned URI points
        // at a phone data row carrying both DISPLAY_NAME and NUMBER; the answer arrives in
        // onActivityResult under SELECT_CONTACT.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent, SELECT_CONTACT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for SELECT_CONTACT with a data URI and at least one row fills the name
        // and phone fields; every result is still passed on to the base class.
        if (resultCode == Activity.RESULT_OK) {
            //跳转通讯录
            if (requestCode == SELECT_CONTACT) {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            getBindingView().etContactName.setText(name);
                            // Whitespace is stripped here the same way submitVisitor strips the
                            // typed phone.
                            getBindingView().etMobile.setText(number.replaceAll("\\s*", ""));
                            cursor.close();
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //时间选择器
    private void showSelectTime(TextView view, OnTimePickerListener timePickerListener) {
        // The picker range runs from the current moment to a bound built from the current year
        // plus ten.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR) + 10, 12, 30);
        // On confirm the listener gets the seconds-precision string while the label shows only up
        // to minutes.
        CustomTimePickerBuilder timePickerView = new CustomTimePickerBuilder(this, (date, v) -> {
            timePickerListener.result(TimeUtils.millisToStringDate(date.getTime(), "yyyy-MM-dd HH:mm:ss"));
            view.setText(TimeUtils.millisToStringDate(date.getTime(), "yyyy-MM-dd HH:mm"));
        });
        //设置样式
        timePickerView
                .setTextColorCenter(ThemeColors.getColor333333ffffff(getContext()))//中间字体颜色
                .setTitleColor(ThemeColors.getColor3333333c414c(getContext()))//标题字体颜色
                .setTitleText("预计到访时间")
                .setTitleSize(18)
                .setDividerColor(ThemeColors.getColorEeeeeeE5e5e5(getContext()))//分隔线颜色
                .setSubmitColor(Color.parseColor("#DCB88E"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#DCB88E"))//取消按钮文字颜色
                .setTitleBgColor(ThemeColors.getColorFfffff3c414c(getContext()))//标题背景颜色 Night mode
                .setBgColor(ThemeColors.getColorFfffff3c414c(getContext()))//滚轮背景颜色 Night mode
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(selectedDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .build().show();
    }

    private void showPopWin() {
        SelectHousePop pop = new SelectHousePop(getContext(), false);
        pop.setBackgroud(com.qualelin.module.home.R.drawable.bg_popwin_dark);
        pop.setPopWinTitle("选择您的房产");

        //判断 roomCode 和 projectCode 对比选中哪一个
        UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);
        // Marks the row whose room code and project code both match the current room; if no user
        // is cached or no room is set, the flags from the previous opening stay as they were.
        if (userEntity != null && mInVerifiedRoomBean != null) {
            for (VerifiedRoomBean bean : mVerifiedRoomBeans) {
                if (bean.getRoomCode().equals(mInVerifiedRoomBean.getRoomCode()) && bean.getProjectCode().equals(mInVerifiedRoomBean.getProjectCode())) {
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
            }
        }
        pop.setItems(mVerifiedRoomBeans);
        pop.setOnItemClickListener((adapter, view, position) -> {
            // position indexes mVerifiedRoomBeans, the same list given to setItems.
            mInVerifiedRoomBean = mVerifiedRoomBeans.get(position);
            getBindingView().tvToAddress.setText(mInVerifiedRoomBean.getRoomName());
            pop.dismiss();
        });
        pop.show(getBindingView().getRoot());
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base setup falls inside it, and the
        // create-end mark follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key straight to the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
        // Start and stop report to the NBS state monitor before the base call runs.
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
