/*
 * Shows a paged list of home-book entries for the currently selected room, fetched from
 * "/engineering/get". Creation shows a loading state and asks the base class for basic room data;
 * only when that succeeds is the subtitle set and page 1 requested. Pull-to-refresh and room
 * switching reset page to 1, load-more advances it, and getData either replaces or appends to the
 * list the adapter shares. Tapping an entry opens the details route with request code 10010, and
 * the return from it triggers getSimpleData, which reloads just that entry in place. room and
 * roomList are inherited, not declared here.
 */
package com.qualelin.projectdelivery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.api.PdApi;
import com.qualelin.projectdelivery.api.PdCallBack;
import com.qualelin.projectdelivery.listener.PdBasicDataFromAliListener;
import com.qualelin.projectdelivery.listener.PdMyItemClickListener;
import com.qualelin.projectdelivery.model.PdHomeBookListModel;
import com.qualelin.projectdelivery.model.response.PdHomeBookListResponse;
import com.qualelin.projectdelivery.model.response.PdHomeBookListSimpleResponse;
import com.qualelin.projectdelivery.ui.adapter.PdHomeBookListAdapter;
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
 * Registers the activity with ARouter under PATH so other screens can open it by route string.
 */
@Route(path = PdHomeBookActivity.PATH)
public class PdHomeBookActivity extends PdBaseActivity implements View.OnClickListener {

    public final static String PATH = "/ProjectDelivery/HomeBookActivity";
    public NBSTraceUnit _nbs_trace;
    private final String TAG = "HomeBookActivity";
    private CoordinatorLayout clBg;
    private AppBarLayout appbarlayout;
    private ImageView ivSubTitle;
    private ImageView ivTop;
    private TextView tvSubTitle;   //小标题
    private ImageView ivHouseIcon;  //房屋图标
    private ImageView ivHouseArrow;
    private SmartRefreshLayout refreshLayout;
    private PdEmptyRecyclerView recyclerView;
    private View emptyView;
    private ImageView ivEmpty;
    private TextView tvEmpty;


    private PdHomeBookListAdapter adapter;
    private ArrayList<PdHomeBookListModel> list;
    /**
     * One-based page index sent as "current"; failed loads step it back so the next load-more
     * retries the same page.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed by activityCreateEndIns at the end of
        // this method.
        NBSTraceEngine.startTracing(getClass().getName());

        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_homebook);
        showLoading();
        // getData reads room.projectCode, so the first fetch waits until basic data has filled
        // room; on error nothing is done here.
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
        // Only the room-selector header is handled; other clicks fall through to the exit
        // instrumentation.
        if (v.getId() == R.id.layout_homepage_sub) {
            showHomeListDialog(new PdMyItemClickListener() {
                @Override
                public void myOnItemClick(int position) {
                    // Switching rooms resets page to 1, so getData clears the old room's entries
                    // and shows the new room's first page scrolled to the top.
                    room = roomList.get(position);
                    tvSubTitle.setText(room.roomName);
                    page = 1;
                    getData();
                }
            });
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Index of the last tapped entry, set by listener and read by getSimpleData when the details
     * screen returns.
     */
    private int clickPosition = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10010 matches the request code used in listener; resultCode is ignored, so any return
        // from details refreshes the tapped entry.
        if (requestCode == 10010) {
            getSimpleData();
        }
    }

    @Override
    public void initView() {
        super.initView();
        clBg = findViewById(R.id.cl_homebook_rooteview);
        ivHouseIcon = findViewById(R.id.iv_homepage_sub_icon);
        ivHouseArrow = findViewById(R.id.iv_homepage_sub_arrow_right);

        tvTitle.setText(getResources().getString(R.string.pd_title_homebook));
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setAlpha(0);
        ivSubTitle=findViewById(R.id.iv_sub_title_homebook);
        appbarlayout = findViewById(R.id.al_homebook);
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // For example, a verticalOffset of -60 with a subtitle image 120 pixels tall gives y =
            // 0.5, so the toolbar title is half visible and the top image half faded.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //偏移量公式，top的偏移量除以subtitle的高度就是透明度的值，
                float y = (float) Math.abs(verticalOffset) / ivSubTitle.getHeight();
                tvTitle.setAlpha(y);
                ivTop.setAlpha(1 - y);
            }
        });
        refreshLayout = findViewById(R.id.srl_homebook);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, which makes getData replace
                // rather than append.
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before fetching; getData decrements it again if the request
                // fails or returns a non-200 code.
                page++;
                getData();
            }
        });
        // tvSubTitle and ivTop are assigned after the listeners above are registered; those
        // listeners only read them when scrolling or refreshing happens.
        tvSubTitle = findViewById(R.id.tv_homepage_sub_title);
        ivTop = findViewById(R.id.iv_homebook_bg_top);
        recyclerView = findViewById(R.id.rv_homebook);
        tvEmpty = findViewById(R.id.tv_empty);
        tvEmpty.setText("家书抵万金，信在路上，爱到心里～");
        emptyView = findViewById(R.id.pd_hommebook_empty_view);
        emptyView.setVisibility(View.GONE);
        ivEmpty = findViewById(R.id.pd_emptyview_iv_bg);

        // Vertical, non-reversed layout, so position 0 is the top entry.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void initData() {
        // The adapter holds this same list instance, so every later clear, add or set here must be
        // followed by a notify call to redraw.
        list = new ArrayList<>();
        adapter = new PdHomeBookListAdapter(this, list, listener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Each themed resource is resolved through PdThemeManager from a default resource id.
        clBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this,R.color.pd_bg_list_page));
        ivTop.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this,R.drawable.pd_bg_top_homebook));
        ivSubTitle.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this,R.drawable.pd_sub_shomebook)));
        ivHouseIcon.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this,R.drawable.pd_icon_house_property_white)));
        ivHouseArrow.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this,R.drawable.pd_icon_arrow_down)));
        tvSubTitle.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this,R.color.pd_white)));
        ivEmpty.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this,R.drawable.pd_empty)));
    }

    /**
     * Fetches one page for room.projectCode using the current page and size, then merges it into
     * list according to page.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("projectId", room.projectCode);
        params.put("current", page + "");
        params.put("size", size + "");
        PdApi.get("/engineering/get", params, TAG)
                .execute(new PdCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        PdHomeBookListResponse responses = PdGsonUtil.gsonToBean(response.body(), PdHomeBookListResponse.class);
                        // Only code 200 is treated as success; any other code goes to the rollback
                        // branch below.
                        if (responses.getCode() == 200) {
                            ArrayList<PdHomeBookListModel> beans = responses.getContent();
                            // Page 1 replaces the whole list and scrolls to the top; a later page
                            // appends, and an empty later page marks the footer as having no more
                            // data instead of appending.
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                                list.clear();
                                list.addAll(beans);
                                adapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(0);
                            } else {
                                if (beans.size() > 0) {
                                    refreshLayout.finishLoadMore();
                                    list.addAll(beans);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            // Both indicators are stopped because it is unknown whether a refresh
                            // or a load-more triggered this request.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (page > 1) {
                                page--;
                            }
                        }
                        // When nothing is shown, the empty view appears; with code 200 and zero
                        // entries it keeps the default text set in initView, while a non-200 code
                        // switches it to the system error text.
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setEmptyView(emptyView);
                            if (responses.getCode() != 200) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                tvEmpty.setText(getResources().getString(R.string.pd_error_system));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failure: the page is rolled back, for example from 3 to 2, both
                        // indicators are stopped, and the empty view is set up with the network
                        // error text.
                        super.onError(response);
                        hideLoading();
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setEmptyView(emptyView);
                        tvEmpty.setText(getResources().getString(R.string.pd_error_network));
                    }
                });
    }

    /**
     * Opens the details route for the tapped entry with request code 10010; an entry whose
     * isOutside is 1 passes its outside site as url, any other value passes an empty url.
     */
    PdMyItemClickListener listener = new PdMyItemClickListener() {
        @Override
        public void myOnItemClick(int p) {
            clickPosition = p;
            if (list.get(p).getIsOutside() == 1) {
                ARouter.getInstance()
                        .build("/ProjectDelivery/HomeBookDetails")
                        .withString("roomId", room.roomCode)
                        .withString("title", list.get(p).getTitle())
                        .withString("detailId", list.get(p).getId())
                        .withString("url", list.get(p).getOutsideSite())
                        .navigation(PdHomeBookActivity.this, 10010);
            } else {
                ARouter.getInstance()
                        .build("/ProjectDelivery/HomeBookDetails")
                        .withString("roomId", room.roomCode)
                        .withString("title", list.get(p).getTitle())
                        .withString("detailId", list.get(p).getId())
                        .withString("url", "")
                        .navigation(PdHomeBookActivity.this, 10010);
            }
        }
    };

    /**
     * Reloads only the entry at clickPosition by its id and replaces it in place;
     * notifyItemChanged redraws just that row, and a non-200 code or null content leaves the list
     * unchanged.
     */
    private void getSimpleData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", list.get(clickPosition).getId());
        PdApi.get("/engineering/get/by/id", params, TAG)
                .execute(new PdCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PdHomeBookListSimpleResponse responses = PdGsonUtil.gsonToBean(response.body(), PdHomeBookListSimpleResponse.class);
                        if (responses.getCode() == 200
                                && responses.getContent() != null) {
                            PdHomeBookListModel bead = responses.getContent();
                            list.set(clickPosition, bead);
                            adapter.notifyItemChanged(clickPosition);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are only logged here before the base callback handles them; the
                        // list is not touched.
                        Log.d(TAG, "---onError---" + response);
                        super.onError(response);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delegates straight to the base class, so key handling is unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The lifecycle overrides below only wrap the super calls with NBS instrumentation markers
        // and add no behavior of their own.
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
        // Reports the start to the application state monitor before the base onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop before the base onStop runs, pairing with the call in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
