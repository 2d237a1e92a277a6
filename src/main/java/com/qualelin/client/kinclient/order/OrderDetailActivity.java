/*
 * Shows one order's details and the actions allowed on it. On create it reads the order id from
 * the intent and requests the order detail; only after that succeeds does it request the order's
 * journal, so the journal step can write into the OrderDetailInfo the detail step just built. The
 * two results become one list of typed rows for the adapter, and the bottom buttons are set from
 * the raw order's status, refund status and comment status. Pay, evaluate, confirm receipt and
 * both cancel requests each end, on success, by reloading the whole chain and setting RESULT_OK so
 * the calling screen can see that the order changed.
 */
package com.qualelin.client.kinclient.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import com.qualelin.client.kinclient.data.ImageInfo;
import com.qualelin.client.kinclient.order.adapter.OrderDetailRecyclerAdapter;
import com.qualelin.client.kinclient.order.data.OrderDetailInfo;
import com.qualelin.client.kinclient.order.data.OrderDetailInfoNew;
import com.qualelin.client.kinclient.order.data.OrderDetailJournal;
import com.qualelin.client.kinclient.order.download.ConfirmReceiptOrderElement;
import com.qualelin.client.kinclient.order.download.OrderDetailElement;
import com.qualelin.client.kinclient.order.download.OrderDetailJournalElement;
import com.qualelin.client.kinclient.order.download.PaidToCancelOrderElement;
import com.qualelin.client.kinclient.order.download.UnPayToCancelOrderElement;
import com.qualelin.client.kinclient.pay.PaymentUtil;
import com.qualelin.client.kinclient.repair.RepairEvaluateNewActivity;
import com.qualelin.client.kinclient.repair.data.IncidentDetailInfo;
import com.velbelia.tools.utils.SystemCallUtil;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the base activity's showLoadingDialog and dissmissLoadingDialog around every action
 * request, and swaps between the load state view and the content view while the detail chain runs.
 */
public class OrderDetailActivity extends BaseSwipBackActivity {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.view_action_bar)
    View vActionBar;

    /**
     * The label of this button is also its state: btnOneClick picks an action by comparing the
     * text, so the strings set in initButton must match the ones tested there.
     */
    @BindView(R.id.btn_one)
    Button btnOne;

    /**
     * Whatever its label, a click always opens the cancel confirmation dialog.
     */
    @BindView(R.id.btn_two)
    Button btnTwo;

    /**
     * Bar holding both action buttons; initButton makes it visible first and hides it only when no
     * status rule matches.
     */
    @BindView(R.id.rl_operate)
    View vOperate;
    /**
     * 订单id
     */
    private String mId;
    /**
     * 订单详情请求
     */
    private OrderDetailElement mOrderDetailElement;
    /**
     * 订单流转记录请求
     */
    private OrderDetailJournalElement mOrderDetailJournalElement;
    /**
     * 取消未支付订单
     */
    private UnPayToCancelOrderElement unPayToCancelOrderElement;
    /**
     * 取消已支付订单
     */
    private PaidToCancelOrderElement paidToCancelOrderElement;
    /**
     * 确定收货
     */
    private ConfirmReceiptOrderElement confirmReceiptOrderElement;

    /**
     * 订单信息
     */
    private OrderDetailInfo mDetailInfo;
    // 订单详情原始数据
    OrderDetailInfoNew orderDetailInfoNew;
    /**
     * 适配器
     */
    private OrderDetailRecyclerAdapter mAdapter;
    /**
     * Pull-to-refresh is turned off in initView; only the inner RecyclerView is used.
     */
    @BindView(R.id.pull_to_refresh)
    PullToRefreshRecyclerView pullToRefresh;
    private RecyclerView recyclerView;
    /**
     * 标题
     */
    @BindView(R.id.tv_action_title)
    TextView tvActionTitle;
    /*** 加载状态 */
    @BindView(R.id.load_state_view)
    LoadStateView mLoadStateView;
    /**
     * 详情界面
     */
    @BindView(R.id.view_content)
    View mUiContainer;
    /**
     * 拨打电话弹窗
     */
    private BaseConfirmDialog mConfirmDialog;
    /**
     * Its confirm handler chooses between the unpaid and the paid cancel request by order status.
     */
    private BaseConfirmDialog mCancelOrderDialog;
    /**
     * 电话号码
     */
    private String mPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so it covers the whole creation, and it is closed
        // by activityCreateEndIns at the end.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_detail);
        // Binding has to follow setContentView and come before initView, which uses the bound
        // views.
        ButterKnife.bind(this);
        // The same id is the parameter of every request on this screen and the incident id handed
        // to the evaluation screen.
        mId = getIntent().getStringExtra("key_order_id");
        initView();
        // initData must run before getOrderDetail, because the request reads its parameters from
        // the element created there.
        initData();
        // The loading state stays visible and the content stays hidden until both the detail and
        // the journal requests succeed.
        VisibleUtil.visible(mLoadStateView);
        VisibleUtil.gone(mUiContainer);
        mLoadStateView.loading();
        getOrderDetail();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }

    /**
     * 重新加载
     */
    @OnClick(R.id.load_state_view)
    public void reload() {
        // Taps during a load are ignored, so a second detail/journal chain cannot start from here
        // while one is running.
        if (mLoadStateView.isLoading()) {
            return;
        }
        mLoadStateView.loading();
        getOrderDetail();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        vActionBar.setBackgroundResource(R.color.transparent);
        tvActionTitle.setText("订单详情");

        //关闭刷新功能
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        // Rows are laid out in a vertical list whose row kinds are told apart by the dateType
        // values set in showDetails.
        recyclerView = pullToRefresh.getRefreshableView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new OrderDetailRecyclerAdapter(this);
        recyclerView.setAdapter(mAdapter);

        //拨打电话
        mAdapter.setCallPhoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The number comes from the clicked view's tag; an empty or missing tag opens no
                // dialog.
                mPhoneNumber = (String) v.getTag();
                if (!TextUtils.isEmpty(mPhoneNumber)) {
                    mConfirmDialog.setConfirmInfo(mPhoneNumber);
                    mConfirmDialog.show();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The dialog is created after the listener is registered, but the listener only runs on a
        // later click, when initView has already finished.
        mConfirmDialog = new BaseConfirmDialog(this);
        mConfirmDialog.setConfirmTitle("您是否需要拨打以下电话？");
        mConfirmDialog.setConfirmInfo("");
        mConfirmDialog.setConfirmButton("取消", "拨打");
        mConfirmDialog.setInfoGravity(Gravity.CENTER);

        //拨打电话回调
        mConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onBaseConfirmClick(boolean isClickOk) {
                if (isClickOk) {
                    // The stored number is checked again before dialing, because this dialog's
                    // info text is only a copy of it.
                    if (!TextUtils.isEmpty(mPhoneNumber)) {
                        SystemCallUtil.callUp(OrderDetailActivity.this, mPhoneNumber);
                    }
                }
            }
        });

        mCancelOrderDialog = new BaseConfirmDialog(this);
        mCancelOrderDialog.setConfirmTitle("确定要取消订单吗？");
        mCancelOrderDialog.setConfirmInfo("");
        mCancelOrderDialog.setConfirmButton("取消", "确定");
        mCancelOrderDialog.setInfoGravity(Gravity.CENTER);

        //确认取消订单
        mCancelOrderDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onBaseConfirmClick(boolean isClickOk) {
                // Status 5 sends the unpaid-cancel request and any other status sends the
                // paid-cancel request; for example status 10 or 20 goes to PaidToCancelOrder.
                if (isClickOk) {
                    // 状态5为待支付订单，其余按已支付订单取消
                    if (5 == mDetailInfo.getDetailInfo().getOrderStatus()) {
                        unPayToCancelOrder();
                    } else {
                        PaidToCancelOrder();
                    }
                }
                // The dialog is dismissed for both answers, so it also closes when the user
                // declines.
                mCancelOrderDialog.dismiss();
            }
        });
    }

    /**
     * 初始化业务层数据
     */
    private void initData() {
        // Each request has one element, reused for every call and used again as the key for
        // cancelling pending requests in onDestroy.
        mOrderDetailElement = new OrderDetailElement();
        mOrderDetailJournalElement = new OrderDetailJournalElement();
        unPayToCancelOrderElement = new UnPayToCancelOrderElement();
        paidToCancelOrderElement = new PaidToCancelOrderElement();
        confirmReceiptOrderElement = new ConfirmReceiptOrderElement();
    }

    /**
     * 拉单请求接口（详情）
     */
    private void getOrderDetail() {
        // Parameters are set on the shared element right before each enqueue, so a reload sends
        // the current id.
        mOrderDetailElement.setParams(mId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mOrderDetailElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw result is kept because initButton reads the statuses from it rather than
                // from the converted mDetailInfo.
                orderDetailInfoNew = mOrderDetailElement.parseResponse(response);
                transformationDetail(orderDetailInfoNew);
                // The journal is requested only after the detail succeeds; transformationJournal
                // writes into the mDetailInfo created one line above.
                getOrderDetailJournal();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The failure message appears in the load state view, and tapping that view calls
                // reload, which restarts from the detail request.
                mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error, OrderDetailActivity.this));
            }
        }));
    }

    /**
     * 拉单请求接口（流转记录）
     */
    private void getOrderDetailJournal() {
        mOrderDetailJournalElement.setParams(mId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mOrderDetailJournalElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<OrderDetailJournal> list = mOrderDetailJournalElement.parseResponse(response);
                transformationJournal(list);
                // The content is shown only here, once both responses are converted; a journal
                // failure leaves the load state view showing its message.
                VisibleUtil.gone(mLoadStateView);
                VisibleUtil.visible(mUiContainer);
                showDetails();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error, OrderDetailActivity.this));
            }
        }));
    }

    /**
     * 转换类型
     *
     * @param orderDetailInfoNew 订单详情原始数据
     */
    private void transformationDetail(OrderDetailInfoNew orderDetailInfoNew) {
        // Any exception during conversion, such as get(0) on an empty tenant list, prints the
        // stack trace and finishes the activity.
        try {
            //订单详情信息
            mDetailInfo = new OrderDetailInfo();
            OrderDetailInfo.DetailInfo detailInfo = new OrderDetailInfo.DetailInfo();
            detailInfo.setActualId(orderDetailInfoNew.getActualId());
            detailInfo.setOrderStatus(orderDetailInfoNew.getOrderStatus());
            detailInfo.setActualCost(orderDetailInfoNew.getActualCost());
            detailInfo.setCode(orderDetailInfoNew.getOrderCode());
            detailInfo.setContactName(orderDetailInfoNew.getContactName());
            detailInfo.setContactTel(orderDetailInfoNew.getContactTel());
            detailInfo.setCreateTimeStr(orderDetailInfoNew.getCreateTime());
            detailInfo.setDeliveryAddr(orderDetailInfoNew.getDeliveryAddr());
            detailInfo.setId(orderDetailInfoNew.getId());
            detailInfo.setPlatformDiscountPrice(orderDetailInfoNew.getPlatformDiscountPrice());

            List<OrderDetailInfo.ProductInfo> productInfoList = new ArrayList<>();
            // Products of all tenants are flattened into one list in tenant order; tenants with 2
            // and 1 products give 3 ProductInfo rows.
            for (OrderDetailInfoNew.Tenant mTenant : orderDetailInfoNew.getTenantList()) {
                for (OrderDetailInfoNew.Product product : mTenant.getProductList()) {
                    OrderDetailInfo.ProductInfo productInfo = new OrderDetailInfo.ProductInfo();

                    productInfo.setImgId(product.getSpecImg());
                    // The price is turned into a string by concatenation with an empty string.
                    productInfo.setPrice(product.getSalesPrice() + "");
                    productInfo.setProductId(product.getProductId());
                    productInfo.setProductName(product.getProductName());
                    productInfo.setSpecId(product.getSpecId());
                    productInfo.setSpecName(product.getSpecName());
                    productInfo.setSubNum(product.getQuantity());
                    productInfo.setUnit(product.getUnit());

                    // Each product gets a one-image list built from the spec image, the same value
                    // that is stored as imgId.
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setUrl(product.getSpecImg());
                    imageInfoList.add(imageInfo);
                    productInfo.setImgList(imageInfoList);

                    productInfoList.add(productInfo);
                }
            }
            detailInfo.setSubProductInfoList(productInfoList);
            detailInfo.setTitle(orderDetailInfoNew.getTitle());
            detailInfo.setTotalNum(orderDetailInfoNew.getQuantity());
            detailInfo.setUserName(orderDetailInfoNew.getUserName());
           // Invoice fields and the remark are taken only from the first tenant; the invoice
           // fields are set only when that tenant has an invoice.
           if(orderDetailInfoNew.getTenantList().get(0).getOrderInvoice()!=null) {
                detailInfo.setDutyNum(orderDetailInfoNew.getTenantList().get(0).getOrderInvoice().getDutyCode());
                detailInfo.setInvoiceName(orderDetailInfoNew.getTenantList().get(0).getOrderInvoice().getInvoiceName());
                detailInfo.setInvoiceType(orderDetailInfoNew.getTenantList().get(0).getOrderInvoice().getInvoiceType() + "");
            }
            detailInfo.setRemark(orderDetailInfoNew.getTenantList().get(0).getRemark());
            // A zero discount gives an empty coupon string, while any other value is shown as its
            // number, for example 8 gives "8".
            if (orderDetailInfoNew.getDiscountPrice() == 0) {
                detailInfo.setCouponCostStr("");
            } else {
                detailInfo.setCouponCostStr(orderDetailInfoNew.getDiscountPrice() + "");
            }
            // Postage is always turned into a string, including zero.
            detailInfo.setPostageCostStr(orderDetailInfoNew.getExpressPrice() + "");
            mDetailInfo.setDetailInfo(detailInfo);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * 转换类型
     *
     * @param data 订单流转记录
     */
    private void transformationJournal(List<OrderDetailJournal> data) {
        // Every journal record becomes a TransactionInfo in the same order, and the new list
        // replaces the one in mDetailInfo.
        List<IncidentDetailInfo.TransactionInfo> transactionList = new ArrayList<>();
        IncidentDetailInfo.TransactionInfo tarnsactionInfo;
        for (OrderDetailJournal record : data) {
            tarnsactionInfo = new IncidentDetailInfo.TransactionInfo();
            // Every row gets the value -1 here; no journal field feeds it.
            tarnsactionInfo.setAppraisalVal(-1);
            tarnsactionInfo.setCreateTime(record.getCreateTime());
            tarnsactionInfo.setCurrStep(record.getCurrStep());
            tarnsactionInfo.setDescription(record.getDescription());
            transactionList.add(tarnsactionInfo);
        }
        // Relies on mDetailInfo having been set by transformationDetail earlier in the same chain.
        mDetailInfo.setTransactionList(transactionList);
    }

    /**
     * 显示数据
     */
    private void showDetails() {
        // Raw list mixing row kinds: the header (dateType 2), one row per product (3), a payment
        // row (4), the journal rows, and a final BaseDataInfo(1); 2 products and 3 records give 8
        // rows.
        List list = new ArrayList<>();
        if (mDetailInfo != null) {
            //加载详情信息
            if (mDetailInfo.getDetailInfo() != null) {
                //信息头
                mDetailInfo.getDetailInfo().setDateType(2);
                list.add(mDetailInfo.getDetailInfo());
                if (mDetailInfo.getDetailInfo().getSubProductInfoList() != null) {
                    //子商品信息
                    for (int i = 0; i < mDetailInfo.getDetailInfo().getSubProductInfoList().size(); i++) {
                        OrderDetailInfo.ProductInfo productInfo = mDetailInfo.getDetailInfo().getSubProductInfoList().get(i);
                        // Null product entries are skipped and get no row.
                        if (productInfo != null) {
                            productInfo.setDateType(3);
                            list.add(productInfo);
                        }
                    }
                }
                //计费信息
                OrderDetailInfo.PaymentInfo paymentInfo = new OrderDetailInfo.PaymentInfo();
                // The payment row copies its cost, id and count fields from the header, so both
                // show the same figures.
                paymentInfo.setDateType(4);
                paymentInfo.setActualCost(mDetailInfo.getDetailInfo().getActualCost());
                paymentInfo.setActualId(mDetailInfo.getDetailInfo().getActualId());
                paymentInfo.setId(mDetailInfo.getDetailInfo().getId());
                paymentInfo.setTotalNum(mDetailInfo.getDetailInfo().getTotalNum());
                paymentInfo.setCouponCostStr(mDetailInfo.getDetailInfo().getCouponCostStr());
                paymentInfo.setPostageCostStr(mDetailInfo.getDetailInfo().getPostageCostStr());
                paymentInfo.setPlatformDiscountPrice(mDetailInfo.getDetailInfo().getPlatformDiscountPrice());
                list.add(paymentInfo);

            }

            //加载流转记录
            if (mDetailInfo.getTransactionList() != null) {
                for (int i = 0; i < mDetailInfo.getTransactionList().size(); i++) {
                    list.add(mDetailInfo.getTransactionList().get(i));
                }
            }
            list.add(new BaseDataInfo(1));
            // Buttons are updated only when detail data exists; otherwise the adapter just
            // receives an empty list.
            initButton();
        }
        mAdapter.setList(list);
    }

    private void initButton() {
        VisibleUtil.visible(vOperate);

        // Button table: status 5 shows pay and cancel; status 10 or 6 with refund status 0 shows
        // cancel only; status 20 with refund status 0 shows confirm receipt and cancel; status 35
        // with refund status 0 and comment status 0 shows evaluate only; anything else, such as
        // status 20 with refund status 1, hides the bar.
        if (orderDetailInfoNew.getOrderStatus() == 5) {
            btnOne.setVisibility(View.VISIBLE);
            btnTwo.setVisibility(View.VISIBLE);
            btnOne.setText("支付");
            btnTwo.setText("取消");
        } else if ((orderDetailInfoNew.getOrderStatus() == 10 && orderDetailInfoNew.getRefundStatus() == 0) || (orderDetailInfoNew.getOrderStatus() == 6 && orderDetailInfoNew.getRefundStatus() == 0)) {
            btnOne.setVisibility(View.GONE);
            btnTwo.setVisibility(View.VISIBLE);
            btnTwo.setText("取消订单");
        } else if (orderDetailInfoNew.getOrderStatus() == 20 && orderDetailInfoNew.getRefundStatus() == 0) {
            btnOne.setVisibility(View.VISIBLE);
            btnTwo.setVisibility(View.VISIBLE);
            btnOne.setText("确认收货");
            btnTwo.setText("取消订单");
        } else if (orderDetailInfoNew.getOrderStatus() == 35 && orderDetailInfoNew.getRefundStatus() == 0 && orderDetailInfoNew.getCommentStatus() == 0) {
            // Evaluation gets a single button; btnTwo is hidden so a cancel cannot be started from
            // this state.
            btnOne.setText("评价");
            btnOne.setVisibility(View.VISIBLE);
            btnTwo.setVisibility(View.GONE);
        } else {
            vOperate.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_one)
    void btnOneClick() {
        // The action is picked by the current label, so the three labels set in initButton are the
        // only ones that do anything.
        if (btnOne.getText().toString().equals("支付")) {
            if (mDetailInfo != null && mDetailInfo.getDetailInfo() != null) {
                // A positive cost opens payment with the title as both subject and body; a zero or
                // negative cost skips payment and is treated as an immediate success.
                if (mDetailInfo.getDetailInfo().getActualCost() > 0) {
                    PaymentUtil.pay(this, mDetailInfo.getDetailInfo().getActualId(),
                            mDetailInfo.getDetailInfo().getTitle(), mDetailInfo.getDetailInfo().getTitle()
                            , mDetailInfo.getDetailInfo().getActualCost() + ""
                            , mDetailInfo.getDetailInfo().getId());
                } else {
                    payResult(true);
                }
            }
        } else if (btnOne.getText().toString().equals("评价")) {
            // Request code 153 is matched in onActivityResult to reload the detail after a
            // successful evaluation.
            Intent intent = new Intent(this, RepairEvaluateNewActivity.class);
            intent.putExtra("key_incident_id", mId);
            intent.putExtra("key_comment_type", true);
            startActivityForResult(intent, 153);
        }
        else if (btnOne.getText().toString().equals("确认收货")) {
            confirmReceipt();
        }
    }
    /**
     * 确认收货
     */
    private void confirmReceipt() {
        // The loading dialog is dismissed on both success and error.
        showLoadingDialog();
        confirmReceiptOrderElement.setParams(mId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(confirmReceiptOrderElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                ToastUtil.showToast(OrderDetailActivity.this, "确认收货成功");
                // The screen reloads first and RESULT_OK is then set, so the caller also refreshes
                // when this screen closes.
                refreshDetail();
                setResult(RESULT_OK);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, OrderDetailActivity.this);
            }
        }));
    }

    /**
     * The same confirmation dialog serves both labels, "取消" for unpaid orders and "取消订单" for paid
     * ones.
     */
    @OnClick(R.id.btn_two)
    void btnTwoClick() {
        //取消交易
        mCancelOrderDialog.show();
    }

    /**
     * 发起取消已支付订单
     *
     */
    private void PaidToCancelOrder() {
        // Same flow as confirmReceipt: loading dialog, request with the order id, then on success
        // a toast, reload and RESULT_OK.
        showLoadingDialog();
        paidToCancelOrderElement.setParams(mId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(paidToCancelOrderElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                ToastUtil.showToast(OrderDetailActivity.this, "取消订单成功");
                refreshDetail();
                setResult(RESULT_OK);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, OrderDetailActivity.this);
            }
        }));
    }

    /**
     * 发起取消未支付订单
     */
    private void unPayToCancelOrder() {
        // Used only for status 5; apart from the element it mirrors PaidToCancelOrder.
        showLoadingDialog();
        unPayToCancelOrderElement.setParams(mId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(unPayToCancelOrderElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                ToastUtil.showToast(OrderDetailActivity.this, "取消订单成功");
                refreshDetail();
                setResult(RESULT_OK);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, OrderDetailActivity.this);
            }
        }));
    }

    /**
     * Repeats the loading sequence from onCreate, so mDetailInfo, orderDetailInfoNew, the rows and
     * the buttons are all rebuilt from new responses.
     */
    private void refreshDetail() {
        VisibleUtil.visible(mLoadStateView);
        VisibleUtil.gone(mUiContainer);
        mLoadStateView.loading();
        getOrderDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the evaluation screen triggers a reload.
        if (requestCode == 153 && resultCode == RESULT_OK) {
            //刷新详情
            refreshDetail();
            setResult(RESULT_OK);
        }

        // The payment check runs on its own and is not an else of the evaluation branch, so each
        // result is tested against both.
        if (PaymentUtil.isPayResult(requestCode, resultCode, data)) {
            payResult(PaymentUtil.isPaySuccess(data));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests queued with these elements are cancelled so their callbacks do not
        // touch views after the activity is destroyed.
        VolleyUtil.getInstance().cancelPendingRequests(mOrderDetailElement);
        VolleyUtil.getInstance().cancelPendingRequests(mOrderDetailJournalElement);
        VolleyUtil.getInstance().cancelPendingRequests(unPayToCancelOrderElement);
        VolleyUtil.getInstance().cancelPendingRequests(paidToCancelOrderElement);
    }

    /**
     * A failed payment changes nothing; only success reloads the detail and sets RESULT_OK.
     */
    private void payResult(boolean isPaySuccess) {
        if (isPaySuccess) {
            refreshDetail();
            setResult(RESULT_OK);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling is left entirely to the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps the super call with tracing calls, the begin call before
        // super and the end call after it.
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
