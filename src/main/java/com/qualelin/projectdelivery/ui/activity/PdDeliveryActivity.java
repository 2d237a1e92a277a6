/*
 * Shows a paged list of delivery appointments for the current room and keeps it in step with what
 * the user does. Once onCreate has loaded the basic data, its callback titles the header with the
 * room name and fetches page 1. Pull-to-refresh, load-more and picking another room all reset or
 * advance the shared page counter and then call getData, which replaces or appends records in the
 * list the adapter displays. Tapping a row records its position and opens the details screen with
 * request code 10010. When that screen returns, getSimpleData reloads only that entry and updates
 * its row in place.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.api.PdApi;
import com.qualelin.projectdelivery.api.PdCallBack;
import com.qualelin.projectdelivery.listener.PdBasicDataFromAliListener;
import com.qualelin.projectdelivery.listener.PdMyItemClickListener;
import com.qualelin.projectdelivery.model.PdDeliveryListModel;
import com.qualelin.projectdelivery.model.response.PdDeliveryListResponse;
import com.qualelin.projectdelivery.model.response.PdDeliveryListSimpleResponse;
import com.qualelin.projectdelivery.ui.adapter.PdDeliveryListAdapter;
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
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 交付列表
 */
@Route(path = PdDeliveryActivity.PATH)
public class PdDeliveryActivity extends PdBaseActivity implements View.OnClickListener {

    /**
     * Passed as the third argument of every PdApi.get call and used as the log tag in
     * getSimpleData.
     */
    private final String TAG = "DeliveryActivity";

    public static final String PATH = "/ProjectDelivery/DeliveryActivity";

    public NBSTraceUnit _nbs_trace;

    private CoordinatorLayout clBg;
    private ImageView ivBg;
    private android.widget.ImageView ivSubTitle;
    private TextView tvSubTitle;
    private android.widget.ImageView ivHouseIcon;
    private android.widget.ImageView ivHouseArrow;
    private com.google.android.material.appbar.AppBarLayout appbarlayout;
    private PdEmptyRecyclerView recyclerView;
    /**
     * The adapter is built with this exact instance, so getData and getSimpleData change it in
     * place and then notify the adapter rather than assigning a new list.
     */
    private ArrayList<PdDeliveryListModel> list;
    private PdDeliveryListAdapter adapter;
    private TextView tvEmpty;
    private View emptyView;
    private ImageView ivEmpty;
    private com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Index of the last tapped row. getSimpleData reads it after the details screen returns, so it
     * must still point at the same record by then.
     */
    private int clickPosition = 0;
    /**
     * One-based page sent as "current". A value of 1 makes getData replace the list, and any
     * higher value makes it append.
     */
    private int page = 1;
    private int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.pd_activity_delivery);
        // Only getData's callbacks call hideLoading, so the indicator stays up until the first
        // list response arrives.
        showLoading();
        getBasicDataFromAli(new PdBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                // room is read only inside this success callback, so the title and the first fetch
                // wait until the basic data has loaded.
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
        // The header's room row opens a room picker. Choosing a room resets paging and reloads the
        // list.
        if (v.getId() == R.id.layout_homepage_sub) {
            showHomeListDialog(new PdMyItemClickListener() {
                @Override
                public void myOnItemClick(int position) {
                    // The dialog position indexes roomList. Setting page back to 1 makes getData
                    // clear the old room's records instead of appending the new room's records to
                    // them.
                    room = roomList.get(position);
                    tvSubTitle.setText(room.roomName);
                    page = 1;
                    getData();
                }
            });
        } else if (v.getId() == R.id.toolbar_imgBtn_back) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10010 is the request code the row listener passes to navigation. resultCode is ignored,
        // so any return from the details screen reloads the tapped row.
        if (requestCode == 10010) {
            getSimpleData();
        }
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(getResources().getString(R.string.pd_title_delivery));
        tvTitle.setVisibility(View.VISIBLE);
        // The title starts fully transparent. The offset listener below fades it in as the app bar
        // collapses.
        tvTitle.setAlpha(0);
        clBg = (CoordinatorLayout) findViewById(R.id.pd_cl_delivery_rooteview);
        ivBg = (ImageView) findViewById(R.id.iv_delivery_bg);
        ivSubTitle = (ImageView) findViewById(R.id.pd_iv_sub_title_delivery);
        ivHouseIcon = (ImageView) findViewById(R.id.iv_homepage_sub_icon);
        ivHouseArrow = (ImageView) findViewById(R.id.iv_homepage_sub_arrow_right);
        appbarlayout = (AppBarLayout) findViewById(R.id.pd_al_delivery);
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha is the scroll distance divided by the sub-title image height. For example,
                // an offset of -60 with a 120 px image gives val 0.5, so the title and the
                // background are both half visible. At offset 0 the title is hidden and the
                // background is opaque.
                float len = Math.abs(verticalOffset);
                float height = ivSubTitle.getHeight();
                float val = len / height;
                tvTitle.setAlpha(val);
                ivBg.setAlpha(1 - val);
            }
        });
        tvSubTitle = (TextView) findViewById(R.id.tv_homepage_sub_title);
        recyclerView = (PdEmptyRecyclerView) findViewById(R.id.pd_rv_delivery);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        tvEmpty = findViewById(R.id.tv_empty);
        // Default empty-state text. getData swaps it for a system or network error string when a
        // request fails.
        tvEmpty.setText("您的邀请函正在快马加鞭的配送中，敬请期待呦～");
        emptyView = findViewById(R.id.pd_delivery_empty_view);
        // Kept hidden until a response leaves the list empty or a network error occurs.
        emptyView.setVisibility(View.GONE);
        ivEmpty = (ImageView) findViewById(R.id.pd_emptyview_iv_bg);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.pd_srl_delivery);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the response clear the list before it is refilled.
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request. On failure getData decrements it
                // again, so the next load-more asks for the same page.
                page++;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        // Must exist before getData runs, because every response writes into this list.
        list = new ArrayList<>();
        adapter = new PdDeliveryListAdapter(PdDeliveryActivity.this, list, listener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Each resource id passes through PdThemeManager.getCurrentThemeRes, and the id it returns
        // is the one applied for the active theme.
        clBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this, R.color.pd_bg_list_page));
        ivBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_bg_top_delivery));
        ivSubTitle.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_sub_delivery)));
        ivHouseIcon.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_icon_house_property_white)));
        ivHouseArrow.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_icon_arrow_down)));
        tvSubTitle.setTextColor(getResources().getColor(PdThemeManager.getCurrentThemeRes(this, R.color.pd_white)));
        ivEmpty.setImageDrawable(getResources().getDrawable(PdThemeManager.getCurrentThemeRes(this, R.drawable.pd_empty)));
    }

    //获取交付列表
    private void getData() {
        // Query parameters are the room code as houseId, the identity type as viewType, the page
        // as current and the page size.
        Map<String, String> map = new HashMap<>();
        map.put("houseId", room.roomCode);
        map.put("viewType", room.identityType + "");
        map.put("current", page + "");
        map.put("size", size + "");
        PdApi.get("/appointment-list", map, TAG).execute(new PdCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                PdDeliveryListResponse deliveryListResponse = PdGsonUtil.gsonToBean((String) response.body(), PdDeliveryListResponse.class);
                // The body is parsed from JSON, and only code 200 counts as success.
                if (deliveryListResponse.getCode() == 200) {
                    ArrayList<PdDeliveryListModel> tempList = deliveryListResponse.getContent().getRecords();
                    // Page 1 ends the refresh and replaces the contents. A later page appends its
                    // records. If a later page is empty, the layout is marked as having no more
                    // data, so load-more stops triggering.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        list.clear();
                        list.addAll(tempList);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (tempList.size() > 0) {
                            refreshLayout.finishLoadMore();
                            list.addAll(tempList);
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // On a non-200 code, both indicators are stopped and the page is stepped back
                    // (never below 1) so the same page can be retried.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page > 1) {
                        page--;
                    }
                }
                // The empty view is shown only when the list is still empty after the response. A
                // 200 with no records keeps the default text, while a non-200 code shows the
                // system error text.
                if (list.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setEmptyView(emptyView);
                    if (deliveryListResponse.getCode() != 200) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        tvEmpty.setText(getResources().getString(R.string.pd_error_system));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                // On a transport failure the page is rolled back and the empty view shows the
                // network error text.
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setEmptyView(emptyView);
                tvEmpty.setText(getResources().getString(R.string.pd_error_network));
            }
        });
    }

    //获取单个交付列表
    private void getSimpleData() {
        Map<String, String> map = new HashMap<>();
        map.put("houseId", room.roomCode);
        // Fetches one record by the id at clickPosition, which lets a return from the details
        // screen avoid reloading the whole list.
        map.put("id", list.get(clickPosition).getId());
        PdApi.get("/appointment", map, TAG).execute(new PdCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                PdDeliveryListSimpleResponse simpleResponse = PdGsonUtil.gsonToBean((String) response.body(), PdDeliveryListSimpleResponse.class);
                // The row is overwritten only on code 200 with non-null content; otherwise it
                // keeps its old data. notifyItemChanged redraws just that row.
                if (simpleResponse.getCode() == 200 && simpleResponse.getContent() != null) {
                    PdDeliveryListModel temp = simpleResponse.getContent();
                    list.set(clickPosition, temp);
                    adapter.notifyItemChanged(clickPosition);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.d(TAG, "---onError---"+response);
                super.onError(response);
            }
        });
    }

    /**
     * Handed to the adapter for row taps. It stores the position before navigating and opens the
     * details with request code 10010, so that onActivityResult can refresh exactly this row.
     */
    PdMyItemClickListener listener = new PdMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            clickPosition = position;
            ARouter.getInstance().build("/ProjectDelivery/DeliveryDetails")
                    .withString("roomId", room.roomCode)
                    .withString("detailId", list.get(position).getId())
                    .navigation(PdDeliveryActivity.this, 10010);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override only wraps the super call in the tracing agent's begin and end
        // hooks.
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
