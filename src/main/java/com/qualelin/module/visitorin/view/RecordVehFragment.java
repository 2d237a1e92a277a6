/*
 * Shows a paged list of visitor records for the selected room, filtered by year and status.
 * initWidget picks the room from the stored user and fills the year and status pickers. initData
 * fetches the verified rooms and the first page. getVisitorList builds each request from the
 * fields pageNum, year, type and mVerifiedRoomBean. The filter pickers and the room pop-up change
 * those fields and restart at page one through uploadRefresh, and load-more adds one page at a
 * time.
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
import com.qualelin.module.visitorin.databinding.ModuleVisitorVehicleFragmentBinding;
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
 * 车辆记录
 */
public class RecordVehFragment extends BaseFragment<ModuleVisitorVehicleFragmentBinding> implements OnRefreshListener, OnLoadMoreListener {

    private VisitorInRecordAdapter mVisitorRecordAdapter;
    /**
     * One-based page index sent with each request; reset to 1 on refresh and advanced by
     * load-more.
     */
    private int pageNum = 1;
    private List<String> mYears;
    /**
     * Status labels; a label's index in this list is the status value sent to the server.
     */
    private List<String> mTypes;
    /**
     * Rooms offered by the room pop-up; filled asynchronously by initData, so it may still be
     * empty when the pop-up first opens.
     */
    private List<VerifiedRoomBean> mVerifiedRoomBeans = new ArrayList<>();
    /**
     * Room whose records are listed; while it is null, getVisitorList sends no request.
     */
    private VerifiedRoomBean mVerifiedRoomBean;
    /**
     * Selected status index, 0 until the user picks another label, so the first requests use index
     * 0.
     */
    private int type;
    /**
     * Selected year, set to the current calendar year in initWidget and replaced by the parsed
     * picker value.
     */
    private int year;
    /**
     * Records backing the adapter; a refresh replaces its contents and load-more appends to it.
     */
    private List<RespRecords> mRecordsBean = new ArrayList<>();

    @Override
    protected ModuleVisitorVehicleFragmentBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        return ModuleVisitorVehicleFragmentBinding.inflate(getLayoutInflater());
    }


    @Override
    protected int getMyTheme() {
        return isLightTheme() ? R.style.VisitorLightTheme : R.style.VisitorDarkTheme;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // The stored user supplies the initial room; without a stored user no room is set and
        // nothing loads until one is picked.
        UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);

        if (userEntity != null) {
            UserEntity.RecentPickRoom recentPickRoom = userEntity.getRecentPickRoom();
            this.mVerifiedRoomBean = Utils.transform(recentPickRoom);
            getBindingView().tvScreenRoom.setText(recentPickRoom.getRoomName());
        }

        getBindingView().smartRefresh.setOnRefreshListener(this);
        getBindingView().smartRefresh.setOnLoadMoreListener(this);
        getBindingView().recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mVisitorRecordAdapter = new VisitorInRecordAdapter(mRecordsBean);
        getBindingView().recyclerview.setAdapter(mVisitorRecordAdapter);
        mYears = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The list starts with the current year, and the loop adds the four years before it, so
        // with current year Y the picker shows Y, Y-1, Y-2, Y-3 and Y-4.
        year = calendar.get(Calendar.YEAR);
        mYears.add(String.valueOf(year));

        for (int i = 0; i < 4; i++) {
            calendar.add(Calendar.YEAR, -1);
            mYears.add(String.valueOf(calendar.get(Calendar.YEAR)));
        }

        getBindingView().pickerYear.setNewValues(mYears);
        mTypes = new ArrayList<>();
        mTypes.add("全部");
        mTypes.add("未来访");
        mTypes.add("已来访");
        mTypes.add("已取消");
        mTypes.add("已失效");
        getBindingView().pickerType.setNewValues(mTypes);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        uploadRefresh();
    }

    private void uploadRefresh() {
        // Any filter or room change starts again from the first page, so the success handler
        // replaces the list instead of appending.
        pageNum = 1;
        getVisitorList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request is sent; onFailed undoes this if the page does not arrive.
        pageNum++;
        getVisitorList();
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().tvScreenDate.setOnClickListener(mOnClickListener);
        getBindingView().tvScreenType.setOnClickListener(mOnClickListener);
        getBindingView().tvScreenRoom.setOnClickListener(mOnClickListener);
        getBindingView().layoutPicker.setOnClickListener(mOnClickListener);
        // The button in the empty view finishes the host activity instead of staying in the list.
        mVisitorRecordAdapter.setEmptyView(Objects.requireNonNull(EmptyViewUtil.getEmptyView(getContext(), getString(R.string.module_visitor_empty_content),
                getString(R.string.module_visitor_to_invite), v -> getParent().finish())));

        mVisitorRecordAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            // The clicked item's record drives both actions: share opens the proof screen and
            // delete removes it.
            RespRecords redInviteBean = (RespRecords) adapter.getItem(position);

            if (v.getId() == R.id.tvShare) {
                Intent intent = new Intent(getContext(), ShareProofVehActivity.class);
                // The share screen receives the record id and the project name of the room
                // selected now.
                intent.putExtra("visitorId", redInviteBean.getId());
                intent.putExtra("projectName",mVerifiedRoomBean.getProjectName());
                startActivity(intent);
            } else if (v.getId() == R.id.llDelete) {
                deleteById(redInviteBean);
            }
        });

        getBindingView().pickerYear.setOnClickItemListener(mOnItemClickListener);
        getBindingView().pickerType.setOnClickItemListener(mOnItemClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        // The room list loads separately from the records, and its result only fills
        // mVerifiedRoomBeans for the room pop-up.
        HomeFragmentServiceImpl.getVerifiedRoomList((RxAppCompatActivity) getActivity(), new VerifiedRoomListParams(), new BaseObserver<List<VerifiedRoomBean>>(getActivity()) {
            @Override
            public void onSuccess(List<VerifiedRoomBean> verifiedRoomBeans) {
                // Emptied and refilled in place, so showPopWin keeps reading this same list
                // object.
                mVerifiedRoomBeans.clear();
                mVerifiedRoomBeans.addAll(verifiedRoomBeans);
            }
        });
        // First page request, using the room chosen in initWidget and the default year and status.
        getVisitorList();
    }

    private void getVisitorList() {
        ReqFilterVisitorList param = new ReqFilterVisitorList();
        param.setVisitorType(1);
        param.setYear(year);
        param.setType(type);
        // Ten records per page; load-more asks for the next block of ten.
        param.setPageSize(10);
        param.setPageNum(pageNum);
        // Without a room there is nothing to query, so both loading indicators are stopped before
        // returning to keep the refresh control from spinning.
        if (mVerifiedRoomBean == null) {
            getBindingView().smartRefresh.finishRefresh();
            getBindingView().smartRefresh.finishLoadMore();
            return;
        }
        param.setMasterHouseId(mVerifiedRoomBean.getMasterHouseId());
        VisitorServiceImpl.getVisitorList((RxAppCompatActivity) requireActivity(), param, new BaseObserver<RespVisitorList>(getActivity()) {
            @Override
            public void onSuccess(RespVisitorList respVisitorList) {
                // Page 1 means a refresh: the old records are dropped and replaced by this page,
                // and any other page is appended.
                if (pageNum == 1) {
                    getBindingView().smartRefresh.finishRefresh();
                    mRecordsBean.clear();
                    mRecordsBean.addAll(respVisitorList.getRecords());
                    mVisitorRecordAdapter.setList(mRecordsBean);
                } else {
                    mRecordsBean.addAll(respVisitorList.getRecords());
                    mVisitorRecordAdapter.notifyDataSetChanged();

                    getBindingView().smartRefresh.finishLoadMore();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);

                if (pageNum == 1) {
                    getBindingView().smartRefresh.finishRefresh();
                } else {
                    // Rolls back the increment from onLoadMore so the same page is asked for
                    // again; for example, a failed page 3 leaves pageNum at 2 and the next
                    // load-more requests 3 again.
                    pageNum--;
                    getBindingView().smartRefresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * Clears only the records shown on screen; no request is sent.
     */
    public void deleteAll() {
        mRecordsBean.clear();
        mVisitorRecordAdapter.notifyDataSetChanged();
    }

    public void deleteById(RespRecords respRecords) {
        // The row is removed from the adapter before the server answers, and a success reply is
        // only written to the log.
        mVisitorRecordAdapter.remove(respRecords);

        VisitorServiceImpl.deleteById((RxAppCompatActivity) requireActivity(), new ReqDeleteById(respRecords.getId()), new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String s) {
                Log.i("RecordRedFragment", "deleteById onSuccess: " + s);
            }
        });
    }

    private void showYears() {
        // A second tap on the same filter closes the picker.
        if (getBindingView().pickerYear.getVisibility() == View.VISIBLE) {
            hidePicker();
            return;
        }

        // Opens the shared picker area with only the year picker showing and resets the status
        // filter's checked state and style, so a single picker is visible at any time.
        getBindingView().layoutPicker.setVisibility(View.VISIBLE);
        getBindingView().tvScreenType.setChecked(false);
        getBindingView().pickerType.setVisibility(View.GONE);
        getBindingView().tvScreenType.setTextAppearance(getContext(), R.style.Module_VisitorIn_Select_Screen);
        getBindingView().pickerYear.setVisibility(View.VISIBLE);
        getBindingView().tvScreenDate.setTextAppearance(getContext(), R.style.Module_VisitorIn_Selected_Screen);
    }

    private void showTypes() {
        if (getBindingView().pickerType.getVisibility() == View.VISIBLE) {
            hidePicker();
            return;
        }

        getBindingView().layoutPicker.setVisibility(View.VISIBLE);
        getBindingView().tvScreenDate.setChecked(false);
        getBindingView().pickerYear.setVisibility(View.GONE);
        getBindingView().tvScreenDate.setTextAppearance(getContext(), R.style.Module_VisitorIn_Select_Screen);
        getBindingView().pickerType.setVisibility(View.VISIBLE);
        getBindingView().tvScreenType.setTextAppearance(getContext(), R.style.Module_VisitorIn_Selected_Screen);
    }

    /**
     * Closes both pickers and returns both filter labels to the unselected style; called after
     * every pick and when the picker background is tapped.
     */
    private void hidePicker() {
        getBindingView().layoutPicker.setVisibility(View.GONE);
        getBindingView().pickerYear.setVisibility(View.GONE);
        getBindingView().pickerType.setVisibility(View.GONE);
        getBindingView().tvScreenDate.setChecked(false);
        getBindingView().tvScreenType.setChecked(false);
        getBindingView().tvScreenDate.setTextAppearance(getContext(), R.style.Module_VisitorIn_Select_Screen);
        getBindingView().tvScreenType.setTextAppearance(getContext(), R.style.Module_VisitorIn_Select_Screen);
    }

    private void showPopWin() {
        SelectHousePop houseAdapter = new SelectHousePop(getContext(), false);
        houseAdapter.setBackgroud(com.qualelin.module.home.R.drawable.bg_popwin_dark);
        houseAdapter.setPopWinTitle("选择您的房产");
        UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);

        // Marks as selected the room whose room code and project code both match the current room,
        // so the pop-up highlights it and clears every other mark.
        if (userEntity != null && this.mVerifiedRoomBean != null) {
            for (VerifiedRoomBean verifiedRoomBean1 : mVerifiedRoomBeans) {
                if (verifiedRoomBean1.getRoomCode().equals(mVerifiedRoomBean.getRoomCode())
                        && verifiedRoomBean1.getProjectCode().equals(mVerifiedRoomBean.getProjectCode())) {
                    verifiedRoomBean1.setSelect(true);
                } else {
                    verifiedRoomBean1.setSelect(false);
                }
            }
        }
        houseAdapter.setItems(mVerifiedRoomBeans);
        houseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The pop-up was given mVerifiedRoomBeans, so its position indexes that list directly.
            this.mVerifiedRoomBean = mVerifiedRoomBeans.get(position);
            getBindingView().tvScreenRoom.setText(this.mVerifiedRoomBean.getRoomName());
            // A new room reloads from page one with the year and status filters kept.
            uploadRefresh();//触发刷新记录列表
            houseAdapter.dismiss();
        });
        houseAdapter.show(getBindingView().getRoot());
    }

    private VisitorRecordActivity getParent() {
        return (VisitorRecordActivity) getActivity();
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Instrumentation enter and exit calls wrap the click handling.
            NBSActionInstrumentation.onClickEventEnter(v, this);

            if (v.getId() == R.id.tvScreenDate) {
                showYears();
            } else if (v.getId() == R.id.tvScreenType) {
                showTypes();
            } else if (v.getId() == R.id.layoutPicker) {
                hidePicker();
            } else if (v.getId() == R.id.tvScreenRoom) {
                showPopWin();
            }

            NBSActionInstrumentation.onClickEventExit();
        }
    };

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Both pickers share this listener and their items are strings; the visible picker
            // shows which one was tapped, since showYears and showTypes never leave both open.
            String current = ((String) adapter.getItem(position));

            if (getBindingView().pickerYear.getVisibility() == View.VISIBLE) {
                getBindingView().pickerYear.selected(position);

                // The first entry is the current year, so it is shown as a fixed label instead of
                // the number.
                if (mYears.get(0).equals(current)) {
                    getBindingView().tvScreenDate.setText("本年");
                } else {
                    getBindingView().tvScreenDate.setText(current);
                }

                // The entries were built from integers with String.valueOf, so they parse back to
                // the year sent in the request.
                year = Integer.parseInt(current);
                uploadRefresh();
            } else if (getBindingView().pickerType.getVisibility() == View.VISIBLE) {
                getBindingView().pickerType.selected(position);
                getBindingView().tvScreenType.setText(mTypes.get(position));
                // The tapped position becomes the status value, so the order of mTypes must follow
                // the server's status codes; position 0 is the first label.
                type = position;
                uploadRefresh();
            }

            // Always closes the picker after a selection, whichever picker handled it.
            hidePicker();
        }
    };
}
