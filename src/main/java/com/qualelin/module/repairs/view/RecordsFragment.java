/*
 * Shows the repair records of one room as a pull-to-refresh list, filtered by the tab given in the
 * fragment arguments. The arguments supply the tab and room code, initWidget wires the refresh
 * layout, adapter and EventBus subscription, and initData makes the first load. Every load goes
 * through getRecords, which turns the tab id into a comma-separated state filter, queries the
 * repairs service and replaces the shared recordList shown by the adapter. Pull-to-refresh and
 * RefreshRecordData events both reload, and taps open a detail or evaluation screen chosen by
 * record status.
 */
package com.qualelin.module.repairs.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.base.view.BaseFragment;
import com.qualelin.module.repairs.R;
import com.qualelin.module.repairs.databinding.ModuleRepairsFragmentRecordsBinding;
import com.qualelin.module.repairs.model.Record;
import com.qualelin.module.repairs.model.RefreshRecordData;
import com.qualelin.module.repairs.model.Tab;
import com.qualelin.module.repairs.model.request.RepairOrderListParams;
import com.qualelin.module.repairs.service.RepairsServiceImpl;
import com.qualelin.module.repairs.view.adapter.RecordAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：我的记录fragment
 */
public class RecordsFragment extends BaseFragment<ModuleRepairsFragmentRecordsBinding> implements OnRefreshListener {

    /**
     * Tab
     */
    private Tab mTab;
    /**
     * 选中房产code
     */
    private String roomCode="";
    /**
     * 维修记录
     */
    private List<Record> recordList = new ArrayList<>();
    /**
     * 记录适配器
     */
    private RecordAdapter mRecordAdapter;
    @Override
    protected ModuleRepairsFragmentRecordsBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        return ModuleRepairsFragmentRecordsBinding.inflate(inflater,container,false);
    }
    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.RepairsLightTheme : R.style.RepairsDarkTheme;
    }

    @Override
    protected void getArgumentData() {
        super.getArgumentData();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "tab" leaves mTab null, and getRecords then sends an empty state filter.
            mTab = (Tab) bundle.getSerializable("tab");
            // The "" default keeps roomCode non-null even when the key is absent.
            roomCode = bundle.getString("roomCode", "");
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        getBindingView().smartRefresh.setOnRefreshListener(this);
        getBindingView().lvRecords.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecordAdapter = new RecordAdapter();
        getBindingView().lvRecords.setAdapter(mRecordAdapter);
        // Paired with the unregister in onDestroyView, so each created view registers once;
        // EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        getRecords();
    }



    /**
     * Delivered on the main thread, so the reload below can touch the views. An event with an
     * empty room code keeps the current room and only reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshData(RefreshRecordData recordData) {
        if (!TextUtils.isEmpty(recordData.getRoomCode())) roomCode = recordData.getRoomCode();
        getRecords();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Relies on mRecordAdapter already having been created in initWidget.
        mRecordAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecordAdapter.setOnFunctionListener(mOnFunctionListener);
    }

    @Override
    protected void initData() {
        super.initData();

        getRecords();
    }

    /**
     * 记录点击
     */
    private BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View convertView, int position) {

            // The position indexes the adapter's current list, which is the last list passed to
            // setDatas.
            Record record = mRecordAdapter.getDatas().get(position);
            if (record != null) {
                startActivity(new Intent(getContext(), DetailActivity.class).putExtra("repairCode", record.getName()));
            }
        }
    };
    /**
     * 记录状态点击
     */
    private RecordAdapter.OnFunctionListener mOnFunctionListener = new RecordAdapter.OnFunctionListener() {
        @Override
        public void onFunction(Record record) {

            // Status 1 opens the detail screen. Status 2 opens evaluation only when the record's
            // creator flag is set. Status 3 always opens evaluation, and any other status does
            // nothing.
            if (record.getStatus() == 1) {
                startActivity(new Intent(getContext(), DetailActivity.class).putExtra("repairCode", record.getName()));
            }
            else if (record.getStatus() == 2) {
                if (record.getStatus() == 2) {
                    if (record.isIsRepairCreator()) {
                        startActivity(new Intent(getContext(), EvaluationActvity.class).putExtra("repairCode", record.getName()));
                    }
                }
                else {
                    startActivity(new Intent(getContext(), EvaluationActvity.class).putExtra("repairCode", record.getName()));
                }
            }
            else if (record.getStatus() == 3) {
                startActivity(new Intent(getContext(), EvaluationActvity.class).putExtra("repairCode", record.getName()));
            }
        }
    };

    /**
     * 获取记录列表
     */
    private void getRecords() {

        // Tab id 0 yields six codes, for example "100000007,…,100000012" with no trailing comma.
        // Tab id 1 yields the first three. Any other id, or a null tab, leaves the filter as "".
        StringBuilder projectStateLt = new StringBuilder();
        if (mTab != null) {
            if (mTab.getId() == 0) {
                projectStateLt.append("100000007,");
                projectStateLt.append("100000008,");
                projectStateLt.append("100000009,");
                projectStateLt.append("100000010,");
                projectStateLt.append("100000011,");
                projectStateLt.append("100000012");
            } else if (mTab.getId() == 1) {
                projectStateLt.append("100000007,");
                projectStateLt.append("100000008,");
                projectStateLt.append("100000009");
            }
        }
        // The second argument is always sent empty. Only the room code and the state filter vary
        // between calls.
        RepairOrderListParams request = new RepairOrderListParams(roomCode, "", projectStateLt.toString());
        // The cast requires the host activity to be an RxAppCompatActivity; any other host throws
        // ClassCastException here.
        RepairsServiceImpl.getRepairOrderList((RxAppCompatActivity) requireActivity(), request, new BaseObserver<List<Record>>(requireActivity()) {
            @Override
            public void onSuccess(List<Record> records) {
                // Stopping the refresh indicator on success and failure alike keeps the
                // pull-to-refresh spinner from hanging.
                getBindingView().smartRefresh.finishRefresh();
                // Clearing before adding replaces the list instead of appending, so repeated
                // refreshes never duplicate records.
                recordList.clear();
                recordList.addAll(records);
                mRecordAdapter.setDatas(recordList);
            }

            @Override
            public void onFailed(int code, String message) {
                // The base observer's failure handling runs first, and the previously shown
                // records stay in place.
                super.onFailed(code, message);
                getBindingView().smartRefresh.finishRefresh();
            }
        });
    }




}
