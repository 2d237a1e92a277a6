/*
 * Shows the shopping trolley: it pages trolley entries, grouped by company, from the server,
 * flattens them into header and product rows for the adapter, keeps selection flags on the model
 * objects, asks the server for the selected total, deletes entries and hands the selected products
 * to order confirmation. mList is the shared source of truth: selection, delete and price methods
 * all walk it, then rebuild the adapter rows from it. Deletes are chained through the
 * mDeleteProduct queue, one request per id, and deleteTrolley's success handler drains that queue.
 * initView and initData must run before the first getTrolleyList, because they create the adapter,
 * the dialog and the request elements. After a successful checkout, waitFinish makes the activity
 * close once the bought entries are deleted.
 */
package com.qualelin.client.kinclient.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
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
import com.qualelin.client.kinclient.shop.adapter.TrolleyRecyclerAdapter;
import com.qualelin.client.kinclient.shop.data.ShopOrderInfo;
import com.qualelin.client.kinclient.shop.data.TrolleyInfo;
import com.qualelin.client.kinclient.shop.data.TrolleyPriceInfo;
import com.qualelin.client.kinclient.shop.download.TrolleyDeleteElement;
import com.qualelin.client.kinclient.shop.download.TrolleyListElement;
import com.qualelin.client.kinclient.shop.download.TrolleyPriceElement;
import com.qualelin.client.kinclient.shop.download.TrolleyUpdateElement;
import com.qualelin.client.kinclient.utils.CacheUtil;
import com.qualelin.client.kinclient.utils.EventUtil;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.dialog.BaseConfirmDialog;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.pulltorefresh.PullToRefreshBase;
import com.velbelia.tools.views.pulltorefresh.PullToRefreshRecyclerView;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */

public class TrolleyListActivity extends BaseSwipBackActivity {
    /**
     * Trace unit field used by the NBS tracing agent; no method in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tv_header_title)
    TextView tvActionTitle;
    @BindView(R.id.tv_header_menu)
    TextView tvActionMenu;
    @BindView(R.id.ll_header)
    View vActionBar;

    @BindView(R.id.prl_trolley)
    PullToRefreshRecyclerView pullToRefresh;
    @BindView(R.id.ll_state)
    LoadStateView mLoadStateView;
    @BindView(R.id.ll_trolley)
    View mUiContainer;

    @BindView(R.id.cb_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_total)
    TextView tvTotalPrice;
    @BindView(R.id.rl_bottom)
    View vButton;
    @BindView(R.id.tv_settle)
    TextView tvSettle;

    /**
     * The refreshable view taken from pullToRefresh; it holds the linear layout and mAdapter.
     */
    private RecyclerView recyclerView;
    private TrolleyRecyclerAdapter mAdapter;

    private BaseConfirmDialog mConfirmDialog;

    /**
     * When true, the next list response replaces mList, as on first load and pull-down. When
     * false, the response is appended, as on pull-up. It also decides how loadComplete reports a
     * failure.
     */
    private boolean isRefresh = true;
    /**
     * One-based page sent to the list endpoint; pull-up increments it before the request, and a
     * failed pull-up rolls it back.
     */
    private int pageIndex = 1;
    /**
     * Page length; a response with fewer entries than this is treated as the last page.
     */
    private int pageSize = 10;
    /**
     * Sum of pickNum over the selected products, recomputed by updateTrolleyPrice. For example,
     * two selected products with pick numbers 2 and 3 give 5. settle refuses to proceed while this
     * is zero.
     */
    private int mSelectNum = 0;
    private boolean isDelete = false;

    /**
     * Tells the confirm dialog what to delete: 1 is the company in mShopInfo, 2 is the product in
     * mProductInfo, and anything else deletes every selected product. The dialog callback resets
     * it to 0.
     */
    private int mDeleteType;
    /**
     * The last shop or product taken from a clicked view's tag; it is shared by the adapter
     * listeners and the dialog callback.
     */
    private TrolleyInfo mShopInfo;
    private TrolleyInfo.TrolleyProductInfo mProductInfo;
    /**
     * Company entries as parsed from the server, plus a trailing entry of date type 1 once the
     * last page is reached. It is null until the first response, and a refresh may set it to null
     * if parsing yields null.
     */
    private List<TrolleyInfo> mList;
    /**
     * Queue of trolley ids still to delete, one request each; whoever sends the head removes it
     * right after sending.
     */
    private List<String> mDeleteProduct;

    /**
     * One element per endpoint; each element is reused for every request and is also the key for
     * cancellation in onDestroy.
     */
    private TrolleyListElement mTrolleyListElement;
    private TrolleyDeleteElement mTrolleyDeleteElement;
    private TrolleyUpdateElement mTrolleyUpdateElement;
    private TrolleyPriceElement mTrolleyPriceElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trolley_list);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy; the empty onEvent handler gives EventBus
        // a method to register.
        EventBus.getDefault().register(this);

        // initView builds the adapter, the listeners and the dialog, and initData creates the
        // request elements that getTrolleyList needs right after.
        initView();
        initData();

        // Only the loading state is shown until the first response; loadComplete then shows either
        // the list or the empty or failed state.
        VisibleUtil.visible(mLoadStateView);
        VisibleUtil.gone(mUiContainer);
        VisibleUtil.gone(vButton);
        mLoadStateView.loading();
        getTrolleyList();

        // Totals start at zero; a price is fetched only after the selection changes.
        cbSelectAll.setChecked(false);
        tvTotalPrice.setText("¥0.00");
        tvSettle.setText("去结算(0)");
        tvActionMenu.setEnabled(false);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @OnClick(R.id.iv_header_back)
    public void back() {
        finish();
    }

    /**
     * Header delete: type 0 makes the confirm dialog delete every selected product. The button is
     * enabled only while mSelectNum is above zero.
     */
    @OnClick(R.id.tv_header_menu)
    public void delHouse() {
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }

        mDeleteType = 0;
        mConfirmDialog.show();
    }

    @OnClick(R.id.ll_state)
    public void reload() {
        // Taps on the state view retry the load with the current page settings, but are ignored
        // while a load is already running.
        if (mLoadStateView.isLoading()) {
            //数据正在加载中
            return;
        }

        mLoadStateView.loading();
        getTrolleyList();
    }

    @OnClick(R.id.cb_all)
    public void checkAll() {
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }

        // The CheckBox has already toggled by the time the click arrives, so isChecked is the new
        // state, which is then applied to every company and product.
        selectAll(cbSelectAll.isChecked());
    }

    @OnClick(R.id.tv_settle)
    public void settle() {
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }

        // Counts selected units, not rows, so a selection whose pick numbers sum to zero is also
        // refused.
        if (mSelectNum <= 0) {
            ToastUtil.showToast(this, "请选择购买商品");
            return;
        }

        Intent intent = new Intent(this, ConfirmOrderNewActivity.class);
        // getShopOrder returns an ArrayList, so the cast to Serializable holds. Request code 119
        // is matched in onActivityResult.
        intent.putExtra("key_shop_order", (Serializable) getShopOrder());
        intent.putExtra("key_is_from_trolley", true);
        startActivityForResult(intent, 119);
    }

    private void initView() {
        //标题操作
        vActionBar.setBackgroundResource(R.color.transparent);
        tvActionTitle.setText("购物车");
        // The delete menu stays hidden until loadComplete finds items, and disabled until
        // something is selected.
        VisibleUtil.gone(tvActionMenu);
        tvActionMenu.setText("删除");
        tvActionMenu.setEnabled(false);
        
        //列表操作
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        recyclerView = pullToRefresh.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TrolleyRecyclerAdapter(this);
        recyclerView.setAdapter(mAdapter);

        // Each adapter listener reads its model from the clicked view's tag and ignores clicks
        // whose tag is null.
        mAdapter.setDeleteShopListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mShopInfo = (TrolleyInfo) v.getTag();
                if (mShopInfo != null) {
                    mDeleteType = 1;
                    mConfirmDialog.show();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mAdapter.setDeleteProductListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mProductInfo = (TrolleyInfo.TrolleyProductInfo) v.getTag();
                if (mProductInfo != null) {
                    mDeleteType = 2;
                    mConfirmDialog.show();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Sends the product's current pickNum to the server; on success updateTrolleyPrice
        // recomputes the totals.
        mAdapter.setNumChangedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mProductInfo = (TrolleyInfo.TrolleyProductInfo) v.getTag();
                if (mProductInfo != null) {
                    updateTrolleyNum(mProductInfo.getId(), mProductInfo.getPickNum());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // selectShop copies this shop's current select flag onto its products.
        mAdapter.setSelectShopListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mShopInfo = (TrolleyInfo) v.getTag();
                if (mShopInfo != null) {
                    selectShop(mShopInfo.getCompanyId());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // selectProduct recomputes every shop's flag from its products.
        mAdapter.setSelectProductListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mProductInfo = (TrolleyInfo.TrolleyProductInfo) v.getTag();
                if (mProductInfo != null) {
                    selectProduct(mProductInfo.getId());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        
        //下拉刷新
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageIndex = 1;
                getTrolleyList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                pageIndex++;
                getTrolleyList();
            }
        });

        //删除商品确认框
        mConfirmDialog = new BaseConfirmDialog(this);
        mConfirmDialog.setConfirmTitle("提示");
        mConfirmDialog.setConfirmInfo("    是否确认删除所选商品？");
        mConfirmDialog.setConfirmButton("取消", "确定");
        mConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onBaseConfirmClick(boolean isSuccess) {
                if (isSuccess) {
                    // Type 0, or a type whose target is null, falls through to deleting every
                    // selected product.
                    if (mDeleteType == 1 && mShopInfo != null) {
                        deleteShop(mShopInfo.getCompanyId());
                    } else if (mDeleteType == 2 && mProductInfo != null) {
                        deleteProduct(mProductInfo.getId());
                    } else {
                        deleteSelected();
                    }
                }
                // Reset on both confirm and cancel, so a stale type never carries into the next
                // dialog.
                mDeleteType = 0;
            }
        });
    }

    private void initData() {
        //初始化网络请求
        mTrolleyListElement = new TrolleyListElement();
        mTrolleyDeleteElement = new TrolleyDeleteElement();
        mTrolleyUpdateElement = new TrolleyUpdateElement();
        mTrolleyPriceElement = new TrolleyPriceElement();
    }

    /**
     * Builds one order entry per company that has its own flag set or at least one selected
     * product; each entry holds only the selected products. For example, company A with p1
     * selected and p2 not gives one entry containing p1. A company flagged but with no selected
     * product gives an entry with an empty product list.
     */
    private List<ShopOrderInfo> getShopOrder() {
        List<ShopOrderInfo> orderList = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                TrolleyInfo shopInfo = mList.get(i);
                if (shopInfo != null && shopInfo.getProductInfo() != null) {
                    boolean isSelect = shopInfo.isSelect();
                    // A company that is not flagged still counts if any one of its products is
                    // selected.
                    if (!isSelect) {
                        for (int j = 0; j < shopInfo.getProductInfo().size(); j++) {
                            TrolleyInfo.TrolleyProductInfo productInfo = shopInfo.getProductInfo().get(j);
                            if (productInfo != null && productInfo.isSelect()) {
                                isSelect = true;
                                break;
                            }
                        }
                    }

                    if (isSelect) {
                        ShopOrderInfo orderInfo = new ShopOrderInfo();
                        orderInfo.setCompanyId(shopInfo.getCompanyId());
                        orderInfo.setCompanyName(shopInfo.getCompanyName());
                        orderInfo.setProductList(new ArrayList<ShopOrderInfo.ShopProductInfo>());
                        orderInfo.setIsInvoice(shopInfo.getIsInvoice());
                        // The original price is left empty and the spec price is copied from the
                        // product price, so both price fields carry the same value.
                        orderInfo.setHasCoupon(true);

                        for (int j = 0; j < shopInfo.getProductInfo().size(); j++) {
                            TrolleyInfo.TrolleyProductInfo productInfo = shopInfo.getProductInfo().get(j);
                            if (productInfo != null && productInfo.isSelect()) {
                                ShopOrderInfo.ShopProductInfo dataInfo = new ShopOrderInfo.ShopProductInfo();
                                dataInfo.setId(productInfo.getProductId());
                                dataInfo.setProductName(productInfo.getProductName());
                                dataInfo.setProductImage(productInfo.getProductImage());
                                dataInfo.setProductImageList(productInfo.getProductImageList());
                                dataInfo.setPrice(productInfo.getPrice());
                                dataInfo.setOriginalPrice("");
                                dataInfo.setLabel(productInfo.getLabel());
                                dataInfo.setSpecId(productInfo.getSpecId());
                                dataInfo.setSpecName(productInfo.getSpecName());
                                dataInfo.setSpecImage(productInfo.getSpecImage());
                                dataInfo.setSpecImageList(productInfo.getSpecImageList());
                                dataInfo.setSpecPrice(productInfo.getPrice());
                                dataInfo.setPickNum(productInfo.getPickNum());
                                dataInfo.setLowestNum(productInfo.getLowestNum());
                                dataInfo.setUnit(productInfo.getUnit());

                                orderInfo.getProductList().add(dataInfo);
                            }
                        }

                        orderList.add(orderInfo);
                    }
                }
            }
        }

        return orderList;
    }

    /**
     * Flattens mList into adapter rows: a date type 1 entry is added as is, and a company with
     * products becomes a type 2 header followed by its products as type 0 rows. For example,
     * [A(p1,p2), footer] becomes [A, p1, p2, footer]. Companies with no products are skipped.
     */
    private List<BaseDataInfo> getShopProductList() {
        List<BaseDataInfo> dataList = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                TrolleyInfo info = mList.get(i);
                if (info != null) {
                    if (info.getDateType() == 1) {
                        dataList.add(info);
                    } else if (info.getProductInfo() != null && info.getProductInfo().size() > 0) {
                        info.setDateType(2);
                        dataList.add(info);

                        for (int j = 0; j < info.getProductInfo().size(); j++) {
                            TrolleyInfo.TrolleyProductInfo productInfo = info.getProductInfo().get(j);
                            if (productInfo != null) {
                                productInfo.setDateType(0);
                                // Every rebuild resets each pick number from the server's buyNum,
                                // and the totals sum pickNum.
                                productInfo.setPickNum(PriceFormatUtil.convertInt(productInfo.getBuyNum()));
                                dataList.add(productInfo);
                            }
                        }
                    }
                }
            }
        }

        return dataList;
    }

    /**
     * Matches by company id and sets each product of the matching companies to that company's
     * flag, then refreshes the rows and the price. An empty id, or an empty mList, does nothing.
     */
    private void selectShop(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        if (mList != null && mList.size() > 0) {
            //先更新选中状态
            for (int i = 0; i < mList.size(); i++) {
                TrolleyInfo info = mList.get(i);
                if (info != null && id.equals(info.getCompanyId()) && info.getProductInfo() != null) {
                    for (int j = 0; j < info.getProductInfo().size(); j++) {
                        if (info.getProductInfo().get(j) != null) {
                            info.getProductInfo().get(j).setSelect(info.isSelect());
                        }
                    }
                }
            }

            mAdapter.notifyDataSetChanged();
            updateTrolleyPrice();
        }
    }

    /**
     * The id is only checked for being non-empty. Every company's flag is recomputed as the AND of
     * its non-null product flags, so a company with p1 selected and p2 not becomes unselected. A
     * company with no products becomes selected.
     */
    private void selectProduct(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        if (mList != null && mList.size() > 0) {
            //先更新选中状态
            for (int i = 0; i < mList.size(); i++) {
                TrolleyInfo info = mList.get(i);
                if (info != null && info.getProductInfo() != null) {
                    boolean isSelect = true;
                    for (int j = 0; j < info.getProductInfo().size(); j++) {
                        TrolleyInfo.TrolleyProductInfo productInfo = info.getProductInfo().get(j);
                        if (productInfo != null) {
                            isSelect &= productInfo.isSelect();
                        }
                    }
                    info.setSelect(isSelect);
                }
            }

            mAdapter.notifyDataSetChanged();
            updateTrolleyPrice();
        }
    }

    /**
     * Sets the given flag on every product and company, then refreshes the rows and the price; an
     * empty mList does nothing.
     */
    private void selectAll(boolean isSelect) {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                TrolleyInfo info = mList.get(i);
                if (info != null && info.getProductInfo() != null) {
                    for (int j = 0; j < info.getProductInfo().size(); j++) {
                        TrolleyInfo.TrolleyProductInfo productInfo = info.getProductInfo().get(j);
                        if (productInfo != null) {
                            productInfo.setSelect(isSelect);
                        }
                    }
                    info.setSelect(isSelect);
                }
            }
            mAdapter.notifyDataSetChanged();
            updateTrolleyPrice();
        }
    }

    /**
     * Removes the matching companies from mList and queues their product ids, then sends the first
     * delete; deleteTrolley's success handler sends the rest. For example, ids a and b send a with
     * queue [b], then b with queue [], then the UI update.
     */
    private void deleteShop(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        if (mList != null && mList.size() > 0) {
            mDeleteProduct = new ArrayList<>();

            for (int i = 0; i < mList.size(); i++) {
                TrolleyInfo info = mList.get(i);
                if (info != null && info.getProductInfo() != null && id.equals(info.getCompanyId())) {
                    for (int j = 0; j < info.getProductInfo().size(); j++) {
                        TrolleyInfo.TrolleyProductInfo productInfo = info.getProductInfo().get(j);
                        if (productInfo != null) {
                            mDeleteProduct.add(productInfo.getId());
                        }
                    }
                    mList.remove(i);
                    // Step back after a removal so the entry shifted into slot i is still
                    // examined.
                    i--;
                }
            }

            if (mDeleteProduct.size() > 0) {
                deleteTrolley(mDeleteProduct.get(0));
                mDeleteProduct.remove(0);
            }
        }
    }

    /**
     * Removes the product with this id from every company and recomputes that company's flag from
     * the remaining products. Companies left empty are dropped from mList, and the removed id is
     * then deleted on the server.
     */
    private void deleteProduct(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        if (mList != null && mList.size() > 0) {
            mDeleteProduct = new ArrayList<>();

            for (int i = 0; i < mList.size(); i++) {
                TrolleyInfo info = mList.get(i);
                if (info != null && info.getProductInfo() != null) {
                    boolean isSelect = true;
                    for (int j = 0; j < info.getProductInfo().size(); j++) {
                        TrolleyInfo.TrolleyProductInfo productInfo = info.getProductInfo().get(j);
                        if (productInfo != null) {
                            if (id.equals(productInfo.getId())) {
                                mDeleteProduct.add(productInfo.getId());
                                info.getProductInfo().remove(j);
                                // Step back so the product shifted into slot j is not skipped.
                                j--;
                            } else {
                                isSelect &= productInfo.isSelect();
                            }
                        }
                    }
                    info.setSelect(isSelect);

                    if (info.getProductInfo().size() == 0) {
                        mList.remove(i);
                        i--;
                    }
                }
            }

            if (mDeleteProduct.size() > 0) {
                deleteTrolley(mDeleteProduct.get(0));
                mDeleteProduct.remove(0);
            }
        }
    }

    /**
     * Joins the ids of all selected products with commas and sends them in one request, for
     * example "a,b,c". mList is not changed here; the success handler removes the selected items
     * locally.
     */
    private void deleteSelected() {
        if (mList != null && mList.size() > 0) {
            String ids = "";
            for (int i = 0; i < mList.size(); i++) {
                TrolleyInfo info = mList.get(i);
                if (info != null && info.getProductInfo() != null) {
                    for (int j = 0; j < info.getProductInfo().size(); j++) {
                        TrolleyInfo.TrolleyProductInfo productInfo = info.getProductInfo().get(j);
                        if (productInfo != null && productInfo.isSelect()) {
                            if (TextUtils.isEmpty(ids)) {
                                ids += productInfo.getId();
                            } else {
                                ids += ","+productInfo.getId();
                            }
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(ids)) {
                deleteTrolley(ids);
            }
        }
    }

    //当购买时本地更新购物车列表（不重新请求）
    private void updateAfterDeleteBuy() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                TrolleyInfo info = mList.get(i);
                if (info != null && info.getProductInfo() != null) {
                    if (info.isSelect()) {
                        //企业所有商品全部购买
                        mList.remove(i);
                        i--;
                    } else {
                        for (int j = 0; j < info.getProductInfo().size(); j++) {
                            TrolleyInfo.TrolleyProductInfo productInfo = info.getProductInfo().get(j);
                            if (productInfo != null && productInfo.isSelect()) {
                                //删除已购商品
                                info.getProductInfo().remove(j);
                                j--;
                            }
                        }
                    }
                }
            }
        }
    }

    //当购买时删除购买的商品
    private void deleteAfterBuy() {
        if (mList != null && mList.size() > 0) {
            mDeleteProduct = new ArrayList<>();

            for (int i = 0; i < mList.size(); i++) {
                TrolleyInfo info = mList.get(i);
                if (info != null && info.getProductInfo() != null) {
                    boolean isSelect = true;
                    for (int j = 0; j < info.getProductInfo().size(); j++) {
                        TrolleyInfo.TrolleyProductInfo productInfo = info.getProductInfo().get(j);
                        if (productInfo != null) {
                            if (productInfo.isSelect()) {
                                mDeleteProduct.add(productInfo.getId());
                                info.getProductInfo().remove(j);
                                j--;
                            } else {
                                isSelect &= productInfo.isSelect();
                            }
                        }
                    }
                    info.setSelect(isSelect);

                    if (info.getProductInfo().size() == 0) {
                        mList.remove(i);
                        i--;
                    }
                }
            }

            if (mDeleteProduct.size() > 0) {
                //调用删除接口
                deleteTrolley(mDeleteProduct.get(0));
                mDeleteProduct.remove(0);
            }
        }
    }

    /**
     * True when no company holds a non-null product; companies emptied by local removal, and
     * entries without a product list, count as empty.
     */
    private boolean isTrolleyEmpty() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                TrolleyInfo info = mList.get(i);
                if (info != null && info.getProductInfo() != null) {
                    for (int j = 0; j < info.getProductInfo().size(); j++) {
                        if (info.getProductInfo().get(j) != null) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Recomputes mSelectNum and a comma list of the selected spec ids, syncs the select-all box,
     * requests the total and enables delete only while something is selected. For example, p1
     * (spec s1, pick 2) selected and p2 not gives mSelectNum 2 and a request for ("s1","0"). When
     * every product is selected, it sends flag "1" with no ids instead. An empty mList leaves the
     * previous totals on screen.
     */
    private void updateTrolleyPrice() {
        if (mList != null && mList.size() > 0) {
            String trolley = "";
            int number = 0;
            // Starts true, so with no non-null products it stays true and the request uses flag
            // "1".
            boolean isCheckAll = true;
            for (int i = 0; i < mList.size(); i++) {
                TrolleyInfo info = mList.get(i);
                if (info != null && info.getProductInfo() != null) {
                    for (int j = 0; j < info.getProductInfo().size(); j++) {
                        TrolleyInfo.TrolleyProductInfo productInfo = info.getProductInfo().get(j);
                        if (productInfo != null) {
                            isCheckAll &= productInfo.isSelect();
                            if (productInfo.isSelect()) {
                                //计算已选商品数量
                                number += productInfo.getPickNum();

                                if (TextUtils.isEmpty(trolley)) {
                                    trolley += productInfo.getSpecId();
                                } else {
                                    trolley += "," + productInfo.getSpecId();
                                }
                            }
                        }
                    }
                }
            }

            mSelectNum = number;
            cbSelectAll.setChecked(isCheckAll);

            //如果所有商品都是选择状态，则计算全部商品总价
            if (isCheckAll) {
                getTrolleyPrice("", "1");
            } else {
                getTrolleyPrice(trolley, "0");
            }

            if (mSelectNum > 0) {
                tvActionMenu.setEnabled(true);
            } else {
                tvActionMenu.setEnabled(false);
            }
        }
    }

    private void getTrolleyList() {
        // The project id comes from CacheUtil, and the paging values are whatever the caller has
        // just set.
        mTrolleyListElement.setParams(CacheUtil.getProjectId(), pageIndex, pageSize);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mTrolleyListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<TrolleyInfo> list = mTrolleyListElement.parseResponse(response);

                // A refresh replaces mList with the parsed page, even a null one; an append adds
                // only a non-null page.
                if (isRefresh) {
                    if (mList != null && !mList.isEmpty()) {
                        mList.clear();
                    }

                    mList = list;
                } else if (list != null) {
                    mList.addAll(list);
                }

                // Passes this page's size, not the total, so loadComplete can judge whether this
                // was the last page.
                loadComplete(true, list == null ? 0 : list.size(), "");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadComplete(false, 0, VolleyErrorHelper.getMessage(error, TrolleyListActivity.this));
            }
        }));
    }

    /**
     * Always ends the refresh indicator first. On success it shows the empty state or the list,
     * and on failure it shows the failed state for a refresh or a toast for a pull-up.
     */
    private void loadComplete(boolean isSuccess, int size, String msg) {
        pullToRefresh.onRefreshComplete();
        if (isSuccess) {
            if (mList == null || mList.isEmpty()) {
                // The only success caller passes an empty message, so the plain empty state is
                // what appears.
                if (TextUtils.isEmpty(msg)) {
                    mLoadStateView.loadEmpty();
                } else {
                    mLoadStateView.loadEmpty(msg);
                }

                VisibleUtil.gone(tvActionMenu);
                VisibleUtil.gone(vButton);
                VisibleUtil.visible(mLoadStateView);
                VisibleUtil.gone(mUiContainer);
            } else {
                VisibleUtil.visible(tvActionMenu);
                VisibleUtil.visible(vButton);
                VisibleUtil.visible(mUiContainer);
                VisibleUtil.gone(mLoadStateView);

                // Fewer than pageSize entries means the last page, for example 4 of 10. Pull-up is
                // then turned off and a date type 1 entry is appended to mList as the footer row.
                if (size < pageSize) {
                    pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                    TrolleyInfo info = new TrolleyInfo(1);
                    mList.add(info);
                } else {
                    pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
                }

                mAdapter.setList(getShopProductList());

                // A reload clears the shown totals and select-all, but not the selection flags on
                // the model objects.
                cbSelectAll.setChecked(false);
                tvTotalPrice.setText("¥0.00");
                tvSettle.setText("去结算(0)");
                tvActionMenu.setEnabled(false);
            }
        } else {
            if (isRefresh) {
                VisibleUtil.gone(tvActionMenu);
                VisibleUtil.gone(vButton);
                VisibleUtil.visible(mLoadStateView);
                VisibleUtil.gone(mUiContainer);
                mLoadStateView.loadFailed(msg);
                pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                ToastUtil.showToast(this, msg);
                // Undo the increment made by onPullUpToRefresh, so the next pull-up requests the
                // same page again.
                pageIndex--;
                pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    /**
     * The loading dialog is closed directly only on error. On success, updateTrolleyPrice starts a
     * price request, and that request's handler closes it.
     */
    private void updateTrolleyNum(String id, int num) {
        showLoadingDialog();
        mTrolleyUpdateElement.setParams(id, num+"");
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mTrolleyUpdateElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //更新数量成功
                updateTrolleyPrice();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
            }
        }));
    }

    /**
     * flag "1" asks for the total of the whole trolley, and "0" asks for the comma-separated spec
     * ids in trolley. An empty total shows zero; otherwise the total is formatted with 2 as the
     * digits argument, and the count goes into the settle button.
     */
    private void getTrolleyPrice(String trolley, String flag) {
        showLoadingDialog();
        mTrolleyPriceElement.setParams(CacheUtil.getProjectId(), trolley, flag);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mTrolleyPriceElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();

                TrolleyPriceInfo info = mTrolleyPriceElement.parseResponse(response);
                if (info != null) {
                    if (TextUtils.isEmpty(info.getTotal())) {
                        tvTotalPrice.setText("¥0.00");
                    } else {
                        tvTotalPrice.setText("¥"+ PriceFormatUtil.formatPrice(info.getTotal(), 2));
                    }
                    tvSettle.setText("去结算("+info.getCount()+")");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
            }
        }));
    }

    /**
     * Each success either sends the next queued id or, once the queue is empty, removes the
     * selected items locally and shows the empty state or the rebuilt list. It then posts event 6
     * and closes the activity if waitFinish is set. On failure the error is shown, and the
     * activity still closes if waitFinish is set.
     */
    private void deleteTrolley(String id) {
        showLoadingDialog();
        mTrolleyDeleteElement.setParams(id);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mTrolleyDeleteElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (mDeleteProduct != null && mDeleteProduct.size() > 0) {
                    //继续调用删除接口
                    deleteTrolley(mDeleteProduct.get(0));
                    // Safe to remove right after sending, because the request is queued and its
                    // response arrives later.
                    mDeleteProduct.remove(0);
                } else {
                    //更新UI
                    updateAfterDeleteBuy();
                    if (isTrolleyEmpty()) {
                        dissmissLoadingDialog();

                        mLoadStateView.loadEmpty();

                        VisibleUtil.gone(tvActionMenu);
                        VisibleUtil.gone(vButton);
                        VisibleUtil.visible(mLoadStateView);
                        VisibleUtil.gone(mUiContainer);
                    } else {
                        mAdapter.setList(getShopProductList());
                        // The loading dialog stays up here until the price response closes it.
                        updateTrolleyPrice();
                    }

                    EventBus.getDefault().post(new EventUtil(6));

                    if (waitFinish) {
                        finish();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();

                VolleyErrorHelper.handleError(error, TrolleyListActivity.this);
                if (waitFinish) {
                    finish();
                }
            }
        }));
    }

    private void refreshView() {
        VisibleUtil.visible(mLoadStateView);
        VisibleUtil.gone(mUiContainer);
        mLoadStateView.loading();

        isRefresh = true;
        pageIndex = 1;
        getTrolleyList();
    }

    /**
     * Set when order confirmation returns OK, so the activity closes after the bought items are
     * deleted from the trolley.
     */
    private boolean waitFinish = false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 119 matches the request started in settle; on OK the selected products, now bought, are
        // deleted from the trolley.
        if (requestCode == 119) {
            if (resultCode == RESULT_OK) {
                waitFinish = true;
                deleteSelected();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pending requests keyed by each element are dropped, so their listeners do not update
        // this activity's views after it is destroyed.
        EventBus.getDefault().unregister(this);

        VolleyUtil.getInstance().cancelPendingRequests(mTrolleyListElement);
        VolleyUtil.getInstance().cancelPendingRequests(mTrolleyDeleteElement);
        VolleyUtil.getInstance().cancelPendingRequests(mTrolleyUpdateElement);
        VolleyUtil.getInstance().cancelPendingRequests(mTrolleyPriceElement);
    }

    /**
     * Empty, but it gives EventBus a handler method, which register needs.
     */
    public void onEvent(EventUtil eventUtil) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean value = super.onKeyDown(keyCode, event);

        return value;
    }

    @Override
    protected void onRestart() {
        // Each NBS begin call runs before super and each end call after it, so the agent times the
        // lifecycle step.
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
