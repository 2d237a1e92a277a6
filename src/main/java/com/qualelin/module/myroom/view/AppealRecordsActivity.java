/*
 * Shows a user's appeal records split across three tabs above a paged content area. initData first
 * builds three tabs with zero counts, then fetches the records. On success the records are sorted
 * into the three backing lists, the tab counts are refreshed, and one RecordsFragment per tab is
 * created with its list as the "records" argument. A follow-up status request is then sent.
 * Tapping a tab moves the pager, and every page selection, by tap or by swipe, moves the tab
 * highlight, so the two stay in step through onPageSelected alone.
 */
package com.qualelin.module.myroom.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.myroom.R;
import com.qualelin.module.myroom.databinding.ModuleMyroomActivityAppealRecordBinding;
import com.qualelin.module.myroom.model.AppealRecordReqParams;
import com.qualelin.module.myroom.model.AppealRecordTab;
import com.qualelin.module.myroom.model.AppealRecordsResParams;
import com.qualelin.module.myroom.model.UpdateOwnerApplyStatusReqParams;
import com.qualelin.module.myroom.service.RoomServiceImpl;
import com.qualelin.module.myroom.view.adapter.RecordTabAdapter;
import com.qualelin.module.myroom.view.adapter.ViewPagerAapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/myroom/view/AppealRecordsActivity")
public final class AppealRecordsActivity extends BaseActivity<ModuleMyroomActivityAppealRecordBinding> {
    public NBSTraceUnit _nbs_trace;

    /**
     * Created in initWidget and used by initListener and by the fetch callback, so initWidget has
     * to run before either of them.
     */
    private RecordTabAdapter mRecordTabAdapter;
    private ViewPagerAapter mViewPagerAapter;
    /**
     * Backing lists for tabs 0, 1 and 2 in that order; getRecords clears and refills them, and
     * setViewPagers hands each one to the matching page.
     */
    private final List<AppealRecordsResParams> mStatus0 = new ArrayList<>();
    private final List<AppealRecordsResParams> mStatus1 = new ArrayList<>();
    private final List<AppealRecordsResParams> mStatus2 = new ArrayList<>();

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            if (view.getId() == R.id.ivBack) {
                finish();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    private final BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Skips the page already shown. When the page does change, onPageSelected calls
            // switchTab, and that call is what updates the tab highlight.
            if (getBindingView().vpContent.getCurrentItem() != position) {
                // 作用1: 内容页切换
                setCurrentView(position);
            }
        }
    };

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Fires both for swipes and for setCurrentItem calls, which makes it the single place
            // where the tab strip is synced to the pager.
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            switchTab(position);
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    protected ModuleMyroomActivityAppealRecordBinding bindingView() {
        return ModuleMyroomActivityAppealRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_myroom_appeal_records_title);
        getBindingView().layoutTitle.tvMore.setText("");

        // Three columns match the three tabs built in setTabs, so all the tabs sit in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        getBindingView().lvTabs.setLayoutManager(gridLayoutManager);
        mRecordTabAdapter = new RecordTabAdapter();
        getBindingView().lvTabs.setAdapter(mRecordTabAdapter);

        mViewPagerAapter = new ViewPagerAapter(getSupportFragmentManager());
        getBindingView().vpContent.setAdapter(mViewPagerAapter);
        // A limit of 3 keeps all three pages alive while another page is shown, so switching tabs
        // does not recreate them.
        getBindingView().vpContent.setOffscreenPageLimit(3);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        mRecordTabAdapter.setOnItemClickListener(mOnItemClickListener);
        getBindingView().vpContent.addOnPageChangeListener(mPageChangeListener);
    }

    private void setCurrentView(int position) {
        getBindingView().vpContent.setCurrentItem(position);
    }

    private void switchTab(int position) {
        // Only updates the tab strip and never touches the pager, so calling it from
        // onPageSelected cannot trigger another page change.
        mRecordTabAdapter.setSelectPosition(position);
        getBindingView().lvTabs.scrollToPosition(position);
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before getRecords, because the success callback reads tabs 0 to 2 back from the
        // adapter. The lists are still empty at this point, so every tab starts with a count of 0.
        setTabs();
        getRecords();
    }

    private void setTabs() {
        List<AppealRecordTab> tabs = new ArrayList<>();
        tabs.add(new AppealRecordTab(0, getString(R.string.module_myroom_appeal_records_tab0), mStatus0.size()));
        tabs.add(new AppealRecordTab(1, getString(R.string.module_myroom_appeal_records_tab1), mStatus1.size()));
        tabs.add(new AppealRecordTab(2, getString(R.string.module_myroom_appeal_records_tab2), mStatus2.size()));
        mRecordTabAdapter.setDatas(tabs);
    }

    private void getRecords() {
        // Emptied before the request so that a repeated fetch does not add its results on top of
        // the old ones.
        mStatus0.clear();
        mStatus1.clear();
        mStatus2.clear();
        RoomServiceImpl.getAppealRecords(getActivity(), new AppealRecordReqParams(), new BaseObserver<List<AppealRecordsResParams>>(this, true) {
            @Override
            public void onSuccess(List<AppealRecordsResParams> data) {
                // 第一个tab为全部记录, approveStatus为0的进第二个tab, 其余进第三个tab
                mStatus0.addAll(data);
                // Example: 5 records, 2 of them with approveStatus 0, give tab counts of 5, 2 and
                // 3; every record lands in tab 0 and in exactly one of the other two.
                for (AppealRecordsResParams item : data) {
                    if (item.getApproveStatus() == 0) {
                        mStatus1.add(item);
                    } else {
                        mStatus2.add(item);
                    }
                }

                // Updates the existing tab objects in place, then redraws the whole strip.
                mRecordTabAdapter.getDatas().get(0).setSize(mStatus0.size());
                mRecordTabAdapter.getDatas().get(1).setSize(mStatus1.size());
                mRecordTabAdapter.getDatas().get(2).setSize(mStatus2.size());
                mRecordTabAdapter.notifyDataSetChanged();
                // Pages are only supplied to the pager here, after the data has arrived, so the
                // pager gets no pages unless a fetch succeeds.
                setViewPagers();

                // Sent only after a successful fetch, and its reply is ignored.
                refreshStatus();
            }
        });
    }

    private void refreshStatus() {
        // Uses a freshly constructed request and an empty onSuccess, so nothing on screen depends
        // on the outcome of this call.
        RoomServiceImpl.updateOwnerApplyStatus(getActivity(), new UpdateOwnerApplyStatusReqParams(), new BaseObserver<String>(this, false) {
            @Override
            public void onSuccess(String data) {

            }
        });
    }

    private void setViewPagers() {
        // One page per tab the adapter reports. Indexes 0 and 1 map to the first two lists, and
        // any higher index falls through to mStatus2.
        int size = mRecordTabAdapter.getItemCount();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Bundle bundle = new Bundle();
            if (i == 0) {
                // The lists are cast to Serializable for the Bundle; the fields hold ArrayList
                // instances, which implement Serializable, so the cast holds.
                bundle.putSerializable("records", (Serializable) mStatus0);
            } else if (i == 1) {
                bundle.putSerializable("records", (Serializable) mStatus1);
            } else {
                bundle.putSerializable("records", (Serializable) mStatus2);
            }
            Fragment fragment = new RecordsFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        mViewPagerAapter.setPageList(fragments);
    }

    /**
     * The lifecycle overrides below only wrap the superclass calls with performance-tracing hooks,
     * in the order written, and onKeyDown just delegates to the default.
     */
    @Override
    protected void onCreate(Bundle bundle) {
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
