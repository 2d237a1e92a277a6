/*
 * Shows the invitation records of one topic in a list with pull-to-refresh and page-by-page
 * loading of ten records per request. The host calls getDataFirst, which reads the topic from the
 * arguments and loads page 1; refresh resets the page to 1 and load-more increments it, and both
 * go through getData, whose response replaces or extends the shared list. Taps and the point
 * action are passed to the host, which must be an NlTopicActivity, and the host can push deletions
 * or edits back through deleteItem and notifyChangeItem. The lifecycle overrides wrap each super
 * call in tracing session calls.
 */
package com.qualelin.neighborhoodlife.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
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
 * Registered under PATH so the router can create this fragment from that path.
 */
@Route(path = SquareTopicFragment.PATH)
public class SquareTopicFragment extends NlBaseFragment {
    public static final String PATH = "/NeighborhoodLife/SquareTopicFragment";
    private FrameLayout flBg;

    private NlEmptyRecyclerView recyclerView;
    private NlSquareFragmentAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private ImageView ivEmpty;
    private TextView tvEmpty;
    private View emptyView;

    /**
     * Sent as the current page; starts at 1 and is moved back after a failed later page so the
     * same page is requested again.
     */
    private int page = 1;

    /**
     * Set only in getDataFirst; getData reads its id, so refresh and load-more need getDataFirst
     * to have run first.
     */
    private NlTopicListModel model;
    private static final String TAG = "SquareTopicFragment";
    /**
     * Backs the adapter and is changed in place; it is created in initData, so the click listeners
     * and update methods can only run after the view is built.
     */
    private ArrayList<InvitationDetailsModel> list;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.SquareTopicFragment", container);
        // setLayout runs initView, initTheme and initData before returning the view.
        View $v = setLayout(inflater, container, R.layout.nl_fragment_square_topic);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.SquareTopicFragment");
        return $v;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        flBg = view.findViewById(R.id.nl_fl_fragment_square_topic);
        recyclerView = view.findViewById(R.id.rv_nl_fragment_square_topic);
        tvEmpty = view.findViewById(R.id.nl_tv_empty);
        this.emptyView = view.findViewById(R.id.nl_fragment_square_topic_empty);
        // Stays hidden until a load ends with an empty list or fails.
        emptyView.setVisibility(View.GONE);
        ivEmpty = view.findViewById(R.id.nl_iv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        refreshLayout = view.findViewById(R.id.srl_nl_fragment_square_topic);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts from the first page, which makes getData replace
                // the list instead of appending.
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; getData undoes it if that page fails.
                page++;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new NlSquareFragmentAdapter(getActivity(), list, listener,pointListener);
        // Declares stable ids, so the adapter must return for each item an id that stays the same
        // while the item is in the list.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Both resources are resolved through NlThemeManager for the current mode; this runs again
        // on each theme change and relies on initView having set these views.
        ivEmpty.setImageDrawable(getActivity().getResources().getDrawable(NlThemeManager.getCurrentThemeRes(getActivity(), R.drawable.nl_empty)));
        flBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(getActivity(), R.color.nl_bg_list_page));
    }

    public void getDataFirst() {
        showLoading();
        // The topic must be passed as a serializable argument under the key topic, because getData
        // needs its id.
        model = (NlTopicListModel) getArguments().getSerializable("topic");
        page = 1;
        getData();
    }

    /**
     * Opens the details of the tapped record through the host activity; the position indexes list
     * directly.
     */
    NlMyItemClickListener listener = new NlMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            ((NlTopicActivity) getActivity()).intent2Details(list.get(position));
        }
    };

    /**
     * Forwards the tapped record to the host's point method.
     */
    NlMyItemClickListener pointListener = new NlMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
             ((NlTopicActivity) getActivity()).point(list.get(position));
        }
    };

    /**
     * Matches by id rather than by identity, so the argument can be a different copy of the
     * record; only the first match is removed. The argument's id must be non-null because equals
     * is called on it.
     */
    public void deleteItem(InvitationDetailsModel id) {
        for (int i = 0; i < list.size(); i++) {
            if (id.getId().equals(list.get(i).getId())) {
                list.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Replaces the matching entry with the passed object and notifies only that position, passing
     * the object as payload.
     */
    public void notifyChangeItem(InvitationDetailsModel id) {
        for (int i = 0; i < list.size(); i++) {
            if (id.getId().equals(list.get(i).getId())) {
                list.set(i, id);
                adapter.notifyItemChanged(i, id);
                break;
            }
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("topicId", model.getId());
        // The user id comes from the stored UserInfoEntity, which must already be saved under that
        // key.
        map.put("userId", ((UserInfoEntity) NlSharedPreferencesUtils.getObject("UserInfoEntity", UserInfoEntity.class)).memberId);
        map.put("current", "" + page);
        // Ten records per page; a later page that returns none ends load-more.
        map.put("size", "10");
        NlApi.post("/invitation/list", null, TAG).upJson(NlGsonUtil.gsonString(map)).execute(new NlCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // This local model hides the topic field for the rest of the callback.
                TopicSimpleResponse model = NlGsonUtil.gsonToBean(response.body(), TopicSimpleResponse.class);
                if (model.getCode() == 200) {
                    ArrayList<InvitationDetailsModel> dataList = model.getContent().getRecords();
                    // Page 1, as after a refresh or getDataFirst, replaces the list; later pages
                    // append.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        list.clear();
                        list.addAll(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (dataList.size() > 0) {
                            refreshLayout.finishLoadMore();
                            list.addAll(dataList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty later page keeps page at its incremented value and turns
                            // off further load-more until a refresh resets it to 1.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.finishRefresh();
                        }
                    }
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // A non-200 code rolls back the page increment; for example, a failed
                    // load-more from page 2 to 3 sets page back to 2, so the next attempt asks for
                    // 3 again.
                    if (page > 1) {
                        page--;
                    }
                }
                // Checked after every successful response, so an empty list shows the empty view
                // whatever the code was.
                if (list.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setEmptyView(emptyView);
                    // A non-200 reply puts the system-error text in the empty view.
                    if (model.getCode() != 200) {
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
                // Same rollback as for a non-200 reply, so paging resumes after the last page that
                // loaded.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setEmptyView(emptyView);
                // Transport failures use the network-error text, distinct from the system-error
                // text used for a non-200 code.
                tvEmpty.setText(getResources().getString(R.string.nl_error_network));
            }
        });
    }

    /**
     * Tracing handle; the overrides below report each lifecycle step to the tracing session around
     * the super call.
     */
    public NBSTraceUnit _nbs_trace;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that creation falls inside the traced span.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.SquareTopicFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.SquareTopicFragment");
    }
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.SquareTopicFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.qualelin.neighborhoodlife.ui.fragment.SquareTopicFragment");
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
