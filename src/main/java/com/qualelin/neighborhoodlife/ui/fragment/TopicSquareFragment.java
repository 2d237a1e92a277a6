/*
 * Shows the current project's topics in a pull-to-refresh list that loads page by page. getData
 * reads the stored "room" for the project code. It then posts the page number and a page size of
 * 10 to /topic-list, and either replaces the list (page 1) or appends to it. page is shared state:
 * refresh and getDataFirst reset it to 1, load-more increments it before fetching, and a failed
 * fetch of a later page steps it back. Tapping a row opens the topic screen through ARouter with
 * the room's identity and project. initData attaches the adapter to the recyclerView found in
 * initView.
 */
package com.qualelin.neighborhoodlife.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.model.Response;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.api.NlApi;
import com.qualelin.neighborhoodlife.api.NlCallBack;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.model.NlTopicListModel;
import com.qualelin.neighborhoodlife.model.response.NlTopicListResponse;
import com.qualelin.neighborhoodlife.ui.adapter.TopicSquareAdapter;
import com.qualelin.neighborhoodlife.ui.view.NlEmptyRecyclerView;
import com.qualelin.neighborhoodlife.utils.NlGsonUtil;
import com.qualelin.neighborhoodlife.utils.NlSharedPreferencesUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.qualelin.sdk.data.VerifiedRoomBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 话题广场：当前项目的话题列表
 */
@Route(path = TopicSquareFragment.PATH)
public class TopicSquareFragment extends NlBaseFragment {
    public static final String PATH = "/NeighborhoodLife/TopicSquareFragment";
    private static final String TAG = "TopicSquareFragment";

    private FrameLayout flBg;
    private NlEmptyRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;

    private ArrayList<NlTopicListModel> list;
    private TopicSquareAdapter adapter;
    /**
     * 1-based number of the page to request next. It is only ever changed by the refresh and
     * load-more listeners, getDataFirst, and the failure paths of getData.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.nl_fragment_topic_square);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        flBg = view.findViewById(R.id.nl_fl_fragment_topic_square);
        recyclerView = view.findViewById(R.id.rv_nl_fragment_topic_square);
        tvEmpty = view.findViewById(R.id.nl_tv_empty);
        // Default empty-state text. getData replaces it with an error string on failure, and only
        // initView ever sets this text again.
        tvEmpty.setText("暂无话题，敬请期待～");
        ivEmpty = view.findViewById(R.id.nl_iv_empty);
        emptyView = view.findViewById(R.id.nl_fragment_topic_square_empty);
        // Stays hidden until a fetch ends with an empty list or with a network error.
        emptyView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        refreshLayout = view.findViewById(R.id.srl_nl_fragment_topic_square);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, so the success path clears the list before
                // adding the new records.
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request is sent. A non-200 reply or onError decrements it
                // again, so the same page is requested on the next load-more.
                page++;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The adapter keeps this same list instance, and getData only clears and fills it, so the
        // rows always reflect the list's contents.
        adapter = new TopicSquareAdapter(getActivity(), list, myItemClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Resolves the themed variant of each resource through NlThemeManager. The adapter check
        // matters because initTheme may run while adapter is still null, and refreshing the
        // adapter redraws existing rows in the new theme.
        ivEmpty.setImageDrawable(getActivity().getResources().getDrawable(NlThemeManager.getCurrentThemeRes(getActivity(), R.drawable.nl_empty)));
        flBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(getActivity(), R.color.nl_bg_list_page));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Entry point for the first load. The loading indicator shown here is hidden again by
     * getData's callbacks or by its early return when no room is stored.
     */
    public void getDataFirst() {
        showLoading();
        page = 1;
        getData();
    }

    private void getData() {
        // The room is re-read on every call, so a changed room is picked up. With no stored room,
        // no request is sent and both indicators are stopped so the list does not stay in a
        // loading state.
        room = NlSharedPreferencesUtils.getObject("room", VerifiedRoomBean.class);
        if (room == null) {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("projectId", room.projectCode);
        // Sent as strings because the map is String to String. For example, the second load-more
        // after a refresh asks for current "3" with size "10".
        map.put("current", page + "");
        map.put("size", "10");
        NlApi.post("/topic-list", null, TAG)
                .upJson(NlGsonUtil.gsonString(map))
                .execute(new NlCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        NlTopicListResponse res = NlGsonUtil.gsonToBean(response.body(), NlTopicListResponse.class);
                        if (res.getCode() == 200) {
                            ArrayList<NlTopicListModel> records = res.getContent().getRecords();
                            // Page 1 replaces the contents. After a refresh that returns 3
                            // records, the list holds exactly those 3 even if it held 20 before.
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                                list.clear();
                                list.addAll(records);
                                adapter.notifyDataSetChanged();
                            } else if (records.size() > 0) {
                                refreshLayout.finishLoadMore();
                                list.addAll(records);
                                adapter.notifyDataSetChanged();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A non-200 reply stops both indicators and steps page back, so a
                            // failed page 3 is retried as page 3 instead of being skipped.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (page > 1) {
                                page--;
                            }
                        }
                        // The empty view and error text are shown only when nothing is listed. If
                        // earlier pages are still listed, a non-200 reply changes no text.
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setEmptyView(emptyView);
                            // With an empty list, a non-200 reply replaces the empty text with the
                            // system error string.
                            if (res.getCode() != 200) {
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
                        // Same page step-back as a non-200 reply. Unlike the success path, this
                        // shows the empty view and the network error text no matter how many rows
                        // are listed.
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
     * 进入话题：带上当前房屋的身份与项目，用于判断能否发帖
     */
    NlMyItemClickListener myItemClickListener = new NlMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            // Sends the tapped topic as a Serializable extra, along with the identity type and
            // project of the room read by the latest getData call.
            ARouter.getInstance().build("/NeighborhoodLife/TopicActivity")
                    .withSerializable("topic", list.get(position))
                    .withInt("identityType", room.identityType)
                    .withString("projectId", room.projectCode)
                    .withString("projectName", room.projectName)
                    .navigation();
        }
    };
}
