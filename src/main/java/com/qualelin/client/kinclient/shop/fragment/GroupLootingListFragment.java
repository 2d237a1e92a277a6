/*
 * Shows a paged list of group-buy products loaded over Volley, with pull-to-refresh and load-more.
 * onCreateView reads groupStatus and type from the arguments, builds the list and the refresh
 * header, then fetches page 1. Refresh and load-more both set the shared pageIndex and isRefresh
 * fields before calling getGrouponList. loadComplete reads those fields to decide whether to
 * replace or append, and on failure whether to show an error state or a toast and roll back the
 * page. The lifecycle overrides wrap the base calls in NBS tracing hooks, and onDestroy cancels
 * pending requests tagged with the list element.
 */
package com.qualelin.client.kinclient.shop.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.ChasingDots;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseFragment;
import com.qualelin.client.kinclient.shop.ProductDetailNewActivity;
import com.qualelin.client.kinclient.shop.adapter.GroupLootingListAdapter;
import com.qualelin.client.kinclient.shop.data.GrouponProductInfo;
import com.qualelin.client.kinclient.shop.download.GroupLootingListElement;
import com.qualelin.client.kinclient.utils.CacheUtil;
import com.qualelin.client.kinclient.utils.EventUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.swiperefresh.SwipeLoadMoreView;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.List;

public class GroupLootingListFragment extends BaseFragment {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    View mUiContainer;
    @BindView(R.id.listview_pull_to_refresh)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.ptr_refresh)
    PtrFrameLayout mPtrRefresh;

    /**
     * True while the request in flight should replace the list (first load and pull-to-refresh),
     * false for load-more. onResponse and loadComplete both branch on it.
     */
    private boolean isRefresh = true;
    /**
     * One-based page number. Load-more raises it before the request, refresh resets it to 1, and a
     * failed load-more lowers it again so the same page is asked for next time.
     */
    private int pageIndex = 1;
    /**
     * Also used as the end-of-data threshold: a page with fewer items than this means there are no
     * more pages.
     */
    private int pageSize = 10;
    /**
     * Updated on every touch move by the custom indicator, so it reflects only the latest move
     * direction.
     */
    private boolean isMoveUpOrDown;
    private String groupStatus;
    /**
     * The accumulated rows. It is null until a response arrives, is replaced on refresh and is
     * appended to on load-more.
     */
    private List<GrouponProductInfo> mList;
    private GroupLootingListAdapter mAdapter;
    private GroupLootingListElement mGroupLootingListElement;
    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.qualelin.client.kinclient.shop.fragment.GroupLootingListFragment", container);
        final View view = inflater.inflate(R.layout.fragment_group_looting_list, container, false);
        ButterKnife.bind(this, view);
        // Missing keys fall back to "", and both values are passed to the adapter and sent with
        // every request.
        groupStatus = getArguments().getString("groupStatus", "");
        type = getArguments().getString("type", "");
        // Order matters: initView creates mAdapter, which loadComplete uses, and initData must run
        // after it because it starts the first request.
        initView();
        initRefreshView();
        initData();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.qualelin.client.kinclient.shop.fragment.GroupLootingListFragment");
        return view;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 3: group buying detail, 4: flash sale detail
                if ("2".equals(type)) {
                    ProductDetailNewActivity.startAc(getContext(),
                            mAdapter.getData().get(position).getId(),
                            3);
                } else {
                    ProductDetailNewActivity.startAc(getContext(),
                            mAdapter.getData().get(position).getId(),
                            4);
                }
            }
        });
        mAdapter = new GroupLootingListAdapter(getContext(), groupStatus, type);
        recyclerView.setAdapter(mAdapter);
        SwipeLoadMoreView loadMoreView = new SwipeLoadMoreView(getContext());
        // The same view is both the footer and the load-more indicator, so the library shows its
        // loading and no-more states at the list's end.
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after page 1 is shown, reaching the end sets pageIndex to 2 and
                // isRefresh to false, so the response is appended instead of replacing the list.
                isRefresh = false;
                pageIndex++;
                getGrouponList();
            }
        });
    }

    private void initData() {
        // The element must exist before getGrouponList builds its parameters, and onDestroy uses
        // it as the cancel tag.
        mGroupLootingListElement = new GroupLootingListElement();
        VisibleUtil.visible(mLoadStateView);
        mLoadStateView.loading();
        getGrouponList();
    }

    private void getGrouponList() {
        // Parameters are read at call time, so callers must update pageIndex and isRefresh before
        // calling.
        mGroupLootingListElement.setParams(CacheUtil.getProjectId(),pageIndex, pageSize, groupStatus, type);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mGroupLootingListElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<GrouponProductInfo> list = mGroupLootingListElement.parseResponse(response);
                        // On refresh the parsed list, which may be null, becomes mList outright,
                        // and the old entries are cleared first.
                        if (isRefresh) {
                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                            }
                            mList = list;
                        } else if (list != null) {
                            // On load-more a null parse adds nothing and is reported as size 0.
                            mList.addAll(list);
                        }
                        // size is this page's count, not the total, and the empty message makes an
                        // empty result use the default empty text.
                        loadComplete(true, list == null ? 0 : list.size(), "");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadComplete(false, 0, VolleyErrorHelper.getMessage(error, getContext()));
                    }
                }));
    }

    private void loadComplete(boolean success, int size, String message) {
        mPtrRefresh.refreshComplete();
        if (success) {
            // Either no rows at all or an empty refresh: show the empty state and tell the library
            // the data is empty with nothing more to load.
            if (mList == null || mList.isEmpty()) {
                if (TextUtils.isEmpty(message)) {
                    mLoadStateView.loadEmpty();
                } else {
                    mLoadStateView.loadEmpty(message);
                }
                VisibleUtil.visible(mLoadStateView);
                recyclerView.loadMoreFinish(true, false);
                mAdapter.setData(null);
                return;
            }
            VisibleUtil.visible(mUiContainer);
            VisibleUtil.gone(mLoadStateView);
            // Example: a page of 7 items is fewer than 10, so hasMore is false. A page of exactly
            // 10 keeps hasMore true, even if the next page then comes back empty.
            if (size < pageSize) {
                recyclerView.loadMoreFinish(false, false);
            } else {
                recyclerView.loadMoreFinish(false, true);
            }
            mAdapter.setData(mList);

        } else if (isRefresh) {
            // A failed first load or refresh drops the shown rows and replaces them with the
            // failure view.
            VisibleUtil.visible(mLoadStateView);
            mAdapter.setData(null);
            mLoadStateView.loadFailed(message);
        } else {
            // A failed load-more keeps the rows shown, rolls back the page and leaves hasMore true
            // so scrolling again retries the same page.
            ToastUtil.showToast(getContext(), message);
            pageIndex--;
            recyclerView.loadMoreFinish(false, true);
        }
    }

    private void initRefreshView() {
        if (mPtrRefresh != null) {
            // Pulling needs twice the finger distance, refresh fires at 1.2 times the header
            // height, and it fires on release rather than during the pull. The header also stays
            // visible while the refresh runs.
            mPtrRefresh.setResistance(2);
            mPtrRefresh.setRatioOfHeaderHeightToRefresh(1.2f);
            mPtrRefresh.setDurationToClose(200);
            mPtrRefresh.setDurationToCloseHeader(1000);
            mPtrRefresh.setPullToRefresh(false);
            mPtrRefresh.setKeepHeaderWhenRefresh(true);
            mPtrRefresh.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Refresh is allowed only when the list is at its top and the latest move was
                    // mainly vertical, so horizontal swipes don't start it.
                    if (recyclerView.computeVerticalScrollOffset() == 0 && isMoveUpOrDown) {
                        return true;
                    } else {
                        return false;
                    }
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // Resets to page 1 in replace mode, then also posts EventUtil(8) on the
                    // default EventBus.
                    isRefresh = true;
                    pageIndex = 1;
                    getGrouponList();
                    EventBus.getDefault().post(new EventUtil(8));
                }
            });
            mPtrRefresh.setPtrIndicator(new PtrIndicator() {
                @Override
                protected void processOnMove(float currentX, float currentY, float offsetX, float offsetY) {
                    super.processOnMove(currentX, currentY, offsetX, offsetY);
                    // Equal horizontal and vertical offsets count as vertical.
                    if (Math.abs(offsetX) > Math.abs(offsetY)) {
                        isMoveUpOrDown = false;
                    } else {
                        isMoveUpOrDown = true;
                    }
                }
            });
            // Builds a custom header that shows a ChasingDots spinner tinted with the theme color.
            View view = View.inflate(getContext(), R.layout.swipe_recycler_view_load_head, null);
            SpinKitView mSpinKitView = view.findViewById(R.id.spin_kit);
            ChasingDots mIndeterminateDrawable = new ChasingDots();
            mIndeterminateDrawable.setColor(getResources().getColor(R.color.theme_color));
            mSpinKitView.setIndeterminateDrawable(mIndeterminateDrawable);
            mPtrRefresh.setHeaderView(view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests registered under the element, which serves as their tag.
        VolleyUtil.getInstance().cancelPendingRequests(mGroupLootingListElement);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The NBS hooks bracket each super call so the tracer records when the lifecycle step
        // starts and ends.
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
                "com.qualelin.client.kinclient.shop.fragment.GroupLootingListFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.qualelin.client.kinclient.shop.fragment.GroupLootingListFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.qualelin.client.kinclient.shop.fragment.GroupLootingListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.qualelin.client.kinclient.shop.fragment.GroupLootingListFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
