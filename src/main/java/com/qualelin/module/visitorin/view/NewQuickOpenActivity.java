/*
 * Shows a two-column grid of doors for the user's most recently picked room and opens one remotely
 * when it is tapped. Initialisation reads the stored user, converts its recent room into a room
 * bean and builds the adapter. Data loading then fetches the door list by the room's project code
 * and hands it to the adapter. A tap sends the project, room and door codes in an open request. A
 * positive result swaps the status image to the opened state and schedules a reset after five
 * seconds, which onDestroy cancels. The lifecycle overrides wrap the base calls with tracing
 * instrumentation.
 */
package com.qualelin.module.visitorin.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.CustomToast;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.module.home.util.Utils;
import com.qualelin.module.visitorin.R;
import com.qualelin.module.visitorin.databinding.ModuleActivityQuickOpenDoor2Binding;
import com.qualelin.module.visitorin.model.req.ReqDoorList;
import com.qualelin.module.visitorin.model.req.ReqOpenDoor;
import com.qualelin.module.visitorin.model.resp.RespDoorList;
import com.qualelin.module.visitorin.model.resp.RespOpenDoor;
import com.qualelin.module.visitorin.service.VisitorServiceImpl;
import com.qualelin.module.visitorin.view.adapter.NewQuickOpenAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/visitorin/view/QuickOpenDoor2Activity")
public class NewQuickOpenActivity extends BaseActivity<ModuleActivityQuickOpenDoor2Binding> {

    public NBSTraceUnit _nbs_trace;
    /**
     * Empty list the adapter starts with; the fetched door list is later handed to the adapter
     * with setNewInstance rather than added here.
     */
    private List<RespDoorList> mRespSource;
    private NewQuickOpenAdapter mNewQuickOpenAdapter;
    /**
     * Stays null when no user is stored, and then initData loads no doors.
     */
    private VerifiedRoomBean mVerifiedRoomBean;
    /**
     * A Handler built with no arguments binds to the looper of the constructing thread, so
     * mRunnable runs on the UI thread and may touch views.
     */
    private final Handler mHandler = new Handler();
    /**
     * Puts the status image back to its idle drawable; openDoor posts this 5000 ms after a
     * successful open.
     */
    private final Runnable mRunnable = () -> {
        try {
            getBindingView().imgState.setBackgroundResource(R.drawable.module_quick_open_door_state0);
        } catch (Throwable ignored) {
        }
    };

    @Override
    protected ModuleActivityQuickOpenDoor2Binding bindingView() {
        return ModuleActivityQuickOpenDoor2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ?
                R.style.VisitorLightTheme : R.style.VisitorDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // initListener dereferences mNewQuickOpenAdapter, so the adapter built below has to exist
        // before listeners are attached.
        mRespSource = new ArrayList<>();
        UserEntity userT = SharedPreUtils.get("User", UserEntity.class);
        if (userT != null) {
            mVerifiedRoomBean = Utils.transform(userT.getRecentPickRoom());
        }
        getBindingView().layoutTitle.tvTitle.setText("一键开门");
        mNewQuickOpenAdapter = new NewQuickOpenAdapter(mRespSource);
        // Span count 2 lays the doors out two per row, so five doors fill three rows.
        getBindingView().recyclerDoor.setLayoutManager(new GridLayoutManager(this, 2));
        getBindingView().recyclerDoor.setAdapter(mNewQuickOpenAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        // The adapter returns an Object, so the item is cast back to the door response type before
        // its code is used.
        mNewQuickOpenAdapter.setOnItemClickListener((adapter, view, position) -> {
            RespDoorList item = (RespDoorList) adapter.getItem(position);
            openDoor(item);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Skipping the request keeps the grid empty, so no item can be tapped. This is what keeps
        // openDoor from reading a null room bean.
        if (mVerifiedRoomBean == null) {
            return;
        }
        VisitorServiceImpl.getDoorList(getActivity(), new ReqDoorList(mVerifiedRoomBean.getProjectCode()), new BaseObserver<List<RespDoorList>>(this) {
            @Override
            public void onSuccess(List<RespDoorList> data) {
                // A null response leaves whatever the adapter already shows.
                if (data != null) {
                    mNewQuickOpenAdapter.setNewInstance(data);
                }
            }
        });
    }

    private void openDoor(RespDoorList item) {
        ReqOpenDoor reqOpenDoor = new ReqOpenDoor();
        // Project and room come from the recent room bean, and only the door code comes from the
        // tapped item.
        reqOpenDoor.setProjectCode(mVerifiedRoomBean.getProjectCode());
        reqOpenDoor.setRoomCode(mVerifiedRoomBean.getRoomCode());
        reqOpenDoor.setDoorCode(item.getCode());
        VisitorServiceImpl.longRangeDoorOpening(getActivity(), reqOpenDoor, new BaseObserver<RespOpenDoor>(this) {
            @Override
            public void onSuccess(RespOpenDoor data) {
                if (data != null) {
                    // A false result shows the idle image at once and schedules no reset.
                    if (data.isResult()) {
                        getBindingView().imgState.setBackgroundResource(R.drawable.module_quick_open_door_state1);
                        // The reset fires five seconds after this success, returning the image to
                        // state0.
                        mHandler.postDelayed(mRunnable, 5000);
                    } else {
                        getBindingView().imgState.setBackgroundResource(R.drawable.module_quick_open_door_state0);

                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Every failure, whatever errorCode and errorMsg say, shows the same fixed toast.
                CustomToast.show(getContext(), R.drawable.layout_custom_toast_ic_miss, "请勿重复操作");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the pending reset before super.onDestroy stops it from reaching the binding
        // after the activity is gone.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        // The stop/start state monitor is told of the start before the base call runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // Only the back icon is wired to this listener, and it closes the screen.
            if (v.getId() == R.id.ivBack) {
                finish();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };


}
