/*
 * Lets the user pick a coupon for one shop order. onCreate reads the order and the already chosen
 * coupon IDs from the intent, setParams turns them into request parameters on a
 * UsableCouponElement, and getUsableCoupon sends that element through the shared Volley queue. The
 * response fills CouponRecyclerAdapter, and tapping a coupon returns it to the caller in the
 * result intent under "key_coupon_info". LoadStateView and the list container are toggled so only
 * one shows at a time. The isRefresh flag, shared by the pull, reload and response paths, decides
 * whether the pull-to-refresh spinner must be stopped.
 */
package com.qualelin.client.kinclient.coupon;

import android.content.Intent;
import android.os.Bundle;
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
import com.qualelin.client.kinclient.base.BaseSwipBackActivity;
import com.qualelin.client.kinclient.coupon.adapter.CouponRecyclerAdapter;
import com.qualelin.client.kinclient.coupon.data.CouponInfo;
import com.qualelin.client.kinclient.coupon.download.UsableCouponElement;
import com.qualelin.client.kinclient.shop.data.CompanyProductInfo;
import com.qualelin.client.kinclient.shop.data.ShopOrderInfo;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.pulltorefresh.PullToRefreshBase;
import com.velbelia.tools.views.pulltorefresh.PullToRefreshRecyclerView;
import com.velbelia.tools.volley.JsonStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述： 选择优惠券
 */

public class ChooseCouponActivity extends BaseSwipBackActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.id_action_bar)
    View vActionBar;
    @BindView(R.id.tv_action_bar_title)
    TextView tvActionTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    View mUiContainer;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefresh;
    private RecyclerView recyclerView;

    private ShopOrderInfo mShopOrderInfo;
    /**
     * Only the values of this map are sent, as the order's coupon IDs. It is null when the intent
     * has no such extra.
     */
    Map<String, String> couponIdMap;
    private UsableCouponElement mUsableCouponElement;
    private CouponRecyclerAdapter mAdapter;
    /**
     * True only while a pull-down refresh is in flight, so the response handlers call
     * onRefreshComplete just for that path. The initial load and reload leave it false.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_choose);
        ButterKnife.bind(this);

        mShopOrderInfo = (ShopOrderInfo) getIntent().getSerializableExtra("key_shop_order");
        couponIdMap = (Map<String, String>)getIntent().getSerializableExtra("key_order_couponIds");

        // initData must run before setParams, because setParams writes into the
        // mUsableCouponElement that initData creates. initView builds the adapter that the
        // response later fills.
        initActionBar();
        initView();
        initData();

        // Starts in the loading state with the list hidden; the success handler swaps the two once
        // coupons arrive.
        VisibleUtil.visible(mLoadStateView);
        VisibleUtil.gone(mUiContainer);
        mLoadStateView.loading();

        setParams(mShopOrderInfo);
        getUsableCoupon();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @OnClick(R.id.img_action_bar_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps on the status view are ignored while a request is already running, so one tap sends
        // at most one request.
        if (mLoadStateView.isLoading()) {
            return;
        }

        mLoadStateView.loading();
        // This is not a pull refresh, so there is no spinner to stop. The parameters set in
        // onCreate are reused unchanged.
        isRefresh = false;
        getUsableCoupon();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Rapid repeat taps are dropped. The result carries no intent extras, so the caller gets
        // RESULT_OK without a coupon.
        if (ResubmitUtil.isRepeatClick()) return;

        setResult(RESULT_OK);
        finish();
    }

    private void initActionBar(){
        vActionBar.setBackgroundResource(R.color.transparent);
        tvActionTitle.setText("选择优惠券");
    }

    private void initView(){
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recyclerView = pullToRefresh.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CouponRecyclerAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The adapter is expected to tag each item view with its CouponInfo. A view
                // without a tag closes nothing and returns nothing.
                CouponInfo couponInfo = (CouponInfo) v.getTag();
                if(couponInfo != null) {
                    // Builds the display name before returning the coupon. Type "2" gives a
                    // discount label, e.g. discount 8 becomes "8折券". Any other type gives a
                    // threshold label, e.g. min 100 and value 20 become "满100减20".
                    if("2".equals(couponInfo.getCouponType())){
                        couponInfo.setCouponName(String.format("%s折券", couponInfo.getDiscountNum()));
                    } else {
                        couponInfo.setCouponName(String.format("满%s减%s", couponInfo.getMinValue(), couponInfo.getValue()));
                    }
                    Intent intent = new Intent();
                    intent.putExtra("key_coupon_info", couponInfo);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                getUsableCoupon();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Only clears the flag; no request is sent and the spinner is not stopped here.
                isRefresh = false;

            }
        });
    }

    private void initData(){
        mUsableCouponElement = new UsableCouponElement();
    }

    private void setParams(ShopOrderInfo shopOrderInfo){
        List<CompanyProductInfo> productInfoList = new ArrayList<>();
        if(shopOrderInfo != null) {
            CompanyProductInfo companyProductInfo = new CompanyProductInfo();
            companyProductInfo.setCompanyId(shopOrderInfo.getCompanyId());

            // Accumulates price × quantity for each product with BigDecimal arithmetic, but stores
            // the sum back as a float on every pass. For example, specPrice "12.5" with pickNum 2
            // gives 25.0, then "3" with 1 gives 28.0.
            float total_price = 0;
            if(shopOrderInfo.getProductList() != null && shopOrderInfo.getProductList().size() > 0){
                // The sub-product list is created only when products exist. An order with no
                // products still sends one company entry, with total 0 and no sub-product list
                // set.
                companyProductInfo.setSubProductList(new ArrayList<CompanyProductInfo.SubProductInfo>());
                for(int i=0; i< shopOrderInfo.getProductList().size(); i++){
                    ShopOrderInfo.ShopProductInfo shopProductInfo = shopOrderInfo.getProductList().get(i);
                    // Null product entries are skipped and add nothing to the total.
                    if(shopProductInfo != null) {
                        CompanyProductInfo.SubProductInfo subProductInfo = new CompanyProductInfo.SubProductInfo();
                        subProductInfo.setProductId(shopProductInfo.getId());
                        subProductInfo.setSpecId(shopProductInfo.getSpecId());
                        subProductInfo.setSubNum(shopProductInfo.getPickNum());
                        companyProductInfo.getSubProductList().add(subProductInfo);

                        total_price = PriceFormatUtil.convertBigDecimal(shopProductInfo.getSpecPrice())
                                .multiply(PriceFormatUtil.convertBigDecimal(shopProductInfo.getPickNum() + ""))
                                .add(PriceFormatUtil.convertBigDecimal(total_price + ""))
                                .floatValue();
                    }
                }
            }

            List<String> couponIds = new ArrayList<String>();
            if(couponIdMap != null){
                // Keys are dropped and values are added in the map's iteration order.
                for(String key : couponIdMap.keySet()){
                    couponIds.add(couponIdMap.get(key));
                }
            }
            companyProductInfo.setCouponIds(couponIds);
            companyProductInfo.setTotalPrice(total_price);

            productInfoList.add(companyProductInfo);
        }

        // With a null order the list stays empty, so the element's parameters are left untouched
        // before the request is sent.
        if(productInfoList.size() > 0){
            mUsableCouponElement.setParams("", "",
                    "", "","", productInfoList);
        }

    }

    private void getUsableCoupon(){
        JsonStringRequest request = new JsonStringRequest(mUsableCouponElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<CouponInfo> couponInfoList = mUsableCouponElement.parseResponse(response);
                if(couponInfoList != null && couponInfoList.size() > 0){
                    VisibleUtil.gone(mLoadStateView);
                    VisibleUtil.visible(mUiContainer);

                    // One extra CouponInfo(1) is appended after the real coupons before the list
                    // goes to the adapter.
                    couponInfoList.add(new CouponInfo(1));
                    mAdapter.setList(couponInfoList);
                    if(isRefresh){
                        pullToRefresh.onRefreshComplete();
                    }
                } else {
                    // A null or empty list shows the empty state. The list container keeps
                    // whatever visibility it already had.
                    mLoadStateView.loadEmpty();
                    if(isRefresh){
                        pullToRefresh.onRefreshComplete();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure, the status view shows the message from VolleyErrorHelper, and
                // tapping it calls reload.
                mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(volleyError, ChooseCouponActivity.this));
                if(isRefresh){
                    pullToRefresh.onRefreshComplete();
                }
            }
        });
        VolleyUtil.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests keyed by the same element the request was built from.
        VolleyUtil.getInstance().cancelPendingRequests(mUsableCouponElement);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The lifecycle overrides report to the tracing instrumentation around each super call and
        // change no activity state.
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
