/*
 * Shows one order status's reservation orders as a paged list with pull-to-refresh, switching
 * between a load-state view and the list container. initData starts the first load. Pull-down, an
 * EventBus event with code 5, an RxBus ChangeOrderRenewal event and an OK result from the detail
 * screen all reload from page 1 through refreshView. getOrderList builds each Volley request from
 * one shared list element, and loadComplete decides what to show from isRefresh, pageIndex and the
 * size of the page just received. Callers must set isRefresh and pageIndex before calling
 * getOrderList, because the response callback reads them then.
 */
package com.qualelin.client.kinclient.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseFragment;
import com.qualelin.client.kinclient.order.ReservationOrderDetailActivity;
import com.qualelin.client.kinclient.order.adapter.ReservationOrderRecyclerAdapter;
import com.qualelin.client.kinclient.order.data.ReservationOrderInfo;
import com.qualelin.client.kinclient.order.download.ReservationOrderListElement;
import com.qualelin.client.kinclient.order.event.ChangeOrderRenewal;
import com.qualelin.client.kinclient.utils.EventUtil;
import com.velbelia.tools.utils.RxBus;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.pulltorefresh.PullToRefreshBase;
import com.velbelia.tools.views.pulltorefresh.PullToRefreshRecyclerView;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ReservationOrderFragment extends BaseFragment {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    View mUiContainer;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefresh;
    private RecyclerView recyclerView;
    private ReservationOrderRecyclerAdapter mAdapter;
    /**
     * Holds every loaded page and is handed to the adapter; it stays null until the first response
     * and becomes null again if a refresh parses to null.
     */
    private List<ReservationOrderInfo> mList;
    private ReservationOrderListElement mReservationOrderListElement;


    /**
     * Sent as the status filter of every request; onCreate replaces it with the key_order_status
     * argument, which is null when arguments exist but lack that key.
     */
    private String orderStatus = "99";
    /**
     * True when the next response replaces the list (first load, pull-down, refreshView), false
     * when it is appended after a pull-up.
     */
    private boolean isRefresh = true;
    /**
     * Page numbers start at 1; a pull-up increments this before its request and a failed pull-up
     * decrements it back.
     */
    private int pageIndex = 1;
    /**
     * A page with fewer items than this is taken as the last one.
     */
    private int pageSize = 10;

    private Unbinder mUnbinder;
    private Disposable mRenewalSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderStatus = bundle.getString("key_order_status");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.qualelin.client.kinclient.order.fragment.ReservationOrderFragment", container);
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initData();
        // reload the list when an order renewal changes
        mRenewalSubscription = RxBus.getInstance().subscribe(ChangeOrderRenewal.class, new Consumer<ChangeOrderRenewal>() {
            @Override
            public void accept(ChangeOrderRenewal changeOrder) throws Exception {
                // Skips the reload when the bound views are no longer set.
                if (mLoadStateView != null) {
                    refreshView();
                }
            }
        });
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.qualelin.client.kinclient.order.fragment.ReservationOrderFragment");
        return view;
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps during a running load are ignored so a second request is not queued; the retry
        // reuses the current pageIndex and isRefresh.
        if (mLoadStateView.isLoading()) {
            return;
        }
        mLoadStateView.loading();
        getOrderList();
    }

    public void onEvent(EventUtil event) {
        // Only code 5 reloads; onActivityResult posts this same code.
        if (event.getEvent() == 5) {
            refreshView();
        }
    }

    private void initView() {
        // Pulling stays off until loadComplete picks a mode from the first result.
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        recyclerView = pullToRefresh.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ReservationOrderRecyclerAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The adapter is expected to tag each row with its order; rows with no tag open
                // nothing.
                ReservationOrderInfo order = (ReservationOrderInfo) v.getTag();
                if (order != null) {
                    Intent intent = new Intent(getContext(), ReservationOrderDetailActivity.class);
                    intent.putExtra("key_order_id", order.getId());
                    // Request code 120 is the one onActivityResult matches before reloading.
                    startActivityForResult(intent, 120);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageIndex = 1;
                getOrderList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // Asks for the next page in append mode.
                pageIndex += 1;
                getOrderList();
            }
        });
    }

    private void initData() {
        mReservationOrderListElement = new ReservationOrderListElement();
        VisibleUtil.visible(mLoadStateView);
        VisibleUtil.gone(mUiContainer);
        mLoadStateView.loading();
        getOrderList();
    }

    private void getOrderList() {
        // Parameters are set on the shared element just before each request, so they carry the
        // pageIndex current at that moment.
        mReservationOrderListElement.setParams(orderStatus, pageIndex, pageSize);
        ListStringRequest request = new ListStringRequest(mReservationOrderListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<ReservationOrderInfo> result = mReservationOrderListElement.parseResponse(response);
                // On refresh the parsed page replaces the list, and a null result is later treated
                // as empty. In append mode a null result leaves the loaded pages unchanged.
                if (isRefresh) {
                    if (mList != null && !mList.isEmpty()) {
                        mList.clear();
                    }
                    mList = result;
                } else if (result != null) {
                    mList.addAll(result);
                }
                // Size is this page's count, not the total, since only it tells whether paging has
                // ended; getOrderList always passes an empty message, so success uses the plain
                // loadEmpty.
                loadComplete(true, result == null ? 0 : result.size(), "");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadComplete(false, 0, VolleyErrorHelper.getMessage(volleyError, getContext()));
            }
        });
        VolleyUtil.getInstance().addToRequestQueue(request);
    }

    private void loadComplete(boolean success, int size, String msg) {
        // Stops the pull indicator for every outcome before the views are switched.
        pullToRefresh.onRefreshComplete();
        if (success) {
            // An empty list after success shows the empty state instead of the list, and pulling
            // keeps whatever mode it already had.
            if (mList == null || mList.isEmpty()) {
                if (TextUtils.isEmpty(msg)) {
                    mLoadStateView.loadEmpty();
                } else {
                    mLoadStateView.loadEmpty(msg);
                }
                VisibleUtil.visible(mLoadStateView);
                VisibleUtil.gone(mUiContainer);
            } else {
                VisibleUtil.visible(mUiContainer);
                VisibleUtil.gone(mLoadStateView);
                // last page: stop loading more and append the footer item
                if (size < pageSize) {
                    // With pageSize 10, a page of 4 (or of 0 after earlier pages) ends paging:
                    // only pull-down stays enabled and a footer item is appended, while a full
                    // page of 10 enables both directions. Because pull-up is then off, no later
                    // page is appended after the footer; only a refresh replaces the list.
                    pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new ReservationOrderInfo(1));
                } else {
                    pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // The adapter gets the whole list again after each load, not only the new page.
                mAdapter.setList(mList);
            }

        } else {
            // A failed first page or refresh replaces the list with the failed state, which reload
            // retries when it is tapped.
            if (isRefresh) {
                VisibleUtil.visible(mLoadStateView);
                VisibleUtil.gone(mUiContainer);
                mLoadStateView.loadFailed(msg);
                pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                ToastUtil.showToast(getContext(), msg);
                // Undoes the increment from onPullUpToRefresh. For example, a failed request for
                // page 3 sets this back to 2, so the next pull-up asks for page 3 again, and the
                // loaded pages stay on screen.
                pageIndex--;
                pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            }

        }
    }

    /**
     * Shows the loading state and restarts from page 1 in replace mode, so the response discards
     * all earlier pages.
     */
    private void refreshView() {
        VisibleUtil.visible(mLoadStateView);
        VisibleUtil.gone(mUiContainer);
        mLoadStateView.loading();
        isRefresh = true;
        pageIndex = 1;
        getOrderList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 120 && resultCode == Activity.RESULT_OK) {
            refreshView();
            // Every registered EventBus subscriber gets code 5, this fragment included through
            // onEvent.
            EventBus.getDefault().post(new EventUtil(5));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Balances the register in onCreateView, and the RxBus subscription made there is disposed
        // next, so neither can call refreshView after the views are unbound.
        EventBus.getDefault().unregister(this);
        mRenewalSubscription.dispose();
        // Pending requests are cancelled by the list element, the same object every request of
        // this fragment is built from.
        VolleyUtil.getInstance().cancelPendingRequests(mReservationOrderListElement);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.qualelin.client.kinclient.order.fragment.ReservationOrderFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.qualelin.client.kinclient.order.fragment.ReservationOrderFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.qualelin.client.kinclient.order.fragment.ReservationOrderFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.qualelin.client.kinclient.order.fragment.ReservationOrderFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
