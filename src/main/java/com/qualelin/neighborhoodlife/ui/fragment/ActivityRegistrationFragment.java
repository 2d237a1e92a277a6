/*
 * Shows a paged, pull-to-refresh list of activities for the user's verified project. initView
 * wires the views and the refresh and load-more gestures, and initData attaches an adapter over
 * the shared list. Every load goes through getData, which posts the current page to
 * "/activity-list". Its callback either replaces the list (page 1) or appends to it, and rolls the
 * page counter back on failure. A floating button opens the sign-in list, and tapping a row opens
 * the activity's detail screen by its id.
 */
package com.qualelin.neighborhoodlife.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.api.NlApi;
import com.qualelin.neighborhoodlife.api.NlCallBack;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.model.NlActivityRegistrationModel;
import com.qualelin.neighborhoodlife.model.response.NlActivityRegistrationResponse;
import com.qualelin.neighborhoodlife.ui.adapter.NlActivityRegistrationAdapter;
import com.qualelin.neighborhoodlife.ui.view.NlDragFloatActionButton;
import com.qualelin.neighborhoodlife.ui.view.NlEmptyRecyclerView;
import com.qualelin.neighborhoodlife.utils.NlGsonUtil;
import com.qualelin.neighborhoodlife.utils.NlSharedPreferencesUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.qualelin.sdk.data.VerifiedRoomBean;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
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
 * Registers the fragment under PATH so ARouter can build it by that string.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = ActivityRegistrationFragment.PATH)
public class ActivityRegistrationFragment extends NlBaseFragment {

    public NBSTraceUnit _nbs_trace;
    private final String TAG = "ActivityRegistration";
    private NlDragFloatActionButton btnMySign;
    private View emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private NlEmptyRecyclerView recyclerView;
    private NlActivityRegistrationAdapter adapter;
    private ArrayList<NlActivityRegistrationModel> list;
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based number of the page last requested. Refresh and getDataFirst reset it to 1,
     * load-more increments it before the request, and failed requests step it back so a retry asks
     * for the same page.
     */
    private int page = 1;

    public static final String PATH = "/NeighborhoodLife/ActivityRegistrationFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.ActivityRegistrationFragment", group);
        View view = setLayout(inflater, group, R.layout.nl_fragment_activity_registration);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.ActivityRegistrationFragment");
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        btnMySign = view.findViewById(R.id.nl_btn_fragment_activity_registration);
        // This is the drag button's own click callback, not View.OnClickListener; it routes to the
        // sign-in list screen.
        btnMySign.setOnClickListener(new NlDragFloatActionButton.OnClickListener() {
            @Override
            public void onClick() {
                ARouter.getInstance().build("/NeighborhoodLife/NlMySignInActivity").navigation();
            }
        });

        recyclerView = view.findViewById(R.id.rv_nl_fragment_activity_registration);
        tvEmpty = view.findViewById(R.id.nl_tv_empty);
        tvEmpty.setText("精彩活动正在筹划中，敬请期待呦～");
        ivEmpty = view.findViewById(R.id.nl_iv_empty);
        emptyView = view.findViewById(R.id.nl_fragment_activity_empty);
        // Stays hidden until a response leaves the list empty, so the placeholder text set above
        // is not visible on first layout.
        emptyView.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        refreshLayout = view.findViewById(R.id.nl_srl_fragment_activity_registration);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from the first page; the callback then replaces
                // the list rather than appending.
                page = 1;
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. For example, going from page 2 to 3, a failed
                // page-3 request steps back to 2, so the next load-more asks for 3 again.
                page++;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        // Must run after initView because it attaches the adapter to recyclerView found there. The
        // adapter keeps this same list instance, so later clear/addAll calls only need
        // notifyDataSetChanged.
        list = new ArrayList<>();
        adapter = new NlActivityRegistrationAdapter(getActivity(), list, myItemClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Resolves the empty-state drawable through the theme manager so the image follows the
        // current theme.
        ivEmpty.setImageDrawable(getActivity().getResources().getDrawable(NlThemeManager.getCurrentThemeRes(getActivity(), R.drawable.nl_empty)));

        // On a theme change, loaded rows are dropped and the list stays empty until the next
        // fetch. The null check covers a call made before initData has created the adapter.
        if (adapter != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Initial load entry point. It shows the loading indicator, which both callbacks of getData
     * hide again.
     */
    public void getDataFirst() {
        showLoading();
        page = 1;
        getData();
    }

    private void getData() {
        // The verified room is read from shared preferences on every request, so a room changed
        // elsewhere takes effect on the next refresh or page.
        room = NlSharedPreferencesUtils.getObject("room", VerifiedRoomBean.class);
        ArrayList<String> array = new ArrayList<>();
        array.add(room.projectCode);
        Map m = new HashMap();
        // The one-element project list is serialized to JSON text first. The body's projectIds
        // field therefore holds a string containing a JSON array, not a nested array.
        m.put("projectIds", NlGsonUtil.gsonString(array));
        // Paging is sent as strings with a fixed page size of ten. With page 3, for example,
        // current is "3", which asks for the third block of ten records.
        m.put("current", page + "");
        m.put("size", "10");

        NlApi.post("/activity-list", null, TAG)
                .upJson(NlGsonUtil.gsonString(m))
                .execute(new NlCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        NlActivityRegistrationResponse activityRegistrationResponse = NlGsonUtil.gsonToBean(response.body(), NlActivityRegistrationResponse.class);
                        // Only code 200 counts as success. Any other code is handled like a
                        // failure, but the response still counts as delivered.
                        if (activityRegistrationResponse.getCode() == 200) {
                            ArrayList<NlActivityRegistrationModel> l = activityRegistrationResponse.getContent().getRecords();
                            // Page 1 ends a refresh (or the first load) and replaces the whole
                            // list, so stale rows from before a refresh are discarded.
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                                list.clear();
                                list.addAll(l);
                                adapter.notifyDataSetChanged();
                            } else {
                                if (l.size() > 0) {
                                    refreshLayout.finishLoadMore();
                                    list.addAll(l);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty later page tells the refresh layout that paging is
                                    // exhausted. The page counter is not stepped back here.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            // Both the refresh and the load-more animations are finished here,
                            // because the code does not record which gesture started the request.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (page > 1) {
                                page--;
                            }
                        }

                        // Checked after either branch, so an empty first page and a failed first
                        // load both end with the empty view shown.
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setEmptyView(emptyView);

                            // The placeholder is replaced by the system-error text only when the
                            // server code was not 200. Nothing in this class restores the original
                            // text afterwards.
                            if (activityRegistrationResponse.getCode() != 200) {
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
                        // Network failure gets the same page rollback as a server error. The empty
                        // view and the network-error text are then shown even if rows are already
                        // listed.
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setEmptyView(emptyView);
                        tvEmpty.setText(getResources().getString(R.string.nl_error_network));
                    }
                });

    }

    /**
     * Initialized as a field, so it already exists when initData passes it to the adapter. The
     * position is looked up in list at click time, so it reads the rows currently bound.
     */
    NlMyItemClickListener myItemClickListener = new NlMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            ARouter.getInstance().build("/NeighborhoodLife/ActivityDetailsActivity")
                    .withString("detailId", list.get(position).getId())
                    .navigation();
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        // Starts the NBS trace before the superclass runs, and marks the end after it; the other
        // lifecycle overrides below bracket their super calls the same way.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.ActivityRegistrationFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.ActivityRegistrationFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.ActivityRegistrationFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.ActivityRegistrationFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards visibility changes to the NBS session before the superclass records them.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
