/*
 * Shows a paged list of payment records fetched through PayCostServiceImpl.getRecordList, filtered
 * by a status code and a start and end date. initWidget builds the list and a default one-month
 * date range, initListener wires the filter panel and item taps, and initData loads page one.
 * Pull-to-refresh and the filter's confirm button restart at page 1, while load-more moves
 * mPageNum forward. The single mRecordsBean list backs the adapter and is replaced or appended to
 * depending on the page. Filter edits stay in mTempType and the date text views until confirm
 * copies them into the request state.
 */
package com.qualelin.module.paycost.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.qualelin.common.utils.TimeUtils;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.paycost.R;
import com.qualelin.module.paycost.databinding.ModulePaycostActivityCebRecordBinding;
import com.qualelin.module.paycost.model.RespRecordList;
import com.qualelin.module.paycost.model.request.ReqRecordList;
import com.qualelin.module.paycost.service.PayCostServiceImpl;
import com.qualelin.module.paycost.view.adapter.CebRecordAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.qualelin.sdk.theme.ThemeColors;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CebRecordActivity extends BaseActivity<ModulePaycostActivityCebRecordBinding>
        implements OnRefreshListener, OnLoadMoreListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * Status sent with every request; -1 is both the starting value and the code for the first
     * radio option. It only changes when the filter is confirmed.
     */
    private int mType = -1;
    /**
     * Status picked in the radio group but not yet applied. Closing or cancelling the panel does
     * not reset it, so the pick is still applied at the next confirm.
     */
    private int mTempType = -1;

    private CebRecordAdapter mCebRecordAdapter;
    /**
     * One-based page number of the request in flight. The response callbacks read it to decide
     * between refresh handling (page 1) and load-more handling.
     */
    private int mPageNum = 1;
    /**
     * The same list instance is handed to the adapter here and again through setList on page one.
     * It is cleared for page 1 and appended to for later pages.
     */
    private List<RespRecordList.RecordsBean> mRecordsBean = new ArrayList<>();
    //开始日期
    private String mStartTime;
    //结束日期
    private String mEndTime;

    @Override
    protected ModulePaycostActivityCebRecordBinding bindingView() {
        return ModulePaycostActivityCebRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.PayCostLightTheme : R.style.PayCostDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().tops.tvContent.setText("生活缴费仅展示最近一个月的缴费记录");
        getBindingView().layoutTitle.tvTitle.setText("缴费记录");
        getBindingView().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBindingView().smartRefresh.setOnRefreshListener(this);
        getBindingView().smartRefresh.setOnLoadMoreListener(this);
        mCebRecordAdapter = new CebRecordAdapter(mRecordsBean);
        getBindingView().recyclerView.setAdapter(mCebRecordAdapter);
        //初始开始时间为一个月前
        Calendar calendar = Calendar.getInstance();
        // Steps the month back by one and keeps the day and the current time of day. Calendar is
        // lenient by default, so January's month -1 becomes December of the year before. A day 31
        // that does not exist in the earlier month rolls forward into the following month.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 1, calendar.get(Calendar.DAY_OF_MONTH));
        // This string is shown in the start field and also sent as the request's start date until
        // the filter is confirmed.
        mStartTime = TimeUtils.millisToStringDate(calendar.getTimeInMillis(), "yyyy-MM-dd");
        getBindingView().tvStartDate.setText(mStartTime);

        //初始结束时间为当天
        mEndTime = TimeUtils.millisToStringDate(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd");
        getBindingView().tvEndDate.setText(mEndTime);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        getBindingView().tvFilter.setOnClickListener(mOnClickListener);
        getBindingView().imgClose.setOnClickListener(mOnClickListener);
        getBindingView().tvStartDate.setOnClickListener(mOnClickListener);
        getBindingView().tvEndDate.setOnClickListener(mOnClickListener);
        getBindingView().tvCancel.setOnClickListener(mOnClickListener);
        getBindingView().tvConfirm.setOnClickListener(mOnClickListener);
        getBindingView().layoutPicker.setOnClickListener(mOnClickListener);
        // Maps the four radio buttons to status codes -1, 1, 2 and 0. They are stored only in
        // mTempType.
        getBindingView().radioType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioType1) {
                mTempType = -1;
            } else if (checkedId == R.id.radioType2) {
                mTempType = 1;
            } else if (checkedId == R.id.radioType3) {
                mTempType = 2;
            } else if (checkedId == R.id.radioType4) {
                mTempType = 0;
            }
        });
        // Opens the detail screen with the tapped record under the "record" extra. putExtra
        // accepts the bean only because it is Serializable or Parcelable.
        mCebRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            RespRecordList.RecordsBean bean = (RespRecordList.RecordsBean) adapter.getItem(position);
            Intent intent = new Intent(CebRecordActivity.this, CebRecordDetailsActivity.class);
            intent.putExtra("record", bean);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        initRecord();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request. onFailed steps it back, so the next load-more asks
        // for the same page again.
        mPageNum++;
        refreshRecord();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initRecord();
    }

    /**
     * Shared entry for the first load, pull-to-refresh and filter confirm. Each of them restarts
     * from page 1.
     */
    private void initRecord() {
        mPageNum = 1;
        refreshRecord();
    }

    /**
     * Builds a request of ten records from the current status, dates and page number. The observer
     * branches on mPageNum as it stands when the response arrives.
     */
    private void refreshRecord() {
        ReqRecordList reqRecordList = new ReqRecordList();
        reqRecordList.setStatus(mType);
        reqRecordList.setPageSize(10);
        reqRecordList.setPageNum(mPageNum);
        reqRecordList.setStartDate(mStartTime);
        reqRecordList.setEndDate(mEndTime);
        PayCostServiceImpl.getRecordList(getActivity(), reqRecordList, new BaseObserver<RespRecordList>(this) {
            @Override
            public void onSuccess(RespRecordList data) {
                // Page 1 replaces the whole list. A null response or null records leaves the list
                // empty instead of keeping stale rows.
                if (mPageNum == 1) {
                    getBindingView().smartRefresh.finishRefresh();
                    mRecordsBean.clear();
                    if (data != null && data.getRecords() != null) {
                        mRecordsBean.addAll(data.getRecords());
                    }
                    mCebRecordAdapter.setList(mRecordsBean);
                } else {
                    // Later pages append to the shared list and refresh the adapter in place, then
                    // stop the load-more indicator.
                    if (data != null && data.getRecords() != null) {
                        mRecordsBean.addAll(data.getRecords());
                    }
                    mCebRecordAdapter.notifyDataSetChanged();
                    getBindingView().smartRefresh.finishLoadMore();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The base observer's failure handling runs first, then the indicator matching the
                // page is stopped.
                super.onFailed(code, msg);
                if (mPageNum == 1) {
                    getBindingView().smartRefresh.finishRefresh();
                } else {
                    // Undoes the increment from onLoadMore, so a failed page is not skipped.
                    mPageNum--;
                    getBindingView().smartRefresh.finishLoadMore();
                }
            }
        });
    }

    private View.OnClickListener mOnClickListener = v -> {
        int i = v.getId();
        if (i == R.id.ivBack) {
            onBackPressed();
        } else if (i == R.id.tvFilter) {
            // Tapping the filter only opens the panel. Closing it is left to the close, cancel,
            // confirm and back actions.
            if (getBindingView().layoutPicker.getVisibility() == View.GONE) {
                getBindingView().layoutPicker.setVisibility(View.VISIBLE);
            }
        } else if (i == R.id.imgClose || i == R.id.tvCancel) {
            // Hides the panel without reverting the picked dates or mTempType. Those edits stay on
            // screen and take effect at the next confirm.
            getBindingView().layoutPicker.setVisibility(View.GONE);

        } else if (i == R.id.tvStartDate) {
            showSelectTime(getBindingView().tvStartDate);
        } else if (i == R.id.tvEndDate) {
            showSelectTime(getBindingView().tvEndDate);

        } else if (i == R.id.tvConfirm) {
            getBindingView().layoutPicker.setVisibility(View.GONE);
            // Applies the pending filter. The dates are read back from the text views, which the
            // picker has already filled in yyyy-MM-dd form.
            mType = mTempType;
            mStartTime = getBindingView().tvStartDate.getText().toString();
            mEndTime = getBindingView().tvEndDate.getText().toString();
            // Reloads from page 1 so results from the old filter are replaced, not appended to.
            initRecord();
        }
    };

    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel and only leaves the screen when the panel is
        // hidden.
        if (getBindingView().layoutPicker.getVisibility() == View.VISIBLE) {
            getBindingView().layoutPicker.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * 选择时间
     */
    private void showSelectTime(final TextView tv) {
        Calendar startDate = Calendar.getInstance();
        // Month index 11 is December, so the picker range starts on 30 December two years before
        // the current year. For example, in year Y it starts on 30 December of Y-2 and ends now.
        startDate.set(startDate.get(Calendar.YEAR) - 2, 11, 30);
        Calendar endDate = Calendar.getInstance();

        // The chosen date is written only into the given text view. Nothing is requested until
        // confirm.
        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v1) -> {
            tv.setText(TimeUtils.millisToStringDate(date.getTime(), "yyyy-MM-dd"));
        });
        builder.setTextColorCenter(ThemeColors.getColor333333ffffff(getContext()))
                .setTitleColor(ThemeColors.getColor3333333c414c(getContext()))
                .setTitleText("选择时间")
                .setTitleSize(18)
                .setDividerColor(ThemeColors.getColorEeeeeeE5e5e5(getContext()))
                .setSubmitColor(Color.parseColor("#DCB88E"))
                .setCancelColor(Color.parseColor("#DCB88E"))
                .setTitleBgColor(ThemeColors.getColorFfffff3c414c(getContext()))
                .setBgColor(ThemeColors.getColorFfffff3c414c(getContext()))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .build().show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before the superclass creates the screen and is closed right after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
        // The state monitor is told about the start before the superclass runs. Start
        // instrumentation ends after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The state monitor is told about the stop before the superclass runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
