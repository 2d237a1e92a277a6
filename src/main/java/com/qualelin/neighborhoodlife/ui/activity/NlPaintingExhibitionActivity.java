/*
 * Lists the current member's exhibition works and opens a detail screen for a tapped item. After
 * getBasicDataFromAli succeeds, getData fetches the works, wraps them in one
 * NlPaintingExhibitionModel group and refreshes the adapter that initData built over the shared
 * list. The empty view appears when the list is still empty after a load. Tapping an item stores
 * it in childModel and navigates for a result; when any result comes back, getData reloads
 * everything. A scroll listener fades in a subtitle bar with the first visible group's title once
 * rows scroll under it.
 */
package com.qualelin.neighborhoodlife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.api.NlApi;
import com.qualelin.neighborhoodlife.api.NlCallBack;
import com.qualelin.neighborhoodlife.listener.NlBasicDataFromAliListener;
import com.qualelin.neighborhoodlife.listener.NlMyItemClick1Listener;
import com.qualelin.neighborhoodlife.model.NlPaintingExhibitionModel;
import com.qualelin.neighborhoodlife.model.response.NlPaintingExhibitionResponse;
import com.qualelin.neighborhoodlife.ui.adapter.NlPaintingExhibitionAdapter;
import com.qualelin.neighborhoodlife.ui.view.NlEmptyRecyclerView;
import com.qualelin.neighborhoodlife.utils.NlGsonUtil;
import com.qualelin.neighborhoodlife.utils.NlImageUtils;
import com.qualelin.neighborhoodlife.utils.NlSharedPreferencesUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.qualelin.sdk.data.UserInfoEntity;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

/**
 * 儿童画展
 */
@Route(path = NlPaintingExhibitionActivity.PATH)
public class NlPaintingExhibitionActivity extends NlBaseActivity implements NlMyItemClick1Listener {

    public static final String PATH = "/NeighborhoodLife/ChildrenPaintingActivity";
    public NBSTraceUnit _nbs_trace;
    /**
     * Passed to NlApi with each request from this screen.
     */
    private final String TAG = "PaintingExhibition";

	private CoordinatorLayout clBg;
	private RelativeLayout rlSubtitle, rlHead;
	private TextView tvSubtitle, tvBg, tvEmpty;
	private ImageView ivBg, ivEmpty;
	private NlEmptyRecyclerView recyclerView;
    private NlPaintingExhibitionAdapter adapter;
    /**
     * Shared with the adapter and changed in place before notifyDataSetChanged, so it must not be
     * reassigned after initData.
     */
    private ArrayList<NlPaintingExhibitionModel> list;
    /**
     * The child most recently tapped; getSimpleData matches returned items against its id.
     */
    private NlPaintingExhibitionModel.ChildModel childModel;
    private View emptyView;

    private int scrollHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setLayout(R.layout.nl_activity_painting_exhibition);
        // Data loads only after the basic data succeeds. On error the list stays empty and the
        // empty view stays hidden.
        getBasicDataFromAli(new NlBasicDataFromAliListener() {
            @Override
            public void onSuccess() {
                getData();
            }

            @Override
            public void onError() {

            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code used in myOnItemClick. Any result code, including a cancel,
            // triggers a full reload.
            case 10010:
                getData();
                break;
        }
    }

    @Override
    public void myOnItemClick(Object bean) {
        // The adapter must pass a ChildModel; any other object makes this cast throw
        // ClassCastException.
        childModel = (NlPaintingExhibitionModel.ChildModel) bean;
        // Sends the child's name as "title" and its id as "detailId". Navigating with a request
        // code routes the result back to onActivityResult.
        ARouter.getInstance().build("/NeighborhoodLife/ExhibitionDetailsActivity")
                .withString("title", childModel.name)
                .withString("detailId", childModel.id)
                .navigation(NlPaintingExhibitionActivity.this, 10010);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(getResources().getString(R.string.title_painting_exhibition));
        tvTitle.setVisibility(View.VISIBLE);
        rlHead = findViewById(R.id.nl_rl_head_painting_exhibition);
        rlSubtitle = findViewById(R.id.nl_rl_title_painting_exhibition);
        tvSubtitle = findViewById(R.id.nl_tv_title_painting_exhibition);
        // The subtitle bar starts fully transparent; only the scroll listener changes its alpha.
        rlSubtitle.setAlpha(0);
        ivBg = findViewById(R.id.nl_iv_bg_painting_exhibition);
        tvBg = findViewById(R.id.nl_tv_bg_painting_exhibition);
        NlImageUtils.loadImageRadiosResource(this, ivBg, R.drawable.paint_bg, 32);
        recyclerView = findViewById(R.id.nl_rv_painting_exhibition);
        emptyView = findViewById(R.id.nl_rv_painting_exhibition_empty);
        // Stays hidden until getData finds the list empty after a load.
        emptyView.setVisibility(View.GONE);
        ivEmpty = findViewById(R.id.nl_iv_empty);
        tvEmpty = findViewById(R.id.nl_tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The listener reads list and rlSubtitle, so both it and initData must have run before the
        // user scrolls.
        recyclerView.addOnScrollListener(scrollListener);
        clBg = findViewById(R.id.nl_cl_bg_painting_exhibition);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The activity passes itself as the item click listener, so taps on items arrive at
        // myOnItemClick.
        adapter = new NlPaintingExhibitionAdapter(this, list, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        clBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.color.nl_bg_list_page));
        rlSubtitle.setBackgroundResource(NlThemeManager.getCurrentThemeRes(this, R.color.nl_bg_list_page));
        // The theme supplies a colour resource id, which getColor then turns into a colour value.
        tvSubtitle.setTextColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(this, R.color.exhibition_subtitle)));
        tvBg.setTextColor(getResources().getColor(NlThemeManager.getCurrentThemeRes(NlPaintingExhibitionActivity.this, R.color.exhibition_subtitle)));
        ivEmpty.setImageDrawable(getResources().getDrawable(NlThemeManager.getCurrentThemeRes(this, R.drawable.nl_empty)));
    }

    private void getData() {
        showLoading();
        // The member id from the cached UserInfoEntity forms the last path segment, and no query
        // parameters are sent.
        NlApi.get("/exhibition/get/" + ((UserInfoEntity) NlSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class)).memberId, null, TAG)
                .execute(new NlCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        NlPaintingExhibitionResponse res = NlGsonUtil.gsonToBean(response.body(), NlPaintingExhibitionResponse.class);
                        // On code 200 the list is replaced by exactly one group holding all
                        // returned children, so its size becomes 1 even if no works are returned.
                        if (res.getCode() == 200) {
                            ArrayList<NlPaintingExhibitionModel.ChildModel> datas = res.getContent();
                            list.clear();
                            list.add(new NlPaintingExhibitionModel("2019年度作品展", datas));
                            adapter.notifyDataSetChanged();
                        }
                        // The list can only be empty here after a non-200 reply when no earlier
                        // load succeeded. A failed reload keeps the old group on screen and the
                        // empty view hidden. For example, a first reply with code 500 shows the
                        // empty view with the system error text.
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setEmptyView(emptyView);
                            if (res.getCode() != 200) {
                                tvEmpty.setText(getResources().getString(R.string.nl_error_system));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hideLoading();
                        super.onError(response);
                    }
                });
    }

    /**
     * Refreshes a single row instead of rebuilding the list. For each returned child whose id
     * equals childModel.id, it passes that index and the new model to adapter.resetChildItem. It
     * requires childModel to have been set by an earlier tap.
     */
    private void getSimpleData() {
        showLoading();
        NlApi.get("/exhibition/get/" + ((UserInfoEntity) NlSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class)).memberId, null, TAG)
                .execute(new NlCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        NlPaintingExhibitionResponse res = NlGsonUtil.gsonToBean(response.body(), NlPaintingExhibitionResponse.class);
                        if (res.getCode() == 200 && res.getContent() != null) {
                            ArrayList<NlPaintingExhibitionModel.ChildModel> datas = res.getContent();
                            for (int i = 0; i < datas.size(); i++) {
                                // i is the position among the returned children, and that position
                                // is what resetChildItem receives.
                                if (childModel.id.equals(datas.get(i).id)) {
                                    adapter.resetChildItem(i, datas.get(i));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hideLoading();
                        super.onError(response);
                    }
                });
    }

    private int oldPosition = 0;
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = linearLayoutManager.findFirstVisibleItemPosition();
            View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
            // This is the top of the first visible row relative to the RecyclerView; it turns
            // negative as the row scrolls off.
            int itemHeight = firstVisiableChildView.getTop();

            // With a 100 px subtitle bar and the first row's top at −40, the bar shows at 0.8
            // alpha with that group's title. When position 0 is back with a top of 0 or more, the
            // second check hides the bar again, overriding the first.
            if (itemHeight < rlSubtitle.getHeight()){
                rlSubtitle.setAlpha(0.8f);
                tvSubtitle.setText(list.get(position).title);
            }
            if (itemHeight >= 0 && position == 0){
                rlSubtitle.setAlpha(0);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key straight to the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The lifecycle overrides only wrap the base calls with monitoring hooks: begin hooks run
        // before super and end hooks after it.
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
