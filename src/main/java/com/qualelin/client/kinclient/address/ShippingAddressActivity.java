/*
 * Shows a paged, pull-to-refresh list of shipping addresses fetched with Volley, and lets the user
 * pick, edit or add an address. onCreate binds the views, wires the adapter and refresh callbacks,
 * then sends the first request. getShippingAddress requests the current page, and loadComplete
 * chooses between the empty, failed and list states. The fields isRefresh, pageIndex and mList are
 * shared between the refresh callbacks and the response handler: a pull-down resets to page 1 and
 * replaces the list, while a pull-up appends the next page. Picking an address, or an OK result
 * with data from the add/edit screen, is handed back to the caller and closes this screen.
 */
package com.qualelin.client.kinclient.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.address.adapter.ShippingAddressRecyclerAdapter;
import com.qualelin.client.kinclient.address.data.ShippingAddressInfo;
import com.qualelin.client.kinclient.address.downlaod.ShippingAddressElement;
import com.qualelin.client.kinclient.base.BaseSwipBackActivity;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.pulltorefresh.PullToRefreshBase;
import com.velbelia.tools.views.pulltorefresh.PullToRefreshRecyclerView;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * Description:收货地址管理
 */
public class ShippingAddressActivity extends BaseSwipBackActivity {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.id_action_bar)
    View vActionBar;
    @BindView(R.id.tv_action_bar_title)
    TextView tvActionTitle;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefresh;
    /**
     * Not bound by ButterKnife; initView takes it from inside the pull-to-refresh wrapper.
     */
    private RecyclerView recyclerView;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;//页面状态显示
    @BindView(R.id.layout_ui_container)
    View mUiContainer;//额外显示的UI元素的容器
    private ShippingAddressRecyclerAdapter mAdapter;
    /**
     * True when the pending request reloads from page 1 and must replace mList; false when a
     * pull-up must append to it. Both onResponse and loadComplete read it.
     */
    private boolean isRefresh = true;
    /**
     * One-based page number. It is raised before a pull-up request and lowered again by
     * loadComplete if that request fails.
     */
    private int pageIndex = 1;
    /**
     * A page with fewer items than this is taken as the last page.
     */
    private int pageSize = 10;
    /**
     * Null until the first response arrives. It is replaced on refresh, extended on append, and
     * may get a footer entry in loadComplete.
     */
    private List<ShippingAddressInfo> mList;
    /**
     * Builds the request parameters and parses the response. It also serves as the tag that
     * onDestroy uses to cancel pending requests.
     */
    private ShippingAddressElement mShippingAddressElement;


    @OnClick(R.id.img_action_bar_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps on the state view are ignored while a load runs, so only one request starts. The
        // retry reuses whatever pageIndex and isRefresh currently hold.
        if (mLoadStateView.isLoading())
            return;
        mLoadStateView.loading();
        getShippingAddress();
    }

    /**
     * 新增地址按钮
     */
    @OnClick(R.id.btn_add)
    public void addAddress() {

        // Drops the tap when ResubmitUtil reports a repeated click, so the add screen does not
        // open twice.
        if(ResubmitUtil.isRepeatClick()){
            return;
        }
        Intent intent = new Intent(this, AddShippingActivity.class);
        // Request code 118 is shared with the edit path, so onActivityResult treats an add and an
        // edit the same way.
        startActivityForResult(intent, 118);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);
        initView();
        // initData creates the request element that getShippingAddress needs, so it must run
        // before the first fetch.
        initData();
        // The loading view replaces the list container until the first response decides what to
        // show.
        VisibleUtil.visible(mLoadStateView);
        VisibleUtil.gone(mUiContainer);
        mLoadStateView.loading();
        getShippingAddress();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        vActionBar.setBackgroundResource(R.color.transparent);
        tvActionTitle.setText("收货地址");
        recyclerView = pullToRefresh.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShippingAddressRecyclerAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // A view without a tag does nothing. Otherwise the address goes back to the caller
                // under key_shipping_address_info and the screen closes.
                ShippingAddressInfo info = (ShippingAddressInfo) view.getTag();
                if (info != null) {
                    Intent intent = new Intent();
                    intent.putExtra("key_shipping_address_info", info);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mAdapter.setEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if(ResubmitUtil.isRepeatClick()){
                    // The early return must also close the instrumentation event that was opened
                    // above.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                ShippingAddressInfo info = (ShippingAddressInfo) view.getTag();
                if (info != null) {
                    // Opens the add screen filled with the tapped address, under the same request
                    // code as adding.
                    Intent intent = new Intent(ShippingAddressActivity.this, AddShippingActivity.class);
                    intent.putExtra("key_shipping_address_info", info);
                    startActivityForResult(intent, 118);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down restarts from page 1, and its result replaces the whole list.
                isRefresh = true;
                pageIndex = 1;
                getShippingAddress();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // Pull-up asks for the next page; loadComplete undoes this increment if the
                // request fails.
                pageIndex++;
                getShippingAddress();
            }
        });


    }

    private void initData() {
        mShippingAddressElement = new ShippingAddressElement();
    }


    private void getShippingAddress() {
        // The parameters are set again on every call, from the current pageIndex and pageSize.
        mShippingAddressElement.setParams(pageIndex, pageSize);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mShippingAddressElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The parsed list may be null; the count passed to loadComplete then becomes 0,
                // and a refresh leaves mList null so the empty state shows.
                List<ShippingAddressInfo> list = mShippingAddressElement.parseResponse(response);
                if (isRefresh) {
                    if (mList != null && !mList.isEmpty()) {
                        mList.clear();
                    }
                    mList = list;
                } else {
                    // Pull-up is only enabled after a full page (Mode.BOTH), and a full page adds
                    // no footer entry, so none is in mList here.
                    mList.addAll(list);
                }
                //加载完毕
                loadComplete(true, list == null ? 0 : list.size(), "");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the count is 0, and the message comes from VolleyErrorHelper for
                // display.
                loadComplete(false, 0, VolleyErrorHelper.getMessage(error, ShippingAddressActivity.this));
            }
        }));

    }

    /**
     * `what` is the number of items in the page just received. The success path passes an empty
     * errorMsg, so only loadEmpty() without text is reached there.
     */
    private void loadComplete(boolean success, int what, String errorMsg) {
        // The refresh indicator is stopped first, whatever the outcome.
        pullToRefresh.onRefreshComplete();
        if (success) {
            if (mList == null || mList.isEmpty()) {
                if (TextUtils.isEmpty(errorMsg)) {
                    mLoadStateView.loadEmpty();
                } else {
                    mLoadStateView.loadEmpty(errorMsg);
                }
                VisibleUtil.visible(mLoadStateView);
                VisibleUtil.gone(mUiContainer);
                return;
            }
            VisibleUtil.visible(mUiContainer);
            VisibleUtil.gone(mLoadStateView);

            //如果返回的条数小于请求的条数,就只能刷新,不能加载了
            if (what < pageSize) {
                // Example with pageSize 10: a page of 7 disables pull-up and appends a footer item
                // ShippingAddressInfo(1). A page of exactly 10 enables both directions, so the
                // next pull-up asks for page 2.
                pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mList.add(new ShippingAddressInfo(1));//添加一个页脚数据
            } else {
                pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            }
            // The adapter receives the same list object that later appends extend.
            mAdapter.setList(mList);
        } else {
            if (isRefresh) {
                // A failed first-page load shows the failed state; tapping that view calls reload.
                VisibleUtil.visible(mLoadStateView);
                VisibleUtil.gone(mUiContainer);
                mLoadStateView.loadFailed(errorMsg);
                pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // A failed append keeps the items already shown and only toasts the error.
                ToastUtil.showToast(ShippingAddressActivity.this, errorMsg);
                //如果加载失败，page不累加
                pageIndex--;
                // Example: if page 3 fails, pageIndex drops back to 2, so the next pull-up asks
                // for page 3 again.
                pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }

    }


    /**
     * 功能描述:刷新页面
     */
    private void refreshView() {
        // Full reload from page 1 behind the loading view. It runs when the add/edit screen
        // returns OK without data.
        VisibleUtil.visible(mLoadStateView);
        VisibleUtil.gone(mUiContainer);
        mLoadStateView.loading();
        isRefresh = true;
        pageIndex = 1;
        getShippingAddress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 118 && resultCode == RESULT_OK) {
            if (data != null) {
                // A result carrying data is passed straight back to this screen's caller, which
                // then closes.
                setResult(RESULT_OK, data);
                finish();
            } else {
                refreshView();
                // The caller will still receive RESULT_OK when this screen later closes, unless a
                // selection overrides it.
                setResult(RESULT_OK, new Intent());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight request tagged with the element, so a late response is not
        // delivered after destruction.
        VolleyUtil.getInstance().cancelPendingRequests(mShippingAddressElement);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The NBS begin and end calls wrap each lifecycle super call; keep begin before super and
        // end after it.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
