/*
 * Lists clubs for the user's city as a paged, pull-to-refresh list backed by "/community/get".
 * initView wires the views and gestures, and initData attaches an adapter over the shared list.
 * getData posts the city code with the page number, then replaces or appends rows and keeps the
 * page counter in step with what actually loaded. Tapping a row routes to the club detail screen
 * with the row's id. The lifecycle overrides report to the NBS tracing session around their
 * superclass calls.
 */
package com.qualelin.neighborhoodlife.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.api.NlApi;
import com.qualelin.neighborhoodlife.api.NlCallBack;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.model.NlAssociationModel;
import com.qualelin.neighborhoodlife.model.response.NlAssociationResponse;
import com.qualelin.neighborhoodlife.ui.adapter.NlAssociationAdapter;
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
 * Registers the fragment under PATH for ARouter lookup.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = AssociationFragment.PATH)
public class AssociationFragment extends NlBaseFragment {

    public NBSTraceUnit _nbs_trace;
    private final String TAG = "Association";
    private NlEmptyRecyclerView recyclerView;
    private NlAssociationAdapter adapter;
    private ArrayList<NlAssociationModel> list;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    /**
     * One-based page last requested. Refresh and getDataFirst reset it, load-more raises it first,
     * and any failure past page 1 lowers it again.
     */
    private int page = 1;

    public static final String PATH = "/NeighborhoodLife/AssociationFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.AssociationFragment", group);
        View view = setLayout(inflater, group, R.layout.nl_fragment_association);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.AssociationFragment");
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(R.id.rv_nl_fragment_activity_association);
        tvEmpty = view.findViewById(R.id.nl_tv_empty);
        tvEmpty.setText("想要创建一个属于自己的社团嘛？快来咨询客服吧～");
        emptyView = view.findViewById(R.id.nl_fragment_association_empty);
        // Kept hidden until a response leaves the list empty.
        emptyView.setVisibility(View.GONE);
        ivEmpty = view.findViewById(R.id.nl_iv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        refreshLayout = view.findViewById(R.id.srl_nl_fragment_activity_association);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, and the success branch then replaces the rows
                // instead of appending.
                page = 1;
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request. For example, if the page-4 load fails, page returns
                // to 3 and the next load-more asks for 4 again.
                page++;
                getData();
            }
        });
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Re-themes the empty-state image. Unlike the activity list, rows are kept and only
        // rebound, so the adapter can redraw them in the new theme.
        ivEmpty.setImageDrawable(getActivity().getResources().getDrawable(NlThemeManager.getCurrentThemeRes(getActivity(), R.drawable.nl_empty)));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Entry point for the first load. It shows the loading indicator, which both callbacks hide.
     */
    public void getDataFirst() {
        showLoading();
        page = 1;
        getData();
    }

    @Override
    public void initData() {
        // Requires initView to have run, since it sets the adapter on recyclerView. The adapter
        // holds this list instance, so later mutations only need a notify.
        list = new ArrayList<>();
        adapter = new NlAssociationAdapter(getActivity(), list, myItemClickListener);
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        // Re-reads the saved room on every request so the city code reflects the latest verified
        // room.
        room = NlSharedPreferencesUtils.getObject("room", VerifiedRoomBean.class);
        Map m = new HashMap();
        // Clubs are filtered by city rather than by project; current and size are strings, and
        // size is fixed at ten per page.
        m.put("cityId", room.cityCode);
        m.put("current", page + "");
        m.put("size", "10");

        NlApi.post("/community/get", null, TAG)
                .upJson(NlGsonUtil.gsonString(m))
                .execute(new NlCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        NlAssociationResponse associationResponse = NlGsonUtil.gsonToBean(response.body(), NlAssociationResponse.class);
                        // Any code other than 200 is treated as a failure even though the HTTP
                        // call succeeded.
                        if (associationResponse.getCode() == 200) {
                            ArrayList<NlAssociationModel> l = associationResponse.getContent().getRecords();
                            // The first page replaces the list; later pages append, and an empty
                            // later page marks paging as finished without lowering page.
                            if (page == 1) {//刷新成功
                                refreshLayout.finishRefresh();
                                list.clear();
                                list.addAll(l);
                                adapter.notifyDataSetChanged();
                            } else if (l.size() > 0) {
                                refreshLayout.finishLoadMore();
                                list.addAll(l);
                                adapter.notifyDataSetChanged();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Both animations are stopped because either gesture could have issued
                            // this request.
                            if (page > 1) {
                                page--;
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // When rows are already shown, the error appears only as a toast so
                            // the existing list stays visible.
                            if (list.size() > 0) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.nl_error_system), Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Reached after both branches. An empty result shows the empty view, and
                        // on a non-200 code its text switches to the system-error message.
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setEmptyView(emptyView);

                            if (associationResponse.getCode() != 200) {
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
                        // A network failure rolls back the page like a server error. It always
                        // shows the empty view with the network-error text, regardless of how many
                        // rows are listed.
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
     * A field initializer, so it exists before initData hands it to the adapter. It reads list at
     * click time to get the tapped club's id.
     */
    NlMyItemClickListener myItemClickListener = new NlMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            ARouter.getInstance().build("/NeighborhoodLife/AssociationDetailsActivity")
                    .withString("detailId", list.get(position).getId())
                    .navigation();
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        // The trace starts before the superclass onCreate and is closed after it, matching the
        // bracketing in the other lifecycle overrides.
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
                "com.qualelin.neighborhoodlife.ui.fragment.AssociationFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.AssociationFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.AssociationFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.AssociationFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reports the visibility change to the NBS session before passing it to the superclass.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
