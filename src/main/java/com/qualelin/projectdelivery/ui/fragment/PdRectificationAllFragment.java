/*
 * Lists one house's rectification records in a pull-to-refresh list and reports per-status counts
 * to the host activity. After initView and initData have built the views and an adapter over the
 * list field, getDataFirst reads houseId from the arguments and calls getData, which posts houseId
 * with an empty status as JSON. If the response has rows, the list is refilled, the refresh and
 * load-more spinners are stopped and three count titles are passed to the activity through
 * MyListner1. Otherwise the empty view is shown, with error text for server or network failures.
 * The remaining overrides wrap lifecycle calls in NBS tracing hooks.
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

@Route(path = PdRectificationAllFragment.PATH)
public class PdRectificationAllFragment extends PdBaseFragment {
    private final String TAG = "RectificationAll";
    public NBSTraceUnit _nbs_trace;
    /**
     * Set from the host activity on each successful load, so the activity must implement
     * MyListner1.
     */
    public MyListner1 listener;
    private SmartRefreshLayout refreshLayout;
    private PdEmptyRecyclerView recyclerView;
    private TextView tvEmpty;
    private View emptyView;
    private PdRectificationAdapter adapter;
    private ArrayList<RectificationListModel.RectificationModel> list;
    /**
     * Reset to 1 on refresh and in getDataFirst, and raised by one on each load-more.
     */
    private int page = 1;
    private ImageView ivEmpty;
    private FrameLayout flBg;
    /**
     * Read from the arguments in getDataFirst and sent as is by getData, so it is null until that
     * method has run.
     */
    private String houseId;
    public static final String PATH="/ProjectDelivery/PdRectificationAllFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.qualelin.projectdelivery.ui.fragment.PdRectificationAllFragment", container);
        View view = setLayout(inflater, container, R.layout.pd_fragment_rectification);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.qualelin.projectdelivery.ui.fragment.PdRectificationAllFragment");
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        flBg = (FrameLayout) view.findViewById(R.id.pd_fl_fragment_rectification);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl_pd_fragment_rectification);
        recyclerView = (PdEmptyRecyclerView) view.findViewById(R.id.rv_pd_fragment_rectification);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);

        //找到占位图控件，先隐藏掉
        emptyView = view.findViewById(R.id.ev_fragment_rectification);
        // Stays hidden until a request ends with no rows or an error; getData then shows it and
        // hands it to the recycler view.
        emptyView.setVisibility(View.GONE);
        ivEmpty = (ImageView) view.findViewById(R.id.pd_emptyview_iv_bg);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Both refresh and load-more re-run getData, and its success path clears the list before
        // refilling it.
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
        // The empty picture and the page background both resolve through PdThemeManager so they
        // follow the current theme; ivEmpty and flBg must already be set by initView.
        ivEmpty.setImageDrawable(getActivity().getResources().getDrawable(PdThemeManager.getCurrentThemeRes(getActivity(), R.drawable.pd_empty)));
        flBg.setBackgroundResource(PdThemeManager.getCurrentThemeRes(getActivity(),R.color.pd_bg_list_page));
    }

    @Override
    public void initData() {
        super.initData();
        // getData clears and refills this one list object and then notifies the adapter, so it is
        // created once here; recyclerView must already be set by initView.
        list = new ArrayList<>();
        adapter = new PdRectificationAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
    }

    public void getDataFirst() {
        // The loading indicator shown here is hidden by both onSuccess and onError. With no
        // arguments set, getArguments() returns null and the next line throws
        // NullPointerException.
        showLoading();
        houseId = getArguments().getString("houseId");
        page = 1;
        getData();
    }

    private void getData() {
        Map<String,String> reqBody=new HashMap<>();
        reqBody.put("houseId",houseId);
        // An empty status is sent for this all-records tab, and the response still carries the
        // in-progress and completed counts used below.
        reqBody.put("status","");

        PdApi.post("/crm/rectificationList",null,TAG).upJson(PdGsonUtil.gsonString(reqBody)).execute(new PdCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                RectificationListResponse bean = PdGsonUtil.gsonToBean(response.body(), RectificationListResponse.class);
                // A code other than 200, a null content or an empty list all fall through to the
                // empty-view path below.
                if (bean.getCode() == 200) {
                    if (bean.content != null && bean.content.list.size() > 0) {
                        list.clear();
                        //请求不带分页，直接填充全部数据
                        list.addAll(bean.content.list);
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        ArrayList<PdRectificationActivity.Title> titleList=new ArrayList<>();
                        // The total is the sum of the two counts parsed from strings; for example,
                        // dealwithAmount "3" and completeAmount "5" give "全部记录·8". A non-numeric
                        // count throws NumberFormatException.
                        titleList.add(new PdRectificationActivity.Title(0,"全部记录·"+(Integer.parseInt(bean.content.dealwithAmount)+Integer.parseInt(bean.content.completeAmount))));
                        titleList.add(new PdRectificationActivity.Title(1,"进行中·"+bean.content.dealwithAmount));
                        titleList.add(new PdRectificationActivity.Title(2,"已完成·"+bean.content.completeAmount));
                        //将各标题的数量通知所属Activity
                        listener= (MyListner1)getActivity();
                        listener.listen1(titleList);

                        return;
                    }
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setEmptyView(emptyView);
                // With code 200 but no rows, the empty text keeps its layout default; only a
                // non-200 code replaces it with the system error text.
                if (bean.getCode() != 200) {
                    tvEmpty.setText(getResources().getString(R.string.pd_error_system));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Unlike onSuccess, this sets the network error text on every failure before
                // attaching the empty view.
                super.onError(response);
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                emptyView.setVisibility(View.VISIBLE);
                tvEmpty.setText(getResources().getString(R.string.pd_error_network));
                recyclerView.setEmptyView(emptyView);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed after it, so the hook brackets the
        // base class's work; the other lifecycle overrides below follow the same pattern.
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.qualelin.projectdelivery.ui.fragment.PdRectificationAllFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.qualelin.projectdelivery.ui.fragment.PdRectificationAllFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.qualelin.projectdelivery.ui.fragment.PdRectificationAllFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.qualelin.projectdelivery.ui.fragment.PdRectificationAllFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Implemented by the host activity, which receives the all, in-progress and completed titles
     * with their counts, in that order.
     */
    public interface MyListner1 {
        void listen1(ArrayList<PdRectificationActivity.Title> titles);
    }
}
