/*
 * Shows a paged list of the activities the user signed up for, for the inherited room's project
 * and house, and opens an activity's detail screen when a row is tapped. The first fetch runs only
 * after getBasicDataFromAli reports success. Later fetches come from pull-to-refresh, which resets
 * to page 1, and from load-more, which advances the page. getData posts a JSON query for ten
 * records at a time. Page 1 replaces the shared list and later pages append to it. A failed
 * request rolls the page counter back, so the same page is asked for again next time.
 */
package com.qualelin.neighborhoodlife.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.api.NlApi;
import com.qualelin.neighborhoodlife.api.NlCallBack;
import com.qualelin.neighborhoodlife.listener.NlBasicDataFromAliListener;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.model.NlActivityRegistrationModel;
import com.qualelin.neighborhoodlife.model.response.NlActivityRegistrationResponse;
import com.qualelin.neighborhoodlife.ui.adapter.NlActivitySignInAdapter;
import com.qualelin.neighborhoodlife.ui.view.NlEmptyRecyclerView;
import com.qualelin.neighborhoodlife.utils.NlGsonUtil;
import com.qualelin.neighborhoodlife.utils.NlSharedPreferencesUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.qualelin.sdk.data.VerifiedRoomBean;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的社区签到页面
 */
@Route(path = NlActivitySignInActivity.PATH)
public class NlActivitySignInActivity extends NlBaseActivity {
    /**
     * 访问路径
     */
    public static final String PATH = "/NeighborhoodLife/NlMySignInActivity";

    public NBSTraceUnit _nbs_trace;
    /**
     * 日志TAG
     */
    private final String TAG = "NlActivitySignIn";

    /**
     * 背景
     */
    private ConstraintLayout clBg;
    /**
     * 列表
     */
    private NlEmptyRecyclerView recyclerView;
    /**
     * 刷新控件
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * 数据
     */
    private ArrayList<NlActivityRegistrationModel> list;
    /**
     * 适配器
     */
    private NlActivitySignInAdapter adapter;
    /**
     * 刷新的页数
     */
    private int page = 1;

    /**
     * 空视图
     */
    private View emptyView;
    /**
     * 空视图提示
     */
    private TextView tvEmpty;
    /**
     * 空视图的图
     */
    private ImageView ivEmpty;

    /**
     * 点击事件
     */
    NlMyItemClickListener myItemClickListener = new NlMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            // The position indexes the same list object the adapter was built with, so row
            // positions and list indices match as long as the list is never reassigned.
            ARouter.getInstance().build(NlActivityDetailsActivity.PATH).withString("detailId", list.get(position).getId()).navigation();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the monitored span includes the base class
        // setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        this.setLayout(R.layout.nl_activity_sign_in_activity);//添加布局
        this.getBasicDataFromAli(new NlBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                // Resetting to page 1 makes the first response replace the list rather than append
                // to it.
                page = 1;
                getData();
            }

            @Override
            public void onError() {
                // On failure only the loading indicator is hidden; getData is never called, so the
                // empty view stays hidden and the list stays blank.
                hideLoading();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(getResources().getString(R.string.title_activity_sign_in));
        tvTitle.setVisibility(View.VISIBLE);
        clBg = findViewById(R.id.cl_bg_activity_sign_in);

        tvEmpty = findViewById(R.id.nl_tv_empty);
        tvEmpty.setText("赶紧参与到热闹的活动中来吧～");
        ivEmpty = findViewById(R.id.nl_iv_empty);

        emptyView = findViewById(R.id.nl_activity_sign_in_empty);
        // Hidden until a response leaves the list empty; only the success callback in getData
        // makes it visible.
        emptyView.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.nl_rv_activity_sign_in);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshLayout = findViewById(R.id.nl_srl_activity_sign_in);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if the request fails, the error paths
                // in getData step it back.
                page++;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        // The adapter keeps this exact list instance, so getData changes it in place and then
        // calls notifyDataSetChanged instead of replacing it.
        list = new ArrayList<>();
        adapter = new NlActivitySignInAdapter(this, list, myItemClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        clBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.color.nl_bg_list_page));
        // 空视图改色
        ivEmpty.setImageDrawable(getResources().getDrawable(NlThemeManager.getCurrentThemeRes(this, R.drawable.nl_empty)));
    }

    private void getData() {
        List<String> projectIds = new ArrayList<>();
        projectIds.add(room.projectCode);
        Map<String, Object> map = new HashMap<>();
        // The project ids are serialized on their own and stored as a string inside the outer
        // JSON. A project code of P1 becomes the string value ["P1"], not a nested array.
        map.put("projectIds", NlGsonUtil.gsonString(projectIds));
        map.put("houseId", room.roomCode);
        // The page number and the fixed page size are sent as strings. Page 3 sends current "3"
        // with size "10".
        map.put("current", "" + page);
        map.put("size", "10");
        NlApi
                .post("/my-activity-list", null, TAG)
                .upJson(NlGsonUtil.gsonString(map))
                .execute(new NlCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        NlActivityRegistrationResponse rResponse = NlGsonUtil.gsonToBean(response.body(), NlActivityRegistrationResponse.class);
                        // Only code 200 counts as success; any other code falls through to the
                        // rollback branch below.
                        if (rResponse.getCode() == 200) {
                            ArrayList<NlActivityRegistrationModel> models = rResponse.getContent().getRecords();
                            // Page 1 comes from the first load or a pull-to-refresh, so it ends
                            // the refresh animation and replaces the rows.
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                                list.clear();
                                list.addAll(models);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty later page marks load-more as having no more data. The
                                // page counter is not stepped back here, so it stays on the empty
                                // page number.
                                if (models.size() > 0) {
                                    refreshLayout.finishLoadMore();
                                    list.addAll(models);
                                    adapter.notifyDataSetChanged();
                                } else
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // The page is rolled back so a retry asks for the same page. A failed
                            // page 3 leaves page at 2, and the next load-more requests 3 again.
                            if (page > 1) {
                                page--;
                            }
                        }
                        // Checked after either branch, so an empty first page or an error with no
                        // rows loaded shows the empty view. On a non-200 code its hint is swapped
                        // for the system error text.
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setEmptyView(emptyView);
                            if (rResponse.getCode() != 200) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                tvEmpty.setText(getResources().getString(R.string.nl_error_system));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        // Same rollback as the non-200 branch; page 1 is never decremented, so the
                        // counter cannot drop below 1.
                        if (page > 1) {
                            page--;
                        }
                        // Both indicators are stopped because the failed request may have come
                        // from either a refresh or a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Only the hint text changes here; the empty view's visibility is
                        // untouched, so the message appears only if the view is already showing.
                        tvEmpty.setText(getResources().getString(R.string.nl_error_network));
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling is left entirely to the base activity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The monitoring begin and end calls bracket super.onRestart so the measured time covers
        // the base restart work.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        //结束监控
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Resume monitoring brackets super.onResume in the same way.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        //结束监控
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        //开始监控当前Activity页面name为activity名称
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        // The start is reported before super.onStart and ended after it, so the base start logic
        // falls inside the measured span.
        super.onStart();
        //结束监控
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported to the state monitor before the base class handles onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
