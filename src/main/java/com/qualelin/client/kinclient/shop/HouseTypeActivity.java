/*
 * Shows a paged, pull-to-refresh list of HouseTypeEntity rows on top of BaseListActivity by
 * filling in its hooks. initVariable makes the adapter and initEventAndData registers a
 * HouseTypeElement; onCreateAbsList hands both, with the bound views, to a ListBuilder. Each
 * request gets pageIndex and pageSize through setElementParams, and the JSON reply is parsed in
 * parseResponse and passed to loadCompleted. Tapping a row opens its URL in AgentWebActivity.
 */
package com.qualelin.client.kinclient.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseListActivity;
import com.qualelin.client.kinclient.base.builder.ListBuilder;
import com.qualelin.client.kinclient.html.AgentWebActivity;
import com.qualelin.client.kinclient.shop.adapter.HouseTypeRecyclerAdapter;
import com.qualelin.client.kinclient.shop.data.HouseTypeEntity;
import com.qualelin.client.kinclient.shop.download.HouseTypeElement;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Type;
import java.util.List;

public class HouseTypeActivity extends BaseListActivity<HouseTypeEntity> {
    public NBSTraceUnit _nbs_trace;
    /**
     * Created in initEventAndData and null before that.
     */
    HouseTypeElement mHouseTypeElement;
    @BindView(R.id.tv_action_bar_title)
    TextView tvActionTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    View mUiContainer;
    @BindView(R.id.listview_pull_to_refresh)
    SwipeRecyclerView mRecyclerView;
    /**
     * Not view-bound; it is set in initVariable.
     */
    HouseTypeRecyclerAdapter mAdapter;
    @BindView(R.id.ptr_refresh)
    PtrFrameLayout mPtr;

    @Override
    protected ListBuilder onCreateAbsList() {
        // Needs mAdapter and mHouseTypeElement set already, or the builder receives null.
        return new ListBuilder(mLoadStateView, mUiContainer, mRecyclerView, mPtr, mAdapter)
                .setElement(mHouseTypeElement);
    }

    @Override
    protected void initEventAndData() {
        mHouseTypeElement = new HouseTypeElement();
        // The element is created and added to baseElementList before super.initEventAndData(), so
        // base setup that reads the list or the field finds it in place.
        baseElementList.add(mHouseTypeElement);
        super.initEventAndData();
    }

    @Override
    protected void onItemClicked(SwipeRecyclerView childView, int position, View parentView) {
        // position indexes straight into the adapter's current data, so it must match the list
        // that showSuccess last set.
        AgentWebActivity.startAc(this, mAdapter.getData().get(position).getUrl());
    }

    @Override
    protected void initActionBar() {
        tvActionTitle.setText("户型鉴赏");
    }

    @Override
    protected void setStatusBar() {
        // White status bar with alpha 0, plus light mode so dark icons stay readable on white.
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initVariable() {
        mAdapter = new HouseTypeRecyclerAdapter(this);
    }

    @Override
    protected void setElementParams() {
        mHouseTypeElement.setParams(pageIndex, pageSize);
    }

    @Override
    protected void showSuccess(List<HouseTypeEntity> info) {
        mAdapter.setData(info);
        // notifyDataSetChanged refreshes every row after the adapter's data is swapped.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void parseResponse(String body) {
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<HouseTypeEntity> type, which
            // a plain class literal would lose to erasure.
            Type type = new TypeToken<List<HouseTypeEntity>>() {
            }.getType();
            List<HouseTypeEntity> houseTypeEntities =
                    (List<HouseTypeEntity>) NBSGsonInstrumentation.fromJson(gson, body, type);
            loadCompleted(houseTypeEntities);
        } catch (Exception e) {
            // A parse failure is only printed, and loadCompleted is not called for that response.
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_house_type;
    }

    public static void startAc(Context con) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so con should be an Activity context.
        con.startActivity(new Intent(con, HouseTypeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base setup falls inside the traced span.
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
        // Begin and end hooks bracket the super call, so that call's duration is measured.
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
        // The monitor is told about start or stop before the super call runs.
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
