/*
 * Shows two lists built from the same "/marvellous/get" endpoint. One is a horizontal row of up to
 * five pinned items (isTop=1). The other is a vertical paged list of ten per page (isTop=0), with
 * pull-to-refresh and load-more. The page counter, the room read from shared preferences, and the
 * two lists owned by their adapters are shared between the request callbacks and the UI listeners.
 * Tapping an item records it in oldModel and opens the details screen for result with request code
 * 10010. On return, getSimpleData refetches just that item by id and swaps it into both lists in
 * place. Lifecycle overrides are wrapped in NBS tracing calls, with begin before super and end
 * after.
 */
package com.qualelin.neighborhoodlife.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.api.NlApi;
import com.qualelin.neighborhoodlife.api.NlCallBack;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.model.GoldColorModel;
import com.qualelin.neighborhoodlife.model.response.GoldColorResponse;
import com.qualelin.neighborhoodlife.model.response.GoldColorSimpleResponse;
import com.qualelin.neighborhoodlife.ui.adapter.NlMarvellousContentAdapter;
import com.qualelin.neighborhoodlife.ui.adapter.NlMarvellousrHeadAdapter;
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
 * desc   : 精彩瞬间
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = MarvellousFragment.PATH)
public class MarvellousFragment extends NlBaseFragment {

    /**
     * Route path this fragment is registered under through the annotation above.
     */
    public final static String PATH = "/NeighborhoodLife/MarvellousFragment";

    public NBSTraceUnit _nbs_trace;

    private final String TAG = "MarvellousFragment";
    /**
     * One-based page index of the vertical list. It is reset to 1 on refresh, incremented before a
     * load-more request, and decremented again when that request fails, so a retry asks for the
     * same page.
     */
    private int page = 1;

    private LinearLayout llPopular;
    private TextView tvPopular, tvWonderful;
    private RecyclerView rvPopular;
    private NlEmptyRecyclerView rvWonderful;
    private SmartRefreshLayout refreshLayout;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private View emptyView;

    private ArrayList<GoldColorModel> headList;
    private ArrayList<GoldColorModel> contentList;
    private NlMarvellousrHeadAdapter headAdapter;
    private NlMarvellousContentAdapter contentAdapter;

    /**
     * Item the user last tapped in either list; getSimpleData reads it after the details screen
     * returns.
     */
    private GoldColorModel oldModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.MarvellousFragment", container);
        View view = setLayout(inflater, container, R.layout.nl_fragment_gold_color);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.MarvellousFragment");
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible only the pinned row is reloaded; the paged list
        // keeps its current contents.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getTopData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10010 is the request code used in goDetails; resultCode is not checked, so any return
        // from the details screen refreshes the tapped item.
        if (requestCode == 10010) {
            getSimpleData();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        llPopular = view.findViewById(R.id.nl_ll_popular_gold_color);
        tvPopular = view.findViewById(R.id.nl_tv_popular_gold_color);
        tvWonderful = view.findViewById(R.id.nl_tv_wonderful_gold_color);
        rvPopular = view.findViewById(R.id.nl_rv_popular_gold_color);
        rvPopular.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvWonderful = view.findViewById(R.id.nl_rv_wonderful_gold_color);
        tvEmpty = view.findViewById(R.id.nl_tv_empty);
        // Default empty-state text, replaced by a system or network error message when a content
        // request fails.
        tvEmpty.setText("暂无更多数据～");
        ivEmpty = view.findViewById(R.id.nl_iv_empty);
        emptyView = view.findViewById(R.id.nl_fragment_gold_color_empty);
        // Stays hidden until a content request leaves the list empty or fails.
        emptyView.setVisibility(View.GONE);
        rvWonderful.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        refreshLayout = view.findViewById(R.id.nl_srl_wonderful_gold_color);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes onSuccess clear contentList instead of appending to
                // it.
                page = 1;
                getContentData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; the failure paths in getContentData
                // roll it back.
                page++;
                getContentData();
            }
        });
    }

    @Override
    public void initData() {
        // Both lists are handed to the adapters by reference, so every later update mutates them
        // in place and notifies the adapter rather than assigning new lists. This method uses
        // rvPopular and rvWonderful, so it needs initView to have run first.
        headList = new ArrayList<>();
        contentList = new ArrayList<>();
        headAdapter = new NlMarvellousrHeadAdapter(getActivity(), headList, headListener);
        contentAdapter = new NlMarvellousContentAdapter(getActivity(), contentList, contentListener);
        rvPopular.setAdapter(headAdapter);
        rvWonderful.setAdapter(contentAdapter);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Drawables and colours are resolved through NlThemeManager for the current theme.
        // notifyDataSetChanged rebinds every row so the adapters can pick it up too, and the null
        // checks let this run before initData creates them.
        ivEmpty.setImageDrawable(getActivity().getResources().getDrawable(NlThemeManager.getCurrentThemeRes(getActivity(), R.drawable.nl_empty)));
        tvPopular.setTextColor(getActivity().getResources().getColor(NlThemeManager.getCurrentThemeRes(getActivity(), R.color.nl_gold_marvellous_subtitle)));
        tvWonderful.setTextColor(getActivity().getResources().getColor(NlThemeManager.getCurrentThemeRes(getActivity(), R.color.nl_gold_marvellous_subtitle)));
        if (headAdapter != null) {
            headAdapter.notifyDataSetChanged();
        }
        if (contentAdapter != null) {
            contentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads both sections from page 1 behind one loading indicator; each request's callback calls
     * hideLoading, so whichever response arrives first hides it.
     */
    public void getDataFirst() {
        showLoading();
        page = 1;
        getTopData();
        getContentData();
    }

    /**
     * 热门推荐列表
     */
    private void getTopData() {
        // The room is read from shared preferences under the key "room"; without one no request is
        // made and the pinned row keeps whatever it showed.
        room = NlSharedPreferencesUtils.getObject("room", VerifiedRoomBean.class);
        if (room == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("projectId", room.projectCode);
        map.put("current", "1");
        map.put("size", "5");
        map.put("isTop", "1");
        NlApi.get("/marvellous/get", map, TAG).execute(new NlCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                // headList is cleared before the result is checked, so a non-200 code or an empty
                // content list leaves the row empty and hidden.
                hideLoading();
                GoldColorResponse re = NlGsonUtil.gsonToBean(response.body(), GoldColorResponse.class);
                headList.clear();
                // For example, a response with 3 items shows the header and row with 3 cards and
                // scrolls back to the first one; 0 items hides both views.
                if (re.getCode() == 200 && re.getContent().size() > 0) {
                    llPopular.setVisibility(View.VISIBLE);
                    rvPopular.setVisibility(View.VISIBLE);
                    ArrayList<GoldColorModel> tempList = re.getContent();
                    headList.addAll(tempList);
                    headAdapter.notifyDataSetChanged();
                    rvPopular.scrollToPosition(0);
                } else {
                    llPopular.setVisibility(View.GONE);
                    rvPopular.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                hideLoading();
                Log.d(TAG, "---onError---" + response);
                super.onError(response);
            }
        });
    }

    /**
     * 精彩瞬间列表
     */
    private void getContentData() {
        // Without a room the spinner and both refresh indicators are still stopped so the layout
        // does not stay in its refreshing or loading state.
        room = NlSharedPreferencesUtils.getObject("room", VerifiedRoomBean.class);
        if (room == null) {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("projectId", room.projectCode);
        // The current page goes out as text, e.g. page 3 becomes "3", alongside a fixed page size
        // of 10.
        map.put("current", "" + page);
        map.put("size", "10");
        map.put("isTop", "0");
        NlApi.get("/marvellous/get", map, TAG).execute(new NlCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                GoldColorResponse re = NlGsonUtil.gsonToBean(response.body(), GoldColorResponse.class);
                if (re.getCode() == 200) {
                    ArrayList<GoldColorModel> tempList = re.getContent();
                    // Page 1 replaces the whole list; later pages append. An empty later page only
                    // marks the footer as having no more data, and the page counter stays on that
                    // empty page.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        contentList.clear();
                        contentList.addAll(tempList);
                        contentAdapter.notifyDataSetChanged();
                    } else {
                        // Example: after pages 1 and 2 hold 20 items, load-more sets page to 3. A
                        // non-empty reply appends to the list; an empty one leaves the 20 items
                        // and ends loading with no more data.
                        if (tempList.size() > 0) {
                            refreshLayout.finishLoadMore();
                            contentList.addAll(tempList);
                            contentAdapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // On a non-200 code both indicators are stopped and the page is stepped back,
                    // e.g. a failed page 3 returns to 2 so the next load-more requests 3 again.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page > 1) {
                        page--;
                    }
                }
                // The empty view is shown only when the list ended up empty, and its text switches
                // to the system error message only when the code was not 200.
                if (contentList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    rvWonderful.setEmptyView(emptyView);
                    if (re.getCode() != 200) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        tvEmpty.setText(getResources().getString(R.string.nl_error_system));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure rolls back the page, stops both indicators, makes the empty
                // view visible and attaches it to rvWonderful, and switches its text to the
                // network error message.
                Log.d(TAG, "---onError---" + response);
                super.onError(response);
                hideLoading();
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                emptyView.setVisibility(View.VISIBLE);
                rvWonderful.setEmptyView(emptyView);
                tvEmpty.setText(getResources().getString(R.string.nl_error_network));
            }
        });
    }

    /**
     * 详情页返回后刷新对应条目
     */
    private void getSimpleData() {
        // Nothing to refresh when no item has been tapped yet.
        Map<String, String> map = new HashMap<>();
        if (oldModel == null) {
            return;
        }
        map.put("id", oldModel.getId());
        NlApi.get("/marvellous/get/by/id", map, TAG).execute(new NlCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                GoldColorSimpleResponse re = NlGsonUtil.gsonToBean(response.body(), GoldColorSimpleResponse.class);
                if (re.getCode() == 200) {
                    if (re.getContent() != null) {
                        GoldColorModel model = re.getContent();
                        // Both lists are scanned because the same id can appear in the pinned row
                        // and in the paged list. Every match is replaced and only that row is
                        // notified, so scroll positions are kept.
                        for (int i = 0; i < headList.size(); i++) {
                            if (headList.get(i).getId().equals(model.getId())) {
                                headList.set(i, model);
                                headAdapter.notifyItemChanged(i);
                            }
                        }
                        for (int i = 0; i < contentList.size(); i++) {
                            if (contentList.get(i).getId().equals(model.getId())) {
                                contentList.set(i, model);
                                contentAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.d(TAG, "---onError---" + response);
                super.onError(response);
            }
        });
    }

    /**
     * 热门推荐监听
     */
    NlMyItemClickListener headListener = new NlMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            // The adapter's position indexes headList directly, so the clicked row and the stored
            // model refer to the same element.
            oldModel = headList.get(position);
            goDetails(oldModel);
        }
    };

    /**
     * 精彩瞬间监听
     */
    NlMyItemClickListener contentListener = new NlMyItemClickListener() {
        @Override
        public void myOnItemClick(int position) {
            oldModel = contentList.get(position);
            goDetails(oldModel);
        }
    };

    /**
     * 跳转详情页面
     */
    private void goDetails(GoldColorModel model) {
        Postcard postcard;
        // When isOutside is 1 the item's outside site is passed as the url; otherwise an empty url
        // is sent along with the title and id.
        if (model.getIsOutside() == 1) {
            postcard = ARouter.getInstance().build("/NeighborhoodLife/NlMarvellousDetailsActivity")
                    .withString("title", model.getTitle())
                    .withString("detailId", model.getId())
                    .withString("url", model.getOutsideSite());
        } else {
            postcard = ARouter.getInstance().build("/NeighborhoodLife/NlMarvellousDetailsActivity")
                    .withString("title", model.getTitle())
                    .withString("detailId", model.getId())
                    .withString("url", "");
        }
        // LogisticsCenter.completion resolves the route path to its destination Activity class, so
        // an explicit Intent can be built and started for a result instead of using ARouter's own
        // navigation.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        // The extras collected on the postcard (title, detailId, url) are copied onto the Intent.
        intent.putExtras(postcard.getExtras());
        // 10010 is the request code matched in onActivityResult to trigger getSimpleData.
        startActivityForResult(intent, 10010);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed after it, the same bracketing used in
        // the other lifecycle overrides below.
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.MarvellousFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.MarvellousFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.MarvellousFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.MarvellousFragment");
    }
}
