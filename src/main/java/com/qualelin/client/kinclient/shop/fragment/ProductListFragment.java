/*
 * Shows a paged two-column grid of either ordinary products or reservation items for one category,
 * chosen by the fragment arguments, with pull-to-refresh at the top and load-more at the bottom.
 * onCreateView binds the views, reads the arguments, configures the list and refresh header, then
 * starts the first page request. Each request goes through getList, which routes to the product or
 * reservation request by isReservation. Both responses turn server items into RecommendEntity rows
 * in the shared mList, and both end in loadComplete, which switches between the list, empty and
 * failed states and tells the footer whether more pages exist. The refresh flag and pageIndex,
 * shared by all these paths, decide whether a response replaces or extends mList.
 */
package com.qualelin.client.kinclient.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.ChasingDots;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseFragment;
import com.qualelin.client.kinclient.dialog.ProductDetailSpecProductDialog;
import com.qualelin.client.kinclient.dialog.ProductDetailSpecReservationDialog;
import com.qualelin.client.kinclient.home.data.RecommendEntity;
import com.qualelin.client.kinclient.shop.ProductDetailNewActivity;
import com.qualelin.client.kinclient.shop.adapter.RecommendRecyclerAdapter;
import com.qualelin.client.kinclient.shop.data.ProductInfo;
import com.qualelin.client.kinclient.shop.data.ReservationInfo;
import com.qualelin.client.kinclient.shop.download.ProductListElement;
import com.qualelin.client.kinclient.shop.download.ReservationListElement;
import com.qualelin.client.kinclient.shop.productdata.ProductSpecEntity;
import com.qualelin.client.kinclient.utils.CacheUtil;
import com.qualelin.client.kinclient.utils.EventUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.swiperefresh.SwipeLoadMoreView;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends BaseFragment {

    /**
     * Public trace handle for the tracing instrumentation whose hooks wrap the lifecycle methods
     * below.
     */
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.listview_pull_to_refresh)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.layout_ui_container)
    View mUiContainer;
    @BindView(R.id.ptr_refresh)
    PtrFrameLayout mPtrRefresh;
    private Unbinder mUnbinder;


    /**
     * Adapter for the two-column grid; loadComplete hands it either the whole of mList or null to
     * clear it.
     */
    private RecommendRecyclerAdapter mAdapter;
    /**
     * isRefresh tells the response handlers to clear mList before adding (first load or pull-down)
     * rather than append (load-more); isReservation is fixed from the arguments and picks the
     * request type, the detail page mode and the spec dialog.
     */
    private boolean isRefresh = true, isReservation;
    /**
     * Set on every drag move by the custom PtrIndicator; pull-to-refresh is allowed only while the
     * latest move was more vertical than horizontal.
     */
    private boolean isMoveUpOrDown;
    /**
     * Request descriptors reused across pages; each also serves as the Volley cancel tag, so a new
     * request for the same list first drops any one still pending.
     */
    private ProductListElement mProductListElement;
    private ReservationListElement mReservationListElement;
    /**
     * Category id from the arguments, sent with every page request.
     */
    private String classId;
    /**
     * pageIndex is 1-based and advances by one per load-more; pageSize is both the requested page
     * length and the threshold that decides whether another page exists.
     */
    private int pageIndex = 1, pageSize = 10;

    /**
     * Holds every row loaded so far across pages, filled by both response handlers; the adapter
     * receives this same list instance.
     */
    private List<RecommendEntity> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing hooks bracket super.onCreate so the instrumentation measures only the
        // framework creation work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.qualelin.client.kinclient.shop.fragment.ProductListFragment", container);
        View view = inflater.inflate(R.layout.fragment_shop_recommend_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Arguments must be set before the fragment is shown, since getArguments() is dereferenced
        // directly here.
        classId = getArguments().getString("key_classify_id");
        isReservation = getArguments().getBoolean("isReservation");
        // initView runs before initData because the first request's callbacks touch the adapter
        // and footer that initView creates.
        initView();
        initRefreshView();
        initData();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.qualelin.client.kinclient.shop.fragment.ProductListFragment");
        return view;
    }

    /**
     * 重新加载 Listener
     */
    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Ignores taps while a request is already in flight, so repeated taps do not stack
        // duplicate requests.
        if (mLoadStateView.isLoading()) return;
        mLoadStateView.loading();
        // Reuses the current isRefresh and pageIndex; after a failed first load these are still
        // true and 1, so the first page is requested again.
        getList();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Two columns laid out vertically; GAP_HANDLING_NONE stops the manager from moving items
        // to close gaps after scrolling, so cells stay where they were first placed.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new RecommendRecyclerAdapter(getContext());
        recyclerView.setAdapter(mAdapter);

        // The footer view is both added as a footer and registered as the load-more view, so it
        // shows the loading, no-more and retry states set through loadMoreFinish.
        SwipeLoadMoreView loadMoreView = new SwipeLoadMoreView(getContext());
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);

        mAdapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The adapter stores the row's RecommendEntity as the clicked view's tag; a row
                // without one is ignored.
                RecommendEntity entity = (RecommendEntity) v.getTag();
                if (entity != null) {
                    if (isReservation) {
                        // The last argument picks the detail page mode: 2 for reservation items, 1
                        // for ordinary products.
                        ProductDetailNewActivity.startAc(getContext(), entity.getId(), 2);
                    } else {
                        ProductDetailNewActivity.startAc(getContext(), entity.getId(), 1);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mAdapter.setSpecDialogListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                RecommendEntity entity = (RecommendEntity) v.getTag();
                if (isReservation) {
                    // Opens a bottom-anchored spec sheet 550 high with a 0.3 dim behind it; the
                    // reservation dialog gets only the spec list, while the product dialog also
                    // gets the item id.
                    ProductDetailSpecReservationDialog.getInstance(entity.getProductSpecInfo(), 0, 1)
                            .setMargin(0)
                            .setHeight(550)
                            .setDimAmount(0.3f)
                            .setGravity(Gravity.BOTTOM)
                            .show(getActivity().getSupportFragmentManager());
                } else {
                    ProductDetailSpecProductDialog.getInstance(entity.getProductSpecInfo(), 0, 1,
                            1, entity.getId())
                            .setMargin(0)
                            .setHeight(550)
                            .setDimAmount(0.3f)
                            .setGravity(Gravity.BOTTOM)
                            .show(getActivity().getSupportFragmentManager());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        recyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the next response as an append and moves to the next page; if that request
                // fails, loadComplete steps pageIndex back so the same page is asked for again,
                // for example 3 fails, back to 2, next load-more requests 3.
                isRefresh = false;
                pageIndex++;
                getList();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both descriptors are created here, before the first getList, because the request methods
        // call setParams on them directly.
        mProductListElement = new ProductListElement();
        mReservationListElement = new ReservationListElement();
        // Shows the loading state over the list until the first response arrives.
        VisibleUtil.visible(mLoadStateView);
        mLoadStateView.loading();
        isRefresh = true;
        pageIndex = 1;
        getList();
    }

    /**
     * Single entry for every load (first load, reload, pull-down and load-more), so the paging
     * state is read the same way whatever the trigger.
     */
    private void getList() {
        if (isReservation) {
            getReservationProductList();
        } else {
            getProductList();
        }
    }

    /**
     * 商品列表
     */
    private void getProductList() {
        // Dropping the pending request with the same tag keeps an older page response from
        // arriving after a newer one and corrupting mList.
        VolleyUtil.getInstance().cancelPendingRequests(mProductListElement);
        // The request carries the current user's project id, the category, and the page number and
        // size as they stand at this moment.
        mProductListElement.setParams(CacheUtil.getCurrentUserInfo().getProjectId(), classId, pageIndex, pageSize);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mProductListElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<ProductInfo> list = mProductListElement.parseResponse(response);

                        // On refresh, the old rows are removed only once the new response has
                        // arrived, so the grid keeps its old rows while the request is pending.
                        if (isRefresh) {
                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                            }

                            for (ProductInfo productInfo : list) {
                                RecommendEntity entity = new RecommendEntity();
                                entity.setId(productInfo.getId());
                                entity.setImageUrl(productInfo.getRecommendImgUrl());
                                entity.setTitle(productInfo.getProductName());
                                entity.setPrice(productInfo.getPrice());
                                if (productInfo.getProductSpecInfo() != null) {
                                    for (ProductSpecEntity productSpecEntity : productInfo.getProductSpecInfo()) {
                                        // Copies the item's purchase limit onto each of its spec
                                        // entries, because the spec dialog receives only the spec
                                        // list and not the parent item.
                                        productSpecEntity.setLimitNum(productInfo.getLimitNum());
                                    }
                                }
                                entity.setProductSpecInfo(productInfo.getProductSpecInfo());
                                mList.add(entity);
                            }
                        } else {
                            // 上拉加载更多,追加到列表末尾
                            for (ProductInfo productInfo : list) {
                                RecommendEntity entity = new RecommendEntity();
                                entity.setId(productInfo.getId());
                                entity.setImageUrl(productInfo.getRecommendImgUrl());
                                entity.setTitle(productInfo.getProductName());
                                entity.setPrice(productInfo.getPrice());
                                if (productInfo.getProductSpecInfo() != null) {
                                    for (ProductSpecEntity productSpecEntity : productInfo.getProductSpecInfo()) {
                                        productSpecEntity.setLimitNum(productInfo.getLimitNum());
                                    }
                                }
                                entity.setProductSpecInfo(productInfo.getProductSpecInfo());
                                mList.add(entity);
                            }
                        }
                        // The count passed is the size of this page, not of mList, so loadComplete
                        // can tell a short final page from a full one.
                        loadComplete(true, list == null ? 0 : list.size(), "");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request does not touch mList; loadComplete chooses between the
                        // full-screen failed state and a toast depending on isRefresh.
                        loadComplete(false, 0, VolleyErrorHelper.getMessage(error, getContext()));
                    }
                }));
    }


    /**
     * 预约产品列表
     */
    private void getReservationProductList() {
        // Same flow as the product list, but with the reservation descriptor as request and cancel
        // tag.
        VolleyUtil.getInstance().cancelPendingRequests(mReservationListElement);
        mReservationListElement.setParams(CacheUtil.getCurrentUserInfo().getProjectId(), classId, pageIndex, pageSize);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mReservationListElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<ReservationInfo> list = mReservationListElement.parseResponse(response);

                        if (isRefresh) {
                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                            }

                            for (ReservationInfo reservationInfo : list) {
                                RecommendEntity entity = new RecommendEntity();
                                entity.setId(reservationInfo.getId());
                                entity.setImageUrl(reservationInfo.getRecommendImgUrl());
                                entity.setTitle(reservationInfo.getName());
                                entity.setPrice(reservationInfo.getPrice());
                                if (reservationInfo.getProductSpecInfo() != null) {
                                    for (ProductSpecEntity productSpecEntity : reservationInfo.getProductSpecInfo()) {
                                        // Besides the limit, each spec also gets the item's
                                        // reservation description and phone number so the
                                        // reservation spec dialog can show them.
                                        productSpecEntity.setLimitNum(reservationInfo.getLimitNum());
                                        productSpecEntity.setReservationDesc(reservationInfo.getReservationDesc());
                                        productSpecEntity.setReservationTel(reservationInfo.getReservationTel());
                                    }
                                }
                                entity.setProductSpecInfo(reservationInfo.getProductSpecInfo());
                                mList.add(entity);
                            }
                        } else {
                            // 上拉加载更多,追加到列表末尾
                            for (ReservationInfo reservationInfo : list) {
                                RecommendEntity entity = new RecommendEntity();
                                entity.setId(reservationInfo.getId());
                                entity.setImageUrl(reservationInfo.getRecommendImgUrl());
                                entity.setTitle(reservationInfo.getName());
                                entity.setPrice(reservationInfo.getPrice());
                                if (reservationInfo.getProductSpecInfo() != null) {
                                    for (ProductSpecEntity productSpecEntity : reservationInfo.getProductSpecInfo()) {
                                        productSpecEntity.setLimitNum(reservationInfo.getLimitNum());
                                        productSpecEntity.setReservationDesc(reservationInfo.getReservationDesc());
                                        productSpecEntity.setReservationTel(reservationInfo.getReservationTel());
                                    }
                                }
                                entity.setProductSpecInfo(reservationInfo.getProductSpecInfo());
                                mList.add(entity);
                            }
                        }
                        // As in the product path, passes this page's item count so pages shorter
                        // than pageSize end paging.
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

    /**
     * 请求结束后更新列表和加载状态
     */
    private void loadComplete(boolean isSuccess, int total, String errorMessage) {
        // The catch swallows exceptions from the view calls below, for example when a response
        // arrives after unbind has cleared the bound view fields.
        try {
            // Closes the pull-down header on every outcome, including responses that came from
            // load-more.
            mPtrRefresh.refreshComplete();
            if (isSuccess) {
                // Success with no rows at all: shows the empty state, marks the footer as empty
                // with no more pages, and clears the adapter.
                if (mList == null || mList.isEmpty()) {
                    // 当前列表没有元素
                    if (TextUtils.isEmpty(errorMessage)) {
                        mLoadStateView.loadEmpty();
                    } else {
                        mLoadStateView.loadEmpty(errorMessage);
                    }
                    VisibleUtil.visible(mLoadStateView);
                    recyclerView.loadMoreFinish(true, false);
                    mAdapter.setList(null);
                } else {
                    VisibleUtil.visible(mUiContainer);
                    VisibleUtil.gone(mLoadStateView);

                    // A short page ends paging: with pageSize 10, a page of 7 sets hasMore false
                    // so the footer stops asking; a page of exactly 10 keeps it on, and if the
                    // next page is empty the footer is simply switched off then.
                    if (total < pageSize) {
                        recyclerView.loadMoreFinish(false, false);
                    } else {
                        recyclerView.loadMoreFinish(false, true);
                    }
                    mAdapter.setList(mList);
                }
            } else {
                // A failed refresh replaces the grid with the failed state, and tapping that view
                // calls reload.
                if (isRefresh) {
                    VisibleUtil.visible(mLoadStateView);
                    mAdapter.setList(null);
                    mLoadStateView.loadFailed(errorMessage);
                } else {
                    // A failed load-more keeps the rows already shown, shows the message as a
                    // toast, and takes back the page increment from onLoadMore.
                    ToastUtil.showToast(getContext(), errorMessage);
                    pageIndex--;
                    // Reports that more data exists so the footer stays active and the user can
                    // try the same page again.
                    recyclerView.loadMoreFinish(false, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result straight to the base class; this fragment adds no handling of its own.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshView() {
        // The refresh layout may be missing from the inflated layout, in which case the list has
        // no pull-to-refresh.
        if (mPtrRefresh != null) {
            // Resistance 2 makes the header move slower than the finger; refresh triggers once the
            // pull reaches 1.2 times the header height.
            mPtrRefresh.setResistance(2);
            mPtrRefresh.setRatioOfHeaderHeightToRefresh((float) 1.2);
            mPtrRefresh.setDurationToClose(200);
            mPtrRefresh.setDurationToCloseHeader(1000);
            // With pull-to-refresh off, refresh starts when the finger is released past the
            // threshold, not as soon as the threshold is passed.
            mPtrRefresh.setPullToRefresh(false);
            mPtrRefresh.setKeepHeaderWhenRefresh(true);
            mPtrRefresh.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Refresh is allowed only when the list is scrolled fully to the top and the
                    // last move was mainly vertical, so horizontal swipes on the list do not start
                    // a refresh.
                    return recyclerView.computeVerticalScrollOffset() == 0 && isMoveUpOrDown;
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // Resets to the first page and marks the response as a replacement before
                    // requesting, then posts an EventUtil event on the default EventBus so other
                    // subscribers can react to the refresh.
                    isRefresh = true;
                    pageIndex = 1;
                    getList();
                    EventBus.getDefault().post(new EventUtil(8));
                }
            });
            mPtrRefresh.setPtrIndicator(new PtrIndicator() {
                @Override
                protected void processOnMove(float currentPos, float lastPos, float offsetX, float offsetY) {
                    super.processOnMove(currentPos, lastPos, offsetX, offsetY);
                    // Compares the move's horizontal and vertical offsets: dx 30 with dy 10 counts
                    // as horizontal and blocks refresh; dx 5 with dy 20 counts as vertical and
                    // allows it.
                    if (Math.abs(offsetX) > Math.abs(offsetY)) {
                        // 横向滑动
                        isMoveUpOrDown = false;
                    } else {
                        // 上下滑动
                        isMoveUpOrDown = true;
                    }
                }
            });
            // 添加加载中效果
            View headerView = View.inflate(getContext(), R.layout.swipe_recycler_view_load_head, null);
            // The pull-down header shows a spinner drawn with the chasing-dots style, tinted with
            // the theme colour.
            SpinKitView spinKitView = (SpinKitView) headerView.findViewById(R.id.spin_kit);
            ChasingDots style = new ChasingDots();
            style.setColor(getResources().getColor(R.color.theme_color));
            spinKitView.setIndeterminateDrawable(style);
            mPtrRefresh.setHeaderView(headerView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView releases the ButterKnife bindings to the destroyed
        // view hierarchy.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Cancels any pending request tagged with the product descriptor so its callback does not
        // run against the destroyed view.
        VolleyUtil.getInstance().cancelPendingRequests(mProductListElement);
    }

    @Override
    public void onPause() {
        // Each lifecycle override reports to the tracing instrumentation around the matching super
        // call and adds no behaviour of its own.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.qualelin.client.kinclient.shop.fragment.ProductListFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.qualelin.client.kinclient.shop.fragment.ProductListFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.qualelin.client.kinclient.shop.fragment.ProductListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.qualelin.client.kinclient.shop.fragment.ProductListFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
