/*
 * Shows a paginated list of InvitationDetailsModel records for one topic and the stored user,
 * loaded ten at a time from "/invitation/myList". initView wires pull-to-refresh and load-more so
 * that each one changes page and then calls getData. initData builds the adapter around the same
 * list that getData, deleteItem and notifyChangeItem change. getDataFirst must run before any
 * refresh, because it sets the topic model that getData reads. The host activity must be an
 * NlTopicActivity, since taps and likes are sent to it by a cast.
 */
package com.qualelin.neighborhoodlife.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.api.NlApi;
import com.qualelin.neighborhoodlife.api.NlCallBack;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.model.InvitationDetailsModel;
import com.qualelin.neighborhoodlife.model.NlTopicListModel;
import com.qualelin.neighborhoodlife.model.response.TopicSimpleResponse;
import com.qualelin.neighborhoodlife.ui.activity.NlTopicActivity;
import com.qualelin.neighborhoodlife.ui.adapter.NlSquareFragmentAdapter;
import com.qualelin.neighborhoodlife.ui.view.NlEmptyRecyclerView;
import com.qualelin.neighborhoodlife.utils.NlGsonUtil;
import com.qualelin.neighborhoodlife.utils.NlSharedPreferencesUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.qualelin.sdk.data.UserInfoEntity;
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
 * description ：我发布的话题fragment
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = MineTopicFragment.PATH)
public class MineTopicFragment extends NlBaseFragment {
    /**
     * Passed to NlApi.post in getData as the request tag.
     */
    private static final String TAG = "MineTopicFragment";
    /**
     * 页面路由标签
     */
    public static final String PATH = "/NeighborhoodLife/MineTopicFragment";
    public NBSTraceUnit _nbs_trace;
    //列表
    private ArrayList<InvitationDetailsModel> list;
    //内容适配器
    private NlSquareFragmentAdapter adapter;
    //刷新控件
    private SmartRefreshLayout refreshLayout;
    //话题实体类
    private NlTopicListModel model;
    //页数
    private int page = 1;
    //列表控件
    private NlEmptyRecyclerView recyclerView;
    //背景控件
    private FrameLayout flBg;
    //空白提示控件
    private TextView tvEmpty;
    //空白页面布局
    private View emptyView;
    //空白页图标控件
    private ImageView ivEmpty;


    /**
     * Inflates the layout through the base class setLayout, between the tracing begin and end
     * calls.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.MineTopicFragment", container);
        View view = setLayout(inflater, container, R.layout.nl_fragment_mine_topic);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.MineTopicFragment");
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        flBg = view.findViewById(R.id.nl_fl_fragment_mine_topic);
        recyclerView = view.findViewById(R.id.rv_nl_fragment_mine_topic);
        tvEmpty = view.findViewById(R.id.nl_tv_empty);
        emptyView = view.findViewById(R.id.nl_fragment_mine_topic_empty);
        // The empty view stays hidden until getData finds the list empty or the request fails.
        emptyView.setVisibility(View.GONE);
        ivEmpty = view.findViewById(R.id.nl_iv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        refreshLayout = view.findViewById(R.id.srl_nl_fragment_mine_topic);

        // Setting page to 1 makes getData's success branch clear and replace the list instead of
        // appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // page is raised before the request. If the load fails, both callbacks lower it again, so
        // a failed page 3 leaves page at 2 and the next load-more asks for 3 again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
    }

    /**
     * The adapter holds this same list, so any later change to list must be followed by an adapter
     * notify call. The two listener fields are set by field initializers, so they are non-null
     * here.
     */
    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new NlSquareFragmentAdapter(getActivity(), list, listener, pointListener);
        // With stable IDs on, RecyclerView can match rows by the adapter's item IDs across
        // notifyDataSetChanged.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Resolves the drawable and background colour through NlThemeManager for the current theme,
     * which needs getActivity() to be non-null.
     */
    @Override
    public void initTheme() {
        super.initTheme();
        //空白页图标
        ivEmpty.setImageDrawable(getActivity().getResources().getDrawable(NlThemeManager.getCurrentThemeRes(getActivity(), R.drawable.nl_empty)));
        //背景
        flBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(getActivity(), R.color.nl_bg_list_page));
    }

    /**
     * Reads the "topic" argument into model and starts at page 1. getData uses model without a
     * null check, so this call must come first. The loading indicator shown here is hidden in both
     * onSuccess and onError.
     */
    public void getDataFirst() {
        showLoading();
        model = (NlTopicListModel) getArguments().getSerializable("topic");
        page = 1;
        getData();
    }

    /**
     * 点击事件监听
     */
    NlMyItemClickListener listener = new NlMyItemClickListener() {
        // The position indexes list directly, and the cast fails if the host is not an
        // NlTopicActivity.
        @Override
        public void myOnItemClick(int position) {
            //跳转详情页面
            ((NlTopicActivity) getActivity()).intent2Details(list.get(position));

        }
    };
    /**
     * 点赞事件监听
     */
    NlMyItemClickListener pointListener = new NlMyItemClickListener() {
        // Passes the tapped record to the host activity's point method, with the same cast and
        // indexing as the click listener.
        @Override
        public void myOnItemClick(int position) {
            //点赞反馈
            ((NlTopicActivity) getActivity()).point(list.get(position));
        }
    };

    /**
     * 接口回调后删除一项
     */
    public void deleteItem(InvitationDetailsModel model) {
        // Matches by id and removes only the first match, then refreshes all rows. If nothing
        // matches, it does nothing. The argument's id must be non-null.
        for (int i = 0; i < list.size(); i++) {
            if (model.getId().equals(list.get(i).getId())) {
                list.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 更新数据状态
     */
    public void notifyChangeItem(InvitationDetailsModel model) {
        // Replaces the first record with the same id. The new model is passed as a payload, so the
        // adapter can rebind that single row.
        for (int i = 0; i < list.size(); i++) {
            if (model.getId().equals(list.get(i).getId())) {
                list.set(i, model);
                adapter.notifyItemChanged(i, model);
                break;
            }
        }
    }

    /**
     * 请求数据
     */
    private void getData() {
        // The map becomes the JSON request body through NlGsonUtil.
        Map<String, Object> map = new HashMap<>();
        map.put("topicId", model.getId());

        // The stored user object is used without a null check, so a UserInfoEntity must be saved
        // under this key before loading.
        UserInfoEntity userInfoEntity = NlSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class);
        map.put("userId", userInfoEntity.memberId);


        // The page number and a fixed page size of 10 are both sent as strings.
        map.put("current", page + "");
        map.put("size", "10");
        NlApi.post("/invitation/myList", null, TAG)
                .upJson(NlGsonUtil.gsonString(map))
                .execute(new NlCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        TopicSimpleResponse resp = NlGsonUtil.gsonToBean(response.body(), TopicSimpleResponse.class);
                        // Only code 200 counts as success. Any other code takes the rollback
                        // branch below.
                        if (resp.getCode() == 200) {
                            ArrayList<InvitationDetailsModel> records = resp.getContent().getRecords();
                            // Page 1 ends the refresh animation and replaces the whole list.
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                                list.clear();
                                list.addAll(records);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty later page means no more records.
                                // finishLoadMoreWithNoMoreData stops further load-more until the
                                // layout is reset. Because page stays raised, the next refresh
                                // puts it back to 1.
                                if (records.size() > 0) {
                                    refreshLayout.finishLoadMore();
                                    list.addAll(records);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    refreshLayout.finishRefresh();
                                }
                            }
                        } else {
                            // On a non-200 code, both indicators stop and page is rolled back, so
                            // the page that failed is asked for again next time.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (page > 1) {
                                page--;
                            }
                        }
                        // An empty list shows the empty view. The error text replaces the layout's
                        // text only when the code was not 200.
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setEmptyView(emptyView);
                            if (resp.getCode() != 200) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                tvEmpty.setText(getResources().getString(R.string.nl_error_system));
                            }
                        }
                    }

                    // A transport failure rolls back page, stops both indicators, and shows the
                    // empty view with the network error text.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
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

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and is closed after it. The other lifecycle
        // overrides below wrap super the same way.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Reports the pause and whether the fragment is visible before the base pause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.MineTopicFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.MineTopicFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.MineTopicFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.MineTopicFragment");
    }

    /**
     * Forwards the visibility hint to the tracing session, then to the base fragment.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
