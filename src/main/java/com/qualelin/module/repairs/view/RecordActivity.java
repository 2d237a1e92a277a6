/*
 * Shows repair records for one chosen house, split across two tabs with one RecordsFragment page
 * per tab. The starting room comes from the "room" intent extra, or else from the stored user's
 * recent pick. Its room code is passed into each page's arguments when the pages are built. Tab
 * taps move the ViewPager, and page changes move the tab highlight, so the two stay in step.
 * Tapping the subtitle opens a house picker fed by the verified-room list loaded in initData. A
 * pick updates the subtitle and pickRoom, then posts a RefreshRecordData event carrying the new
 * room code for the pages to reload.
 */
package com.qualelin.module.repairs.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.base.view.BaseActivity;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.module.home.model.request.VerifiedRoomListParams;
import com.qualelin.module.home.serrvice.HomeFragmentServiceImpl;
import com.qualelin.module.home.widget.SelectHousePop;
import com.qualelin.module.repairs.R;
import com.qualelin.module.repairs.databinding.ModuleRepairsActivityRecordBinding;
import com.qualelin.module.repairs.model.RefreshRecordData;
import com.qualelin.module.repairs.model.Tab;
import com.qualelin.module.repairs.view.adapter.TabAdapter;
import com.qualelin.module.repairs.view.adapter.ViewPagerAapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecordActivity extends BaseActivity<ModuleRepairsActivityRecordBinding> {
    /**
     * 存储当前选中的房间标识
     */
    private UserEntity.RecentPickRoom pickRoom = null;

    /**
     * 记录房产信息集合
     */
    private List<VerifiedRoomBean> verifiedRoomBeanList = new ArrayList<>();

    /**
     * 选项卡适配器
     */
    private TabAdapter mTabAdapter;
    /**
     * Holds the RecordsFragment pages built in setViewPagers, one per tab.
     */
    private ViewPagerAapter mViewPagerAapter;
    @Override
    protected ModuleRepairsActivityRecordBinding bindingView() {
        return ModuleRepairsActivityRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // An explicit room passed by the caller wins, and the stored user's recent room is read
        // only when the intent carries none.
        if (getIntent() != null && getIntent().getSerializableExtra("room") != null) {
            pickRoom = (UserEntity.RecentPickRoom) getIntent().getSerializableExtra("room");
        }
        if (pickRoom == null) {
            UserEntity user = SharedPreUtils.get("User", UserEntity.class);
            if (user != null) {
                pickRoom = user.getRecentPickRoom();
            }
        }
        getBindingView().layoutTitle.tvTitle.setText(R.string.module_repairs_record_title);
        getBindingView().layoutTitle.tvChildTitle.setVisibility(View.VISIBLE);
        // With no room from either source, the subtitle is shown empty but stays clickable, so the
        // picker can still be opened.
        getBindingView().layoutTitle.tvChildTitle.setText(pickRoom == null ? "" : pickRoom.getRoomName());
        getBindingView().layoutTitle.tvChildTitle.setCompoundDrawablesWithIntrinsicBounds(
                isLightTheme() ? R.drawable.module_repairs_record_ic_address_light
                        : R.drawable.module_repairs_record_ic_address_dark, 0, 0, 0);

        // Two columns, so the two tabs from getTabs lie side by side in one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        getBindingView().lvTabs.setLayoutManager(layoutManager);
        mTabAdapter = new TabAdapter();
        getBindingView().lvTabs.setAdapter(mTabAdapter);

        // The adapter starts empty, and pages are added later by setViewPagers during initData.
        mViewPagerAapter=new ViewPagerAapter(getSupportFragmentManager());
        getBindingView().vpContent.setAdapter(mViewPagerAapter);
    }

    @Override
    protected void initListener() {
        super.initListener();

        getBindingView().layoutTitle.ivBack.setOnClickListener(mOnClickListener);
        mTabAdapter.setOnItemClickListener(mOnItemClickListener);
        getBindingView().vpContent.addOnPageChangeListener(mPageChangeListener);

        getBindingView().layoutTitle.tvChildTitle.setOnClickListener(v-> showPopWin());
    }

    private void setCurrentView(int position) {

        getBindingView().vpContent.setCurrentItem(position);
    }

    private void switchTab(int position) {

        mTabAdapter.setSelectPosition(position);
        getBindingView().lvTabs.scrollToPosition(position);
    }

    @Override
    protected void initData() {
        super.initData();

        // getData is asynchronous, so the picker list may still be empty if opened quickly, while
        // getTabs builds the pages right away.
        getData(); //更新 房屋信息
        getTabs();
    }

    /**
     * 获取记录房屋信息
     */
    private void getData() {

        VerifiedRoomListParams request = new VerifiedRoomListParams();
        HomeFragmentServiceImpl.getVerifiedRoomList(getActivity(), request, new BaseObserver<List<VerifiedRoomBean>>(getActivity()) {
            @Override
            public void onSuccess(List<VerifiedRoomBean> roomList) {
                // The list is cleared and refilled in place, so showPopWin and the picker's click
                // handler always read this same list object.
                verifiedRoomBeanList.clear();
                verifiedRoomBeanList.addAll(roomList);
            }
        });
    }

    private void getTabs() {
        List<Tab> tabs = new ArrayList<>();
        tabs.add(new Tab(0, getString(R.string.module_repairs_records_tab0)));
        tabs.add(new Tab(1, getString(R.string.module_repairs_records_tab1)));
        mTabAdapter.setDatas(tabs);
        // Must follow setDatas, because the page count is read back from the tab adapter.
        setViewPagers();
    }
    private void setViewPagers(){

        // With the two tabs from getTabs this gives two pages, tab 0 at page 0 and tab 1 at page
        // 1.
        int pageCounts=mTabAdapter.getItemCount();
        List<Fragment> fragments = new ArrayList<>();

        for (int i=0;i<pageCounts;i++){
            Bundle bundle = new Bundle();
            bundle.putSerializable("tab", mTabAdapter.getDatas().get(i));
            // The room code is fixed when the page is created, and later room changes reach the
            // pages only through the RefreshRecordData event.
            bundle.putString("roomCode", pickRoom == null ? "" : pickRoom.getRoomCode());
            RecordsFragment recordsFragment=new RecordsFragment();
            recordsFragment.setArguments(bundle);
            fragments.add(recordsFragment);
        }
        mViewPagerAapter.setPageList(fragments);

    }

    /**
     * 点击事件监听
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // Only the back icon is registered with this listener in initListener.
            if (view.getId() == R.id.ivBack) {
                finish();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * 选项卡监听
     */
    private BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View convertView, int position) {
            // Tapping the tab already shown does nothing, and any other tap moves the pager, whose
            // onPageSelected then updates the tab highlight.
            if(getBindingView().vpContent.getCurrentItem()!=position){
                setCurrentView(position);
            }

        }
    };

    /**
     * ViewPager监听
     */

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            // Runs for swipes and for tab taps alike, so the tab highlight always follows the page
            // actually shown.
            switchTab(position);
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 显示选择 房屋菜单
     * */
    private void showPopWin() {

        SelectHousePop selectHousePop = new SelectHousePop(getContext(), false);
        selectHousePop.setBackgroud(com.qualelin.module.home.R.drawable.bg_popwin_dark);
        selectHousePop.setPopWinTitle("选择您的房产");
        // Marks as selected only the entry whose room code and project code both match the current
        // room, and with no current room the flags are left as they were.
        if (pickRoom != null) {
            // 设置当前房屋选中状态
            for (VerifiedRoomBean houseBean : verifiedRoomBeanList) {
                if (houseBean.getRoomCode().equals(pickRoom.getRoomCode()) && houseBean.getProjectCode().equals(pickRoom.getProjectCode())) {
                    houseBean.setSelect(true);
                } else {
                    houseBean.setSelect(false);
                }
            }
        }
        selectHousePop.setItems(verifiedRoomBeanList);
        selectHousePop.setOnItemClickListener((a, v, p) -> {
            // The index p refers to verifiedRoomBeanList, the same list handed to setItems.
            VerifiedRoomBean houseBean = verifiedRoomBeanList.get(p);
            getBindingView().layoutTitle.tvChildTitle.setText(houseBean == null ? "" : houseBean.getRoomName());

            // Changes pickRoom in place, so the next time the picker opens, the newly chosen house
            // is the one marked.
            updateCurrHouse(houseBean);

            // 发送 RefreshRecordData 数据，刷新记录列表
            EventBus.getDefault().post(new RefreshRecordData(houseBean != null ? houseBean.getRoomCode() : ""));
            selectHousePop.dismiss();
        });
        selectHousePop.show(getBindingView().getRoot());
    }
    /**
     * 获取记录 选中房产信息，更新默认 选中房产
     */

    private void updateCurrHouse(VerifiedRoomBean houseBean) {

        // When no room was known at start, pickRoom stays null, so only the subtitle and the
        // posted event reflect the choice.
        if (houseBean == null) return;
        if (pickRoom!=null){
            pickRoom.setCityCode(houseBean.getCityCode());
            pickRoom.setCityName(houseBean.getCityName());
            pickRoom.setProjectCode(houseBean.getProjectCode());
            pickRoom.setProjectName(houseBean.getProjectName());
            pickRoom.setRoomCode(houseBean.getRoomCode());
            pickRoom.setRoomName(houseBean.getRoomName());
            pickRoom.setBuildCode(houseBean.getBuildCode());
            pickRoom.setBuildName(houseBean.getBuildName());
        }

    }

    /**
     * NBS
     **/
    public NBSTraceUnit _nbs_trace;

    /**
     * The tracing starts before super.onCreate and the end mark follows it, so the timing covers
     * the base activity's setup, including view binding.
     */
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Passes the key straight to the base class with no extra handling.
        return super.onKeyDown(i, keyEvent);
    }

    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * The stop is reported before super.onStop, and unlike the other lifecycle methods no end mark
     * follows.
     */
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
