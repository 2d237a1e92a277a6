/*
 * Shows a paged list of visitor records that can be filtered by year, status and house, with
 * pull-to-refresh and load-more. initWidget sets the first house from the cached user, builds the
 * adapter over mRecordsBean and fills both pickers. initData loads the verified house list and the
 * first page. Refresh, load-more, picker choices and house choices all change the shared fields
 * pageNum, year, type and mVerifiedRoomBean, then call getVisitorList, whose callback replaces or
 * appends rows. initListener uses mVisitorRecordAdapter, so initWidget must have run before it.
 */
package com.qualelin.module.visitorin.view;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.util.EmptyViewUtil;
import com.qualelin.module.base.view.BaseFragment;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.module.home.model.request.VerifiedRoomListParams;
import com.qualelin.module.home.serrvice.HomeFragmentServiceImpl;
import com.qualelin.module.home.util.Utils;
import com.qualelin.module.home.widget.SelectHousePop;
import com.qualelin.module.visitorin.R;
import com.qualelin.module.visitorin.databinding.ModuleVisitorPedestriansFragmentBinding;
import com.qualelin.module.visitorin.model.req.ReqDeleteById;
import com.qualelin.module.visitorin.model.req.ReqFilterVisitorList;
import com.qualelin.module.visitorin.model.resp.RespRecords;
import com.qualelin.module.visitorin.model.resp.RespVisitorList;
import com.qualelin.module.visitorin.service.VisitorServiceImpl;
import com.qualelin.module.visitorin.view.adapter.VisitorInRecordAdapter;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * @description: 来访记录（行人）
 */
public class RecordPedFragment extends BaseFragment<ModuleVisitorPedestriansFragmentBinding>
        implements OnRefreshListener, OnLoadMoreListener {
    /**
     * One-based page counter. Refresh sets it to 1, load-more adds 1 before the request, and a
     * failed load-more subtracts 1, so it ends up on the last page that loaded.
     */
    private int pageNum = 1;
    /**
     * Starts as the current calendar year in initWidget and is replaced by the year chosen in the
     * picker.
     */
    private int year;
    /**
     * Index of the chosen entry in mTypes, sent unchanged as the type filter. The default 0
     * selects the first entry.
     */
    private int type;
    private List<String> mYears;
    private List<String> mTypes;
    /**
     * Filled by the request in initData and empty until that request succeeds. The house popup
     * shows this same list.
     */
    private List<VerifiedRoomBean> mVerifiedRoomBeans = new ArrayList<>();
    /**
     * The house used as the filter. It stays null when no cached user exists, and then no
     * masterHouseId is sent.
     */
    private VerifiedRoomBean mVerifiedRoomBean;
    /**
     * The same list instance is given to the adapter, so getVisitorList edits it in place and then
     * refreshes the adapter.
     */
    private List<RespRecords> mRecordsBean = new ArrayList<>();
    private VisitorInRecordAdapter mVisitorRecordAdapter;

    @Override
    protected ModuleVisitorPedestriansFragmentBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        return ModuleVisitorPedestriansFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMyTheme() {
        // The style depends on isLightTheme from the base class.
        return isLightTheme() ? R.style.VisitorLightTheme : R.style.VisitorDarkTheme;
    }

    /**
     * UI初始化
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        // When a cached user exists, its most recently picked room becomes the first house filter
        // and the room label.
        UserEntity entity = SharedPreUtils.get("User", UserEntity.class);
        if (entity != null) {
            UserEntity.RecentPickRoom recentPickRoom = entity.getRecentPickRoom();
            mVerifiedRoomBean = Utils.transform(recentPickRoom);
            getBindingView().tvScreenRoom.setText(recentPickRoom.getRoomName());
        }
        getBindingView().smartRefresh.setOnRefreshListener(this);
        getBindingView().smartRefresh.setOnLoadMoreListener(this);
        getBindingView().recyclerview.setLayoutManager((new LinearLayoutManager(getContext())));
        mVisitorRecordAdapter = new VisitorInRecordAdapter(mRecordsBean);
        getBindingView().recyclerview.setAdapter(mVisitorRecordAdapter);
        // The empty view's action button finishes the host activity through getParent.
        mVisitorRecordAdapter.setEmptyView(Objects.requireNonNull(EmptyViewUtil.getEmptyView(getContext(), getString(R.string.module_visitor_empty_content), getString(R.string.module_visitor_to_invite), v -> {
            getParent().finish();
        })));

        //预初始化picker
        mYears = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The year is read before the calendar is moved back, so this field holds the current
        // year.
        year = calendar.get(Calendar.YEAR);
        mYears.add(String.valueOf(year));
        // Builds five years, newest first: for current year Y the list is Y, Y-1, Y-2, Y-3, Y-4.
        for (int i = 0; i < 4; i++) {
            calendar.add(Calendar.YEAR, -1);
            mYears.add(String.valueOf(calendar.get(Calendar.YEAR)));
        }
        getBindingView().pickerYear.setNewValues(mYears);
        mTypes = new ArrayList<>();
        // Entry order matters because a label's position becomes the type value sent in the
        // request.
        mTypes.add("全部");
        mTypes.add("未来访");
        mTypes.add("已来访");
        mTypes.add("已取消");
        mTypes.add("已失效");
        getBindingView().pickerType.setNewValues(mTypes);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        uploadRefresh();//刷新重新加载数据
    }

    /**
     * 重置页码并重新加载
     */
    private void uploadRefresh() {
        // Setting page 1 makes onSuccess replace the list instead of appending to it.
        pageNum = 1;
        getVisitorList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onFailed rolls it back if the request fails.
        pageNum += 1;
        getVisitorList();
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().tvScreenDate.setOnClickListener(mOnClickListener);
        getBindingView().tvScreenType.setOnClickListener(mOnClickListener);
        getBindingView().tvScreenRoom.setOnClickListener(mOnClickListener);
        getBindingView().layoutPicker.setOnClickListener(mOnClickListener);
        // Share opens ShareProofPedActivity with the record id and the current house's project
        // name. Delete removes the row and calls the server.
        mVisitorRecordAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            RespRecords item = (RespRecords) adapter.getItem(position);
            if (v.getId() == R.id.tvShare) {
                //生成分享码
                Intent intent = new Intent(getContext(), ShareProofPedActivity.class);
                intent.putExtra("visitorId", item.getId());
                intent.putExtra("projectName", mVerifiedRoomBean.getProjectName());
                startActivity(intent);
            } else if (v.getId() == R.id.llDelete) {
                deleteById(item);
            }
        });
        getBindingView().pickerYear.setOnClickItemListener(mOnItemClickListener);
        getBindingView().pickerType.setOnClickItemListener(mOnItemClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        // The house list is fetched separately from the records. On success it replaces the
        // contents of mVerifiedRoomBeans, which the house popup reads.
        HomeFragmentServiceImpl.getVerifiedRoomList((RxAppCompatActivity) getActivity(), new VerifiedRoomListParams(), new BaseObserver<List<VerifiedRoomBean>>(getActivity()) {
            @Override
            public void onSuccess(List<VerifiedRoomBean> verifiedRoomBeans) {
                mVerifiedRoomBeans.clear();
                mVerifiedRoomBeans.addAll(verifiedRoomBeans);
            }
        });
        // The first page uses the defaults: current year, type 0 and the cached house, if there is
        // one.
        getVisitorList();
    }

    /**
     * 获取访客记录
     */
    private void getVisitorList() {
        ReqFilterVisitorList params = new ReqFilterVisitorList();
        // Each page holds 10 records.
        params.setVisitorType(0);
        params.setYear(year);
        params.setType(type);
        params.setPageSize(10);
        params.setPageNum(pageNum);
        // The house filter is left out when no house has been chosen.
        if (mVerifiedRoomBean != null) {
            params.setMasterHouseId(mVerifiedRoomBean.getMasterHouseId());
        }
        VisitorServiceImpl.getVisitorList((RxAppCompatActivity) requireActivity(), params, new BaseObserver<RespVisitorList>(getActivity()) {
            @Override
            public void onSuccess(RespVisitorList entity) {
                // pageNum is read when the response arrives. Page 1 replaces the data through
                // setList and ends the refresh; later pages append, notify and end the load-more.
                if (pageNum == 1) {
                    getBindingView().smartRefresh.finishRefresh();
                    mRecordsBean.clear();
                    mRecordsBean.addAll(entity.getRecords());
                    mVisitorRecordAdapter.setList(mRecordsBean);
                } else {
                    mRecordsBean.addAll(entity.getRecords());
                    mVisitorRecordAdapter.notifyDataSetChanged();
                    getBindingView().smartRefresh.finishLoadMore();
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
                super.onFailed(errCode, message);
                // When page 1 fails, only the refresh indicator stops. When a later page fails,
                // pageNum is rolled back, so the next load-more asks for the same page again: a
                // failure on page 3 returns pageNum to 2, and the next request is page 3 again.
                if (pageNum == 1) {
                    getBindingView().smartRefresh.finishRefresh();
                } else {
                    pageNum--;
                    getBindingView().smartRefresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * 清空所有访客记录
     */
    public void deleteAll() {
        // Clears the shown list only; no request is sent to the server.
        mRecordsBean.clear();
        mVisitorRecordAdapter.notifyDataSetChanged();
    }

    /**
     * 删除访客记录
     */
    public void deleteById(RespRecords records) {
        // The row is removed from the adapter right away, whatever the server later replies; a
        // successful reply is only logged.
        mVisitorRecordAdapter.remove(records);
        //删除详情访客的记录
        VisitorServiceImpl.deleteById((RxAppCompatActivity) requireActivity(), new ReqDeleteById(records.getId()), new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String s) {
                Log.i("RecordRedFragment", "deleteById onSuccess: " + s);
            }
        });
    }

    /**
     * 选择年份
     */
    private void showYears() {
        // Tapping the date header while the year picker is open closes the pickers, so the header
        // works as a toggle.
        if (getBindingView().pickerYear.getVisibility() == View.VISIBLE) {
            hidePicker();
            return;
        }
        // Only one picker is shown at a time. The type picker is hidden and its header returns to
        // the unselected style.
        getBindingView().layoutPicker.setVisibility(View.VISIBLE);//加载picker的阴影
        getBindingView().tvScreenType.setChecked(false);
        getBindingView().pickerType.setVisibility(View.GONE);
        getBindingView().tvScreenType.setTextAppearance(getContext(), R.style.Module_VisitorIn_Select_Screen);
        getBindingView().pickerYear.setVisibility(View.VISIBLE);
        getBindingView().tvScreenDate.setTextAppearance(getContext(), R.style.Module_VisitorIn_Selected_Screen);
    }

    /**
     * 选择类型
     */
    private void showTypes() {
        if (getBindingView().pickerType.getVisibility() == View.VISIBLE) {
            hidePicker();
            return;
        }
        // Mirrors showYears: the year picker is hidden and its header reset before the type picker
        // opens.
        getBindingView().layoutPicker.setVisibility(View.VISIBLE);//加载picker的阴影
        getBindingView().tvScreenDate.setChecked(false);
        getBindingView().pickerYear.setVisibility(View.GONE);
        getBindingView().tvScreenDate.setTextAppearance(getContext(), R.style.Module_VisitorIn_Select_Screen);
        getBindingView().pickerType.setVisibility(View.VISIBLE);
        getBindingView().tvScreenType.setTextAppearance(getContext(), R.style.Module_VisitorIn_Selected_Screen);
    }

    /**
     * 隐藏picker
     */
    private void hidePicker() {
        // Closes the shade and both pickers and returns both headers to the unchecked, unselected
        // style.
        getBindingView().layoutPicker.setVisibility(View.GONE);
        getBindingView().pickerYear.setVisibility(View.GONE);
        getBindingView().pickerType.setVisibility(View.GONE);
        getBindingView().tvScreenDate.setChecked(false);
        getBindingView().tvScreenType.setChecked(false);
        getBindingView().tvScreenDate.setTextAppearance(getContext(), R.style.Module_VisitorIn_Select_Screen);
        getBindingView().tvScreenType.setTextAppearance(getContext(), R.style.Module_VisitorIn_Select_Screen);
    }

    /**
     * 选择房屋
     */
    private void showPopWin() {
        SelectHousePop selectHousePop = new SelectHousePop(getContext(), false);
        selectHousePop.setPopWinTitle("选择您的房产");
        //标记当前选中的房产
        UserEntity entity = SharedPreUtils.get("User", UserEntity.class);
        // A house is marked selected only when both its roomCode and projectCode match the current
        // house; all others are unmarked. With no cached user or no current house, the flags are
        // left as they are.
        if (entity != null && mVerifiedRoomBean != null) {
            for (VerifiedRoomBean b : mVerifiedRoomBeans) {
                if (b.getRoomCode().equals(mVerifiedRoomBean.getRoomCode())
                        && b.getProjectCode().equals(mVerifiedRoomBean.getProjectCode())) {
                    b.setSelect(true);
                } else {
                    b.setSelect(false);
                }
            }
        }
        selectHousePop.setItems(mVerifiedRoomBeans);
        selectHousePop.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes mVerifiedRoomBeans because that same list was given to the
            // popup.
            mVerifiedRoomBean = mVerifiedRoomBeans.get(position);
            getBindingView().tvScreenRoom.setText(mVerifiedRoomBean.getRoomName());
            // A new house resets the list to page 1 before the popup closes.
            uploadRefresh();
            selectHousePop.dismiss();
        });
        selectHousePop.show(getBindingView().getRoot());
    }

    /**
     * Casts the host to VisitorRecordActivity; the empty-view action uses it to finish the screen.
     */
    private VisitorRecordActivity getParent() {
        return (VisitorRecordActivity) getActivity();
    }

    /**
     * 点击监听器
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Enter and exit calls wrap the handling of each click.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            int id = v.getId();
            if (id == R.id.tvScreenDate) {
                showYears();
            } else if (id == R.id.tvScreenType) {
                showTypes();
            } else if (id == R.id.layoutPicker) {
                hidePicker();
            } else if (id == R.id.tvScreenRoom) {
                showPopWin();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };
    /**
     * Both pickers share this listener. It checks whether the year picker is visible first to tell
     * which list was tapped.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            String s = (String) adapter.getItem(position);
            if (getBindingView().pickerYear.getVisibility() == View.VISIBLE) {//选择年份
                getBindingView().pickerYear.selected(position);
                // The first entry is the current year, so it is shown with the label "本年" instead
                // of the number.
                if (mYears.get(0).equals(s)) {
                    getBindingView().tvScreenDate.setText("本年");
                } else {
                    getBindingView().tvScreenDate.setText(s);
                }
                // The chosen string is parsed back into the year filter before the list reloads
                // from page 1.
                year = Integer.parseInt(s);
                uploadRefresh();//刷新
            } else if (getBindingView().pickerType.getVisibility() == View.VISIBLE) {
                getBindingView().pickerType.selected(position);
                getBindingView().tvScreenType.setText(mTypes.get(position));
                // The row position becomes the type filter, matching the order in which mTypes was
                // built.
                type = position;
                uploadRefresh();
            }
            // Any tap on a picker row closes the pickers afterwards.
            hidePicker();
        }
    };
}
