/*
 * Shows the list of rectification records for one house that have the in-progress status, as a
 * fragment that the router can create by its path. After initView and initData set up the views
 * and the shared adapter list, a caller invokes getDataFirst, and pull-to-refresh or load-more
 * then re-runs getData. Each successful, non-empty response replaces the list rows and sends three
 * tab titles with counts to the host activity through MyListner2. Failed or empty responses show
 * an empty view. The lifecycle overrides bracket the superclass calls with tracing-session calls.
 */
package com.qualelin.projectdelivery.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.api.PdApi;
import com.qualelin.projectdelivery.api.PdCallBack;
import com.qualelin.projectdelivery.model.RectificationListModel;
import com.qualelin.projectdelivery.model.response.RectificationListResponse;
import com.qualelin.projectdelivery.ui.activity.PdRectificationActivity;
import com.qualelin.projectdelivery.ui.adapter.PdRectificationAdapter;
import com.qualelin.projectdelivery.ui.view.PdEmptyRecyclerView;
import com.qualelin.projectdelivery.utils.PdGsonUtil;
import com.qualelin.projectdelivery.utils.PdThemeManager;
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
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Registered under PATH so the router can build this fragment from the path string alone.
 */
@Route(path = PdRectificationInFragment.PATH)
public class PdRectificationInFragment extends PdBaseFragment {
    public static final String PATH = "/ProjectDelivery/PdRectificationInFragment";
    public NBSTraceUnit _nbs_trace;

    /**
     * Passed to PdApi.post as the request tag, which is the only use of TAG in this class.
     */
    private final String TAG = "RectificationIn";
    private SmartRefreshLayout refreshLayout;
    private PdEmptyRecyclerView recyclerView;
    private TextView tvEmpty;
    private View emptyView;
    private FrameLayout flBg;
    private ImageView ivEmpty;

    private PdRectificationAdapter adapter;
    /**
     * The same instance is handed to the adapter in initData, so getData changes it in place and
     * then notifies the adapter instead of replacing it.
     */
    private ArrayList<RectificationListModel.RectificationModel> list;

    /**
     * Set back to 1 by getDataFirst and by pull-to-refresh, and raised by one on each load-more.
     */
    private int page = 1;
    /**
     * Null until getDataFirst reads it from the arguments, so a refresh before that call puts a
     * null houseId in the request map.
     */
    private String houseId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.qualelin.projectdelivery.ui.fragment.PdRectificationInFragment", container);
        // setLayout comes from the base fragment and inflates the given layout into the container.
        View view = setLayout(inflater, container, R.layout.pd_fragment_rectification);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.qualelin.projectdelivery.ui.fragment.PdRectificationInFragment");
        return view;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        flBg = (FrameLayout) v.findViewById(R.id.pd_fl_fragment_rectification);
        refreshLayout = v.findViewById(R.id.srl_pd_fragment_rectification);
        recyclerView = v.findViewById(R.id.rv_pd_fragment_rectification);
        tvEmpty = v.findViewById(R.id.tv_empty);
        emptyView = v.findViewById(R.id.ev_fragment_rectification);
        // Kept hidden until a response is an error or has no rows, at which point getData shows it
        // and attaches it to the recycler view.
        emptyView.setVisibility(View.GONE);
        ivEmpty = v.findViewById(R.id.pd_emptyview_iv_bg);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // PdThemeManager maps the base resource id to its counterpart for the current theme, so
        // the empty image and the background follow the active theme.
        ivEmpty.setImageDrawable(getActivity().getResources().getDrawable(PdThemeManager.getCurrentThemeRes(getActivity(), R.drawable.pd_empty)));
        flBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(getActivity(), R.color.pd_bg_list_page));
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before any getData call, because both response callbacks use list and adapter
        // without null checks.
        list = new ArrayList<>();
        adapter = new PdRectificationAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Entry point for the first load: it shows the loading indicator that the callbacks later
     * hide. It needs an arguments bundle, since getArguments() is dereferenced directly.
     */
    public void getDataFirst() {
        showLoading();
        houseId = getArguments().getString("houseId");
        page = 1;
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        // Fixed status filter that restricts the request to records in this tab's status.
        map.put("status", "处理中");
        // The map is sent as a JSON body, and exactly one of onSuccess or onError then updates the
        // UI.
        PdApi.post("/crm/rectificationList", null, TAG).upJson(PdGsonUtil.gsonString(map)).execute(new PdCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                RectificationListResponse res = PdGsonUtil.gsonToBean(response.body(), RectificationListResponse.class);
                // Rows are replaced only when the code is 200 and the content has at least one
                // row. Every other case falls through to the empty-state block below.
                if (res.getCode() == 200) {
                    if (res.content != null && res.content.list.size() > 0) {
                        list.clear();
                        list.addAll(res.content.list);
                        adapter.notifyDataSetChanged();
                        // Both finish calls are made because the same callback serves refresh and
                        // load-more, and either gesture may have started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Tab titles with record counts, handed to the host activity
                        ArrayList<PdRectificationActivity.Title> list = new ArrayList<>();
                        // The amounts arrive as strings. For dealwithAmount "3" and completeAmount
                        // "5", the first title ends with "·8". A non-numeric amount makes
                        // Integer.parseInt throw NumberFormatException.
                        list.add(new PdRectificationActivity.Title(0, "全部记录·" + (Integer.parseInt(res.content.dealwithAmount) + Integer.parseInt(res.content.completeAmount))));
                        list.add(new PdRectificationActivity.Title(1, "进行中·" + res.content.dealwithAmount));
                        list.add(new PdRectificationActivity.Title(2, "已完成·" + res.content.completeAmount));
                        // The host activity must implement MyListner2, or this cast throws
                        // ClassCastException.
                        listener = (MyListner2) getActivity();
                        listener.listen2(list);
                        // The early return keeps the successful path from falling into the
                        // empty-state code.
                        return;
                    }
                }
                // Reached for a non-200 code, null content, or an empty row list. The rows already
                // in list are not cleared here.
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setEmptyView(emptyView);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a non-200 code replaces the message. An empty but successful result keeps
                // whatever text tvEmpty already shows.
                if (res.getCode() != 200) {
                    tvEmpty.setText(getResources().getString(R.string.pd_error_system));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                emptyView.setVisibility(View.VISIBLE);
                // Unlike onSuccess, this path always sets the network error text before attaching
                // the empty view.
                tvEmpty.setText(getResources().getString(R.string.pd_error_network));
                recyclerView.setEmptyView(emptyView);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the timing covers the
        // superclass work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.qualelin.projectdelivery.ui.fragment.PdRectificationInFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.qualelin.projectdelivery.ui.fragment.PdRectificationInFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.qualelin.projectdelivery.ui.fragment.PdRectificationInFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.qualelin.projectdelivery.ui.fragment.PdRectificationInFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Reassigned from getActivity() on every successful non-empty load, so any value set from
     * outside is overwritten then.
     */
    public MyListner2 listener;

    /**
     * Implemented by the host activity to receive the three tab titles (all, in progress,
     * completed) built in getData.
     */
    public interface MyListner2 {
        void listen2(ArrayList<PdRectificationActivity.Title> list);
    }
}
