/*
 * Shows the user's feedback records in a swipeable list and lets them delete one record or clear
 * them all, each only after a confirmation dialog. initData fetches the records through
 * PersonalServiceImpl and copies them into recordList, the list the adapter was built on. A
 * record's delete button (llDelete) starts single deletion, and the title bar's tvMore starts
 * clearing all records. The list changes only inside a request's onSuccess callback, so a failed
 * request leaves it as it was. Each lifecycle override wraps its super call with instrumentation
 * hooks.
 */
package com.qualelin.module.personal.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.base.widget.SwipeItemLayout;
import com.qualelin.module.personal.R;
import com.qualelin.module.personal.bean.Record;
import com.qualelin.module.personal.bean.request.DeleteAllFeedbackParams;
import com.qualelin.module.personal.bean.request.DeleteFeedbackParams;
import com.qualelin.module.personal.bean.request.FeedbackListParams;
import com.qualelin.module.personal.databinding.ModuleFeedbackActivityRecordsBinding;
import com.qualelin.module.personal.service.PersonalServiceImpl;
import com.qualelin.module.personal.view.adapter.RecordAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path lets this screen be opened by that path string through the router.
 */
@Route(path = "/feedback/view/FeedbackActivity")
public class RecordsActivity extends BaseActivity<ModuleFeedbackActivityRecordsBinding> {

    //反馈记录

    private RecordAdapter mRecordAdapter;
    /**
     * Created here so that it is not null when initWidget hands it to RecordAdapter; getRecords
     * and clearData refill or empty this same list object.
     */
    private List<Record> recordList = new ArrayList<>();

    @Override
    protected ModuleFeedbackActivityRecordsBinding bindingView() {
        return ModuleFeedbackActivityRecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Reuses the shared title layout: tvMore becomes the clear-all action handled in
        // mOnClickListener.
        getBindingView().layoutTitle.tvTitle.setText(getString(R.string.module_feedback_record));
        getBindingView().layoutTitle.tvMore.setText(getString(R.string.module_feedback_record_clear));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getBindingView().lvRecords.setLayoutManager(layoutManager);
        mRecordAdapter = new RecordAdapter(recordList);
        getBindingView().lvRecords.setAdapter(mRecordAdapter);
        // Routes touch events to SwipeItemLayout so rows can be swiped open to expose their delete
        // button.
        getBindingView().lvRecords.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }

    @Override
    protected void initListener() {
        // Dereferences mRecordAdapter, so initWidget must already have run, otherwise this throws
        // a NullPointerException.
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().layoutTitle.tvMore.setOnClickListener(mOnClickListener);
        mRecordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final Record bean = mRecordAdapter.getItem(position);
            int id = view.getId();
            // The null check covers a position for which getItem returns no record; clicks on any
            // other child view are ignored.
            if (id == R.id.llDelete && bean != null) {
                deleteRecordDialog(bean);
            }
        });
    }

    /**
     * One listener shared by the back arrow and tvMore, told apart by view id.
     */
    private View.OnClickListener mOnClickListener = view -> {
        int i = view.getId();
        if (i == R.id.ivBack) {
            finish();
        } else if (i == R.id.tvMore) {
            clearAllRecord();
        }
    };

    /**
     * Deletion waits for the positive button; the negative button only closes the dialog.
     */
    private void deleteRecordDialog(final Record bean) {
        final DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle("删除");
        dialog.setContent("亲爱的业主\n您确定要删除这条反馈记录吗?");
        dialog.setNegative("取消", v -> dialog.dismiss());
        dialog.setPositive("确定", v -> {
            dialog.dismiss();
            deleteRecord(bean);
        });
        dialog.show();
    }

    /**
     * Sends the record's id to the server. The row is removed from the adapter only on success, so
     * on a failed request the row stays visible.
     */
    private void deleteRecord(final Record bean) {
        DeleteFeedbackParams params = new DeleteFeedbackParams(bean.getId());
        PersonalServiceImpl.deleteFeedback(getActivity(), params, new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String s) {
                showMessage("删除成功");
                mRecordAdapter.remove(bean);
            }
        });
    }

    /**
     * Same confirmation pattern as deleteRecordDialog, but the positive button leads to the bulk
     * delete in clearData.
     */
    private void clearAllRecord() {
        final DefaultDialog dialog = new DefaultDialog(getContext());
        dialog.setTitle("删除");
        dialog.setContent("亲爱的业主\n您确定要清除所有反馈记录吗?");
        dialog.setNegative("取消", v -> dialog.dismiss());
        dialog.setPositive("确定", v -> {
            dialog.dismiss();
            clearData();
        });
        dialog.show();
    }

    private void clearData() {
        // DeleteAllFeedbackParams is sent with no fields set by this code.
        PersonalServiceImpl.deleteAllFeedback(getActivity(), new DeleteAllFeedbackParams(), new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String s) {
                showMessage("清除成功");
                // Empties the shared list before passing it to setList, so the adapter is given an
                // empty list.
                recordList.clear();
                mRecordAdapter.setList(recordList);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // getRecords must run after initWidget, because its callback calls setList on
        // mRecordAdapter.
        getRecords();
    }

    private void getRecords() {
        FeedbackListParams params = new FeedbackListParams();
        PersonalServiceImpl.getFeedBackList(getActivity(), params, new BaseObserver<List<Record>>(getActivity()) {
            @Override
            public void onSuccess(List<Record> records) {
                // Clearing before addAll replaces the old contents instead of appending. For
                // example, 3 shown records and a response of 5 leave 5, not 8.
                recordList.clear();
                recordList.addAll(records);
                mRecordAdapter.setList(recordList);
            }
        });
    }
    public NBSTraceUnit _nbs_trace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the timing covers the base class's setup;
        // the end marker comes after it.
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
        // Each hook pair brackets its super call, so only the lifecycle step itself is timed.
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
        // Reports the start and stop to the application state monitor before the super call runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
