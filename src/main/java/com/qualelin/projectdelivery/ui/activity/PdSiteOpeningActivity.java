/*
 * Shows a paged, pull-to-refresh list of site-opening entries for the selected house and keeps it
 * in step with the detail screen. onCreate waits for the base class's basic data, then getData
 * fetches page 1 of /construction-list for the current room. Refresh resets page to 1, load-more
 * increments it, and picking another house from the header dialog resets and refetches. Tapping an
 * item stores its index in clickPosition and opens the detail activity with request code 10010.
 * When that screen returns, getSimpleData fetches just that entry and swaps it into the list in
 * place, sharing list, adapter, page and clickPosition with the other callbacks.
 */
package com.qualelin.projectdelivery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.api.PdApi;
import com.qualelin.projectdelivery.api.PdCallBack;
import com.qualelin.projectdelivery.listener.PdBasicDataFromAliListener;
import com.qualelin.projectdelivery.listener.PdMyItemClickListener;
import com.qualelin.projectdelivery.model.PdSiteOpeningListModel;
import com.qualelin.projectdelivery.model.response.PdSiteOpeningListResponse;
import com.qualelin.projectdelivery.model.response.PdSiteOpeningListSimpleResponse;
import com.qualelin.projectdelivery.ui.adapter.PdSiteOpeningListAdapter;
import com.qualelin.projectdelivery.ui.view.PdEmptyRecyclerView;
import com.qualelin.projectdelivery.utils.PdGsonUtil;
import com.qualelin.projectdelivery.utils.PdThemeManager;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registered with ARouter under PATH so other screens can open it by route string; onClick only
 * reacts to the house selector header view.
 */
@Route(path = PdSiteOpeningActivity.PATH)
public class PdSiteOpeningActivity extends PdBaseActivity implements View.OnClickListener {
    public static final String PATH = "/ProjectDelivery/SiteOpeningActivity";
    public NBSTraceUnit _nbs_trace;
    private final String TAG = "SiteOpeningActivity";
    private SmartRefreshLayout refreshLayout;
    private PdEmptyRecyclerView recyclerView;
    private CoordinatorLayout clBg;
    private AppBarLayout appbarlayout;
    private ImageView ivBg;
    private ImageView ivHouseIcon;
    private ImageView ivHouseArrow;
    private TextView tvSubTitle;
    private ImageView ivSubTitle;
    private View emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;

    private PdSiteOpeningListAdapter adapter;
    private ArrayList<PdSiteOpeningListModel> list;

    /**
     * 1-based page index sent as "current"; 1 means replace the list, higher values append to it.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int size = 10;
    /**
     * Index of the item last opened; getSimpleData replaces the entry at this index, so the index
     * must still exist in list when the detail screen returns.
     */
    private int clickPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_siteopening);
        showLoading();
        // The list request needs room, so fetching starts only after basic data arrives; onError
        // does nothing here, so no list request is made in that case.
        getBasicDataFromAli(new PdBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                tvSubTitle.setText(room.roomName);
                getData();
            }

            @Override
            public void onError() {
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.layout_homepage_sub) {
            showHomeListDialog(new PdMyItemClickListener() {
                @Override
                public void myOnItemClick(int position) {
                    // Switching house replaces room and restarts from page 1, so the page-1 branch
                    // of getData clears the previous house's entries.
                    room = roomList.get(position);
                    tvSubTitle.setText(room.roomName);
                    page = 1;
                    getData();
                }
            });
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any return from a 10010 request, including a back press,
        // reloads the entry at clickPosition.
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the details page: reload the item that was opened
        if (requestCode == 10010)
            getSimpleData();
    }

    @Override
    public void initView() {
        super.initView();
        clBg = findViewById(R.id.cl_siteopening_rooteview);
        tvTitle.setText(getResources().getString(R.string.pd_title_siteopening));
        tvTitle.setVisibility(View.VISIBLE);
        // The title starts invisible and is faded in by the offset listener below.
        tvTitle.setAlpha(0);
        ivBg = findViewById(R.id.iv_siteopening_bg);
        ivSubTitle = findViewById(R.id.iv_sub_title_siteopening);
        ivHouseIcon = findViewById(R.id.iv_homepage_sub_icon);
        ivHouseArrow = findViewById(R.id.iv_homepage_sub_arrow_right);
        appbarlayout = findViewById(R.id.al_siteopening);
        // Cross-fades title and header background as the app bar collapses: la = |offset| /
        // sub-title image height, e.g. offset -100 with a 200px image gives la 0.5, so both the
        // title alpha and the background alpha become 0.5.
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                float la = (float) Math.abs(i) / ivSubTitle.getHeight();
                tvTitle.setAlpha(la);
                ivBg.setAlpha(1 - la);
            }
        });
        tvSubTitle = findViewById(R.id.tv_homepage_sub_title);
        recyclerView = findViewById(R.id.rv_siteopening);
        tvEmpty = findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无工地开放活动，敬请期待\u7711～");
        emptyView = findViewById(R.id.pd_siteopening_empty_view);
        // Hidden until a response leaves the list empty or a request fails.
        emptyView.setVisibility(View.GONE);
        ivEmpty = findViewById(R.id.pd_emptyview_iv_bg);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        refreshLayout = findViewById(R.id.srl_siteopening);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // Load-more asks for the next page; getData appends it, or shows the no-more-data state
        // when the page comes back empty.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        // getData and getSimpleData edit this list in place and then notify the adapter, so it is
        // created only once, here.
        list = new ArrayList<>();
        adapter = new PdSiteOpeningListAdapter(this, list, listener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Each resource goes through PdThemeManager so the current theme's variant is applied.
        clBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this, R.color.pd_bg_list_page));
        ivBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_bg_top_siteopening));
        ivSubTitle.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_sub_siteopening)));
        ivHouseIcon.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_icon_house_property_white)));
        ivHouseArrow.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_icon_arrow_down)));
        tvSubTitle.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_white)));
        ivEmpty.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_empty)));
    }

    /**
     * Query: viewType from room.identityType, houseId from room.roomCode, current as the page
     * number and size as the page size, all sent as strings.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("viewType", "" + room.identityType);
        params.put("houseId", room.roomCode);
        params.put("current", "" + page);
        params.put("size", "" + size);
        PdApi.get("/construction-list", params, TAG).execute(new PdCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                PdSiteOpeningListResponse result = PdGsonUtil.gsonToBean(response.body(), PdSiteOpeningListResponse.class);
                // Only code 200 changes the list; any other code falls through to the empty-state
                // check below.
                if (result.getCode() == 200) {
                    ArrayList<PdSiteOpeningListModel> retList = result.getContent().getRecords();
                    // Page 1 replaces the contents and ends the refresh animation; later pages
                    // append, and an empty later page ends load-more with the no-more-data state
                    // instead.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        list.clear();
                        list.addAll(retList);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (retList.size() > 0) {
                            refreshLayout.finishLoadMore();
                            list.addAll(retList);
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                // An empty list after any reply shows the empty view; with a non-200 code, both
                // indicators are also stopped and the system-error text replaces the default
                // message.
                if (list.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setEmptyView(emptyView);
                    if (result.getCode() != 200) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        tvEmpty.setText(getResources().getString(R.string.pd_error_system));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure stops both the refresh and load-more indicators and shows the
                // empty view with the network-error text.
                super.onError(response);
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setEmptyView(emptyView);
                tvEmpty.setText(getResources().getString(R.string.pd_error_network));
            }
        });
    }

    /**
     * Re-fetches only the entry at clickPosition from /construction by its id and house, then
     * replaces it in list and refreshes that one row; a non-200 or empty reply leaves the row
     * unchanged.
     */
    private void getSimpleData() {
        Map<String, String> params = new HashMap<>();
        params.put("houseId", room.roomCode);
        params.put("id", list.get(clickPosition).getId());
        PdApi.get("/construction", params, TAG).execute(new PdCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                PdSiteOpeningListSimpleResponse result = PdGsonUtil.gsonToBean(response.body(), PdSiteOpeningListSimpleResponse.class);
                if (result.getCode() == 200 && result.getContent() != null) {
                    PdSiteOpeningListModel bean = result.getContent();
                    list.set(clickPosition, bean);
                    adapter.notifyItemChanged(clickPosition);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.d(TAG, "---onError---" + response);
                super.onError(response);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tracing hooks bracket each lifecycle call: the begin call runs before super and the end call
     * after it.
     */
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

    /**
     * Handles item taps from the adapter: it remembers the position for getSimpleData, then opens
     * the detail screen with the item id as detailId and request code 10010 so onActivityResult
     * can reload that item.
     */
    PdMyItemClickListener listener = new PdMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            clickPosition = position;
            ARouter.getInstance()
                    .build(PdSiteOpeningDetailsActivity.PATH)
                    .withString("detailId", list.get(position).getId())
                    .navigation(PdSiteOpeningActivity.this, 10010);
        }
    };
}
