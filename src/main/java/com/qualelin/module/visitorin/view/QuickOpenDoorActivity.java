/*
 * Shows a one-tap door-opening QR code for the user's chosen room. Setup takes the stored user's
 * most recent room and shows its project and room name. It then fetches the verified room list and
 * requests a QR code for that room's master house id. The refresh icon requests the code again;
 * the address label opens a room picker over the fetched list, and picking a room swaps the
 * selection, relabels the screen and requests a new code. mVerifiedRoomBean is the state every
 * request reads, and the lifecycle overrides wrap their base calls in NBS tracing hooks.
 */
package com.qualelin.module.visitorin.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.module.home.model.request.VerifiedRoomListParams;
import com.qualelin.module.home.serrvice.HomeFragmentServiceImpl;
import com.qualelin.module.home.util.Utils;
import com.qualelin.module.home.widget.SelectHousePop;
import com.qualelin.module.visitorin.R;
import com.qualelin.module.visitorin.databinding.ModuleQucikActivityOpenDoorBinding;
import com.qualelin.module.visitorin.model.req.ReqQrCode;
import com.qualelin.module.visitorin.model.resp.RespQrCode;
import com.qualelin.module.visitorin.service.VisitorServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path instead of
 * by class.
 */
@Route(path = "/visitorin/view/QuickOpenDoorActivity")
public class QuickOpenDoorActivity extends BaseActivity<ModuleQucikActivityOpenDoorBinding> {

    public NBSTraceUnit _nbs_trace;
    /**
     * Room the QR code is requested for; it stays null when no stored user exists, and while it is
     * null getQuickQrCode sends nothing.
     */
    private VerifiedRoomBean mVerifiedRoomBean;
    /**
     * Backs the room picker; only the room-list reply in initData fills it, so the picker is empty
     * if opened before that reply arrives.
     */
    private List<VerifiedRoomBean> mVerifiedRoomBeans = new ArrayList<>();

    @Override
    protected ModuleQucikActivityOpenDoorBinding bindingView() {
        return ModuleQucikActivityOpenDoorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.VisitorLightTheme : R.style.VisitorDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText("一键开门");
        getBindingView().layoutTitle.ivMore.setImageResource(R.drawable.module_quickqrcode_ic_refrish);
        ((AnimationDrawable) getBindingView().ivRefresh.getDrawable()).run();

        // Without a stored user no room is set, so the project and address labels keep their
        // layout defaults.
        UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);
        if (userEntity != null) {
            // The user's most recently picked room becomes the starting selection.
            mVerifiedRoomBean = Utils.transform(userEntity.getRecentPickRoom());
            setProject(mVerifiedRoomBean);
        }
    }

    private void setProject(VerifiedRoomBean verifiedRoomBean) {
        // TextUtils.concat appends the fixed pass suffix to the project name to form one label.
        getBindingView().tvProject.setText(TextUtils.concat(verifiedRoomBean.getProjectName(), "业主通行证"));
        getBindingView().tvAddress.setText(verifiedRoomBean.getRoomName());
    }

    /**
     * One listener serves the back button, the refresh icon and the address label by switching on
     * the view id; the NBS enter and exit calls bracket each click.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int id = v.getId();
            if (id == R.id.ivBack) {
                finish();
            } else if (id == R.id.ivMore) {
                getQuickQrCode();
            } else if (id == R.id.tvAddress) {
                showPopWin();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().layoutTitle.ivMore.setOnClickListener(mOnClickListener);
        getBindingView().tvAddress.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        // The room list and the QR code are requested side by side; the list only feeds the
        // picker, so the code request does not wait for it.
        HomeFragmentServiceImpl.getVerifiedRoomList(getActivity(), new VerifiedRoomListParams(),
                new BaseObserver<List<VerifiedRoomBean>>(getActivity()) {
                    @Override
                    public void onSuccess(List<VerifiedRoomBean> verifiedRoomBeans) {
                        // Clearing first makes each reply replace the list rather than append
                        // duplicate rooms.
                        mVerifiedRoomBeans.clear();
                        mVerifiedRoomBeans.addAll(verifiedRoomBeans);
                    }
                });
        // Uses whatever room is set at this point; with none set the call returns without a
        // request.
        getQuickQrCode();
    }

    private void getQuickQrCode() {
        // No room selected yet (no stored user), nothing to request
        if (mVerifiedRoomBean == null) {
            return;
        }
        ReqQrCode reqQrCode = new ReqQrCode();
        // The request carries only the selected room's master house id.
        reqQrCode.setMasterHouseId(mVerifiedRoomBean.getMasterHouseId());
        VisitorServiceImpl.getQuickQrCode(getActivity(), reqQrCode, new BaseObserver<RespQrCode>(getActivity()) {
            @Override
            public void onSuccess(RespQrCode respQrCode) {
                // Glide puts the returned QR code value into the image view, and the end time
                // fills the placeholder of the resource format string.
                Glide.with(getActivity())
                        .load(respQrCode.getQrCode())
                        .into(getBindingView().imgQrCode);
                getBindingView().tvEndTime
                        .setText(String.format(getResources().getString(R.string.module_visitor_effective_end_time)
                                , respQrCode.getEffectiveEndTime()));
            }
        });
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    private void showPopWin() {
        SelectHousePop hourSelectPop = new SelectHousePop(getContext(), false);
        hourSelectPop.setBackgroud(com.qualelin.module.home.R.drawable.bg_popwin_dark);
        hourSelectPop.setPopWinTitle("选择您的房产");
        UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);
        // Selection flags are reset only when both a stored user and a current room exist;
        // otherwise the entries keep the flags they last had.
        if (userEntity != null && mVerifiedRoomBean != null) {
            // Mark the currently chosen room in the list
            for (VerifiedRoomBean verifiedRoomBean : mVerifiedRoomBeans) {
                // A room matches only when both room code and project code are equal, so an equal
                // room code in another project stays unselected.
                if (verifiedRoomBean.getRoomCode().equals(mVerifiedRoomBean.getRoomCode()) &&
                        verifiedRoomBean.getProjectCode().equals(mVerifiedRoomBean.getProjectCode())) {
                    verifiedRoomBean.setSelect(true);
                } else {
                    verifiedRoomBean.setSelect(false);
                }
            }
        }

        hourSelectPop.setItems(mVerifiedRoomBeans);
        hourSelectPop.setOnItemClickListener((adapter, view, position) -> {
            // position indexes mVerifiedRoomBeans directly because that same list was handed to
            // setItems.
            mVerifiedRoomBean = mVerifiedRoomBeans.get(position);
            setProject(mVerifiedRoomBean);
            // Changing rooms invalidates the shown code, so a fresh one is requested before the
            // picker closes.
            getQuickQrCode();
            hourSelectPop.dismiss();
        });
        hourSelectPop.show(getBindingView().getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate so the base class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key straight to the base class without handling any key here.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported to the NBS state monitor before the base class stops the activity.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
