/*
 * Shows the signed-in user's rooms in a vertical list and refreshes them on first load, on
 * pull-to-refresh and on a RefreshRoomsEvent. Each path goes through getHouses, which fills
 * RoomAdapter or shows the empty layout. The title's certification links open the certification
 * screen. Tapping a row photo opens it in a dialog, and tapping an approved row opens its fellows
 * screen. The activity is registered on the default EventBus from initData until onDestroy, and a
 * "toMain" string event closes it. The lifecycle overrides wrap the base calls in tracing hooks.
 */
package com.qualelin.module.myroom.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.entity.MessageEntity;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.ImageDialog;
import com.qualelin.module.myroom.R;
import com.qualelin.module.myroom.databinding.ModuleMyroomActivityRoomsBinding;
import com.qualelin.module.myroom.model.MyHouseReqParams;
import com.qualelin.module.myroom.model.MyRoomsResParams;
import com.qualelin.module.myroom.model.RefreshRoomsEvent;
import com.qualelin.module.myroom.service.RoomServiceImpl;
import com.qualelin.module.myroom.view.adapter.RoomAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class describe: 我的房屋 入口类
 */
@Route(path = "/myroom/view/RoomsActivity")
public class RoomsActivity extends BaseActivity<ModuleMyroomActivityRoomsBinding> implements OnRefreshListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * Object : 适配器
     */
    private RoomAdapter mRoomAdapter;

    /**
     * Package-private so the generated injector can assign it from the "message" extra.
     */
    MessageEntity messageEntity;

    @Override
    protected ModuleMyroomActivityRoomsBinding bindingView() {
        return ModuleMyroomActivityRoomsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_myroom_title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBindingView().lvRooms.setLayoutManager(new LinearLayoutManager(getContext()));
        // initListener dereferences this adapter, so initWidget has to run before it.
        mRoomAdapter = new RoomAdapter();
        getBindingView().lvRooms.setAdapter(mRoomAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        mRoomAdapter.setOnItemClickListener(mOnItemClickListener);
        getBindingView().tvCertification.setOnClickListener(mOnClickListener);
        getBindingView().tvToCertification.setOnClickListener(mOnClickListener);
        // A pull gesture calls onRefresh, which reloads through getHouses.
        getBindingView().refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getHouses();
    }

    /**
     * <p>Description: 点击事件 </p>
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int id = v.getId();
            if (id == R.id.ivBack) {
                finish();
            } else if (id == R.id.tvCertification || id == R.id.tvToCertification) {
                ARouter.getInstance().build("/myroom/view/CertificationActivity").navigation();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * <p>Description: 点击事件 </p>
     */
    private final BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Reads the row from the adapter's current list, so the position must still be valid
            // when the click arrives.
            MyRoomsResParams param = mRoomAdapter.getDatas().get(position);
            // RoomAdapter reports ivPhoto clicks with the photo view and row clicks with the root
            // view, and this id check tells the two apart.
            if (view.getId() == R.id.ivPhoto) {
                new ImageDialog(getContext()).setImage(param.getFellowPhoto()).show();
            } else {
                // Only rows whose approve status is 1 open the fellows screen. Other statuses
                // ignore the tap.
                if (param.getApproveStatus() == 1) {
                    Intent intent = new Intent(getContext(), RoomFellowsActivity.class);
                    // Passed whole as the "room" extra, so MyRoomsResParams has to fit one of
                    // Intent's putExtra overloads.
                    intent.putExtra("room", param);
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy. Registering again without unregistering
        // would make EventBus throw.
        EventBus.getDefault().register(this);
        getHouses();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToMain(String event) {
        // Any other string posted on the bus is ignored.
        if (event.equals("toMain")) {
            finish();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRooms(RefreshRoomsEvent event) {
        getHouses();
    }

    private void getHouses() {
        RoomServiceImpl.getMyHouses(getActivity(), new MyHouseReqParams(), new BaseObserver<List<MyRoomsResParams>>(this, true) {
            @Override
            public void onSuccess(List<MyRoomsResParams> myRoomsResParams) {
                // Called on both success and failure so the refresh indicator always stops.
                getBindingView().refreshLayout.finishRefresh();
                // With null or no rooms, the list container is hidden. The adapter keeps its last
                // rows, and only a later getHouses call from a RefreshRoomsEvent can bring the
                // list back.
                if (myRoomsResParams == null || myRoomsResParams.size() == 0) {
                    getBindingView().layoutNone.setVisibility(View.VISIBLE);
                    getBindingView().refreshLayout.setVisibility(View.GONE);
                } else {
                    getBindingView().layoutNone.setVisibility(View.GONE);
                    getBindingView().refreshLayout.setVisibility(View.VISIBLE);
                    mRoomAdapter.setDatas(myRoomsResParams);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                getBindingView().refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no event arrives at a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's setup work is timed too.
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
