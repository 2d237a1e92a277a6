/*
 * Shows one reservation order, named by the "key_order_id" intent extra, and lets the user call,
 * pay, cancel or evaluate it. Loading is a chain: getOrderDetail fetches the order,
 * transformationDetail maps it into the adapter model, getOrderDetailJournal then fetches the
 * progress journal, and showDetails fills the list while initButton picks the bottom buttons from
 * the raw order. Cancels, payments, evaluation results and ChangeOrderTime events all end in
 * refreshDetail, which reruns that chain behind the loading view. The five request elements are
 * built once in initData, reused for every call and handed to cancelPendingRequests in onDestroy.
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
import com.qualelin.client.kinclient.order.adapter.ReservationOrderDetailRecyclerAdapter;
import com.qualelin.client.kinclient.order.data.OrderDetailInfo;
import com.qualelin.client.kinclient.order.data.OrderDetailJournal;
import com.qualelin.client.kinclient.order.data.PrivacyNumberNew;
import com.qualelin.client.kinclient.order.data.ReservationOrderDetailInfo;
import com.qualelin.client.kinclient.order.data.ReservationOrderInfoNew;
import com.qualelin.client.kinclient.order.download.PaidToCancelReservationElement;
import com.qualelin.client.kinclient.order.download.PrivacyNumberBindingElement;
import com.qualelin.client.kinclient.order.download.ReservationOrderDetailElement;
import com.qualelin.client.kinclient.order.download.ReservationOrderDetailJournalElement;
import com.qualelin.client.kinclient.order.download.UnPayToCancelReservationElement;
import com.qualelin.client.kinclient.order.event.ChangeOrderRenewal;
import com.qualelin.client.kinclient.order.event.ChangeOrderTime;
import com.qualelin.client.kinclient.pay.PaymentUtil;
import com.qualelin.client.kinclient.repair.RepairEvaluateNewActivity;
import com.qualelin.client.kinclient.repair.data.IncidentDetailInfo;
import com.velbelia.tools.utils.RxBus;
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

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReservationOrderDetailActivity extends BaseSwipBackActivity {

    /**
     * Public trace handle for the tracing instrumentation; nothing in this class reads or writes
     * it.
     */
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.vActionBar)
    View vActionBar;
    @BindView(R.id.tvActionTitle)
    TextView tvActionTitle;
    @BindView(R.id.pullToRefresh)
    PullToRefreshRecyclerView pullToRefresh;
    @BindView(R.id.loadStateView)
    LoadStateView mLoadStateView;
    @BindView(R.id.uiContainer)
    View mUiContainer;
    @BindView(R.id.btnOne)
    Button btnOne;
    @BindView(R.id.btnTwo)
    Button btnTwo;
    @BindView(R.id.btn_modify)
    Button btnModify;
    @BindView(R.id.v_operate)
    View vOperate;

    /**
     * Raw parsed order from the last detail response; initButton reads its refund and comment
     * status, which transformationDetail does not copy into mDetailInfo.
     */
    ReservationOrderInfoNew orderInfoNew;
    /**
     * Each request element below is created once in initData; setParams(mId) is called on it
     * before each request it builds.
     */
    private ReservationOrderDetailElement mReservationOrderDetailElement;
    private PrivacyNumberBindingElement mPrivacyNumberBindingElement;
    private ReservationOrderDetailJournalElement reservationOrderDetailJournalElement;
    private PaidToCancelReservationElement paidToCancelReservationElement;
    private UnPayToCancelReservationElement unPayToCancelReservationElement;


    private String mId;
    /**
     * Adapter-facing model rebuilt on every detail response; transformationJournal and showDetails
     * both depend on it being set first.
     */
    private ReservationOrderDetailInfo mDetailInfo;
    private ReservationOrderDetailRecyclerAdapter mAdapter;
    private BaseConfirmDialog mConfirmDialog;
    private BaseConfirmDialog mCancelOrderDialog;

    private RecyclerView recyclerView;


    /**
     * Number dialled from mConfirmDialog: starts as the order's bindTel and is replaced by the
     * privacy number's telX once getPrivacyNumber succeeds.
     */
    private String mPhoneNumber;

    private PrivacyNumberNew privacyNumber;

    /**
     * First product id of the order, set in showDetails.
     */
    private String productId;

    /**
     * Set by btnOneClick just before a payment starts, so that the next ChangeOrderRenewal event
     * only clears it instead of finishing the screen.
     */
    private boolean isToPay = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_detail);
        ButterKnife.bind(this);
        // The order id is sent as the parameter of every request on this screen; getStringExtra
        // returns null if the extra is missing.
        mId = getIntent().getStringExtra("key_order_id");
        // Views and dialogs must exist before the first request, because its callbacks write to
        // the adapter and the load state view.
        initView();
        initData();
        // Same loading state that refreshDetail sets: the load state view is shown and the content
        // container hidden until the journal response arrives.
        VisibleUtil.visible(mLoadStateView);
        VisibleUtil.gone(mUiContainer);
        mLoadStateView.loading();
        getOrderDetail();
        // A ChangeOrderTime event reloads the whole order through the same chain as the first
        // load.
        RxBus.getInstance().subscribe(ChangeOrderTime.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                refreshDetail();
            }
        });
        // A ChangeOrderRenewal event closes the screen, unless a payment was just started here;
        // then it is absorbed once and isToPay goes back to false.
        RxBus.getInstance().subscribe(ChangeOrderRenewal.class, new Consumer<ChangeOrderRenewal>() {
            @Override
            public void accept(ChangeOrderRenewal o) throws Exception {
                if (isToPay) {
                    isToPay = false;
                } else {
                    finish();
                }

            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Tapping the load state view retries after a failure; while a load is running the tap is
     * ignored, so no second request chain is queued.
     */
    @OnClick(R.id.loadStateView)
    public void reload() {
        if (mLoadStateView.isLoading()) {
            return;
        }
        mLoadStateView.loading();
        getOrderDetail();
    }

    private void initView() {
        vActionBar.setBackgroundResource(R.color.transparent);
        tvActionTitle.setText("预约详情");
        // Pull-to-refresh is turned off; reloads happen only through reload and refreshDetail.
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        recyclerView = pullToRefresh.getRefreshableView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new ReservationOrderDetailRecyclerAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // The adapter's call button does not dial directly: it first asks the server for a privacy
        // number, and the dial happens from mConfirmDialog.
        mAdapter.setCallPhoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                getPrivacyNumber();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Call confirmation dialog; its message is filled in later by getPrivacyNumber with the
        // number the user must dial from.
        mConfirmDialog = new BaseConfirmDialog(this);
        mConfirmDialog.setConfirmTitle("提示");
        mConfirmDialog.setConfirmInfo("");
        mConfirmDialog.setConfirmButton("取消", "拨打");
        mConfirmDialog.setInfoGravity(Gravity.CENTER);
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.setCanceledOnTouchOutside(false);
        // The confirm side dials only when mPhoneNumber is non-empty; either choice dismisses the
        // dialog.
        mConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onBaseConfirmClick(boolean v) {
                if (v && !TextUtils.isEmpty(mPhoneNumber)) {
                    SystemCallUtil.callUp(ReservationOrderDetailActivity.this, mPhoneNumber);
                }
                mConfirmDialog.dismiss();
            }
        });

        // Cancel confirmation dialog shared by every status where initButton shows btnTwo.
        mCancelOrderDialog = new BaseConfirmDialog(this);
        mCancelOrderDialog.setConfirmTitle("确定要取消订单吗？");
        mCancelOrderDialog.setConfirmInfo("");
        mCancelOrderDialog.setConfirmButton("取消", "确定");
        mCancelOrderDialog.setInfoGravity(Gravity.CENTER);
        // On confirm, orders with status 5 go through unPayToCancelOrder and all other statuses
        // through PaidToCancelOrder; this reads mDetailInfo, which transformationDetail fills.
        mCancelOrderDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onBaseConfirmClick(boolean v) {
                if (v) {
                    if (mDetailInfo.getDetailInfo().getOrderStatus() == 5) {
                        unPayToCancelOrder();
                    } else {
                        PaidToCancelOrder();
                    }
                }
                mCancelOrderDialog.dismiss();
            }
        });
        // The modify button's click handler only records the click for instrumentation, and
        // showDetails hides the button.
        btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initData() {
        mReservationOrderDetailElement = new ReservationOrderDetailElement();
        mPrivacyNumberBindingElement = new PrivacyNumberBindingElement();
        reservationOrderDetailJournalElement = new ReservationOrderDetailJournalElement();
        unPayToCancelReservationElement = new UnPayToCancelReservationElement();
        paidToCancelReservationElement = new PaidToCancelReservationElement();
    }

    @OnClick(R.id.ivActionLeft)
    public void back() {
        finish();
    }

    /**
     * First step of the load chain; only a successful response moves on to the journal request, so
     * the journal is never fetched for an order that failed to load.
     */
    private void getOrderDetail() {
        mReservationOrderDetailElement.setParams(mId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mReservationOrderDetailElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The parsed order is kept in orderInfoNew before mapping, because initButton
                // reads it later, after the journal has loaded.
                orderInfoNew = mReservationOrderDetailElement.parseResponse(response);
                transformationDetail(orderInfoNew);
                getOrderDetailJournal();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the load state view shows the error text and the content stays
                // hidden; tapping it calls reload.
                mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error, ReservationOrderDetailActivity.this));
            }
        }));
    }

    /**
     * Second step of the load chain, run only from getOrderDetail's success callback; the content
     * is revealed only after this response.
     */
    private void getOrderDetailJournal() {
        reservationOrderDetailJournalElement.setParams(mId);
        VolleyUtil.getInstance().addToRequestQueue(
                new ListStringRequest(reservationOrderDetailJournalElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<OrderDetailJournal> list = reservationOrderDetailJournalElement.parseResponse(response);
                        // Must run after transformationDetail, since it stores the journal into
                        // the mDetailInfo built there.
                        transformationJournal(list);
                        // The view switch comes before showDetails, so the container is visible
                        // when the list and buttons are filled.
                        VisibleUtil.gone(mLoadStateView);
                        VisibleUtil.visible(mUiContainer);
                        showDetails();
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error, ReservationOrderDetailActivity.this));
                    }
                }));
    }

    /**
     * Maps the flat order into the shared OrderDetailInfo.DetailInfo shape the adapter renders,
     * with exactly one product entry built from the order's own title, price and quantity.
     */
    private void transformationDetail(ReservationOrderInfoNew orderInfo) {
        // Resets the dialled number to bindTel on every reload, replacing any privacy number
        // fetched earlier.
        mPhoneNumber = orderInfo.getBindTel();
        mDetailInfo = new ReservationOrderDetailInfo();
        OrderDetailInfo.DetailInfo detailInfo = new OrderDetailInfo.DetailInfo();
        detailInfo.setBindFlag(orderInfo.getBindFlag());
        detailInfo.setCommentStatusStr(orderInfo.getCommentStatusStr());
        detailInfo.setActualId(orderInfo.getActualId());
        detailInfo.setOrderStatus(orderInfo.getOrderStatus());
        detailInfo.setActualCost(orderInfo.getActualPrice());
        detailInfo.setCode(orderInfo.getOrderCode());
        detailInfo.setContactName(orderInfo.getContactName());
        detailInfo.setContactTel(orderInfo.getContactTel());
        detailInfo.setCreateTimeStr(orderInfo.getCreateTime());
        detailInfo.setDeliveryAddr(orderInfo.getDeliveryAddr());
        detailInfo.setId(orderInfo.getId());
        detailInfo.setRemark(orderInfo.getRemark());
        detailInfo.setPlatformDiscountPrice(orderInfo.getPlatformDiscountPrice());
        detailInfo.setProductPrice(orderInfo.getProductPrice());
        List<OrderDetailInfo.ProductInfo> infos = new ArrayList<>();
        OrderDetailInfo.ProductInfo detailItemInfo = new OrderDetailInfo.ProductInfo();
        detailItemInfo.setImgId(orderInfo.getImgId());
        // Numbers are turned into text by string concatenation, so a price of 25 becomes "25".
        detailItemInfo.setPrice(orderInfo.getPrice() + "");
        detailItemInfo.setProductId(orderInfo.getProductId());
        detailItemInfo.setProductName(orderInfo.getTitle());
        detailItemInfo.setSubNum(orderInfo.getQuantity());
        detailItemInfo.setUnit(orderInfo.getUnit());
        detailItemInfo.setImgList(orderInfo.getImgList());
        infos.add(detailItemInfo);
        detailInfo.setSubProductInfoList(infos);
        detailInfo.setTitle(orderInfo.getTitle());
        detailInfo.setTotalNum(orderInfo.getQuantity());
        detailInfo.setUserName(orderInfo.getUserName());
        detailInfo.setDutyNum(orderInfo.getDutyCode());
        detailInfo.setInvoiceName(orderInfo.getInvoiceName());
        detailInfo.setInvoiceType(orderInfo.getInvoiceType()+"");
        // A zero discount gives an empty coupon text; a discount of 3 gives "3".
        if (orderInfo.getDiscountPrice() == 0){
            detailInfo.setCouponCostStr("");
        }else {
            detailInfo.setCouponCostStr(orderInfo.getDiscountPrice()+"");
        }
        detailInfo.setExpectedServiceTimeStr(orderInfo.getReservationTime());
        mDetailInfo.setDetailInfo(detailInfo);
    }

    /**
     * Converts each journal entry into a TransactionInfo in server order; an empty list gives an
     * empty transaction list, and showDetails then lists only the detail and footer items.
     */
    private void transformationJournal(List<OrderDetailJournal> list) {
        List<IncidentDetailInfo.TransactionInfo> infoList = new ArrayList<>();
        for (OrderDetailJournal orderDetailJournal : list) {
            IncidentDetailInfo.TransactionInfo info = new IncidentDetailInfo.TransactionInfo();
            // Each entry gets an appraisal value of -1.
            info.setAppraisalVal(-1);
            info.setCreateTime(orderDetailJournal.getCreateTime());
            info.setCurrStep(orderDetailJournal.getCurrStep());
            info.setDescription(orderDetailJournal.getDescription());
            infoList.add(info);
        }
        mDetailInfo.setTransactionList(infoList);
    }

    /**
     * Requests a privacy number for this order behind a loading dialog; both callbacks dismiss
     * that dialog before doing anything else.
     */
    private void getPrivacyNumber() {
        showLoadingDialog();
        mPrivacyNumberBindingElement.setParams(mId);
        VolleyUtil.getInstance().addToRequestQueue(
                new ListStringRequest(mPrivacyNumberBindingElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        privacyNumber = mPrivacyNumberBindingElement.parseResponse(response);
                        // If parsing yields null, no dialog is shown and mPhoneNumber keeps its
                        // previous value.
                        if (privacyNumber != null) {
                            // The dialog text names masterTel, while the number actually dialled
                            // on confirm is telX.
                            mPhoneNumber = privacyNumber.getTelX();
                            String msg = "请使用" + privacyNumber.getMasterTel() + "号拨打";
                            mConfirmDialog.setConfirmInfo(msg);
                            mConfirmDialog.show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleError(error, ReservationOrderDetailActivity.this);
                    }
                }));
    }


    /**
     * Builds the adapter list in a fixed order: the detail item with date type 2, then every
     * transaction entry, then a footer item of type 1.
     */
    private void showDetails() {
        List<BaseDataInfo> details = new ArrayList<>();
        if (mDetailInfo != null) {
            final OrderDetailInfo.DetailInfo info = mDetailInfo.getDetailInfo();
            if (info != null) {
                mDetailInfo.getDetailInfo().setDateType(2);
                details.add(mDetailInfo.getDetailInfo());
                btnModify.setVisibility(View.GONE);
                try {
                    // Index 0 always exists after transformationDetail, which adds exactly one
                    // product; any exception here is only printed, and productId keeps its
                    // previous value.
                    productId = ((OrderDetailInfo.ProductInfo) info.getSubProductInfoList().get(0)).getProductId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mDetailInfo.getTransactionList() != null) {
                for (int i = 0; i < mDetailInfo.getTransactionList().size(); i++) {
                    details.add(mDetailInfo.getTransactionList().get(i));
                }
            }

            // footer item
            details.add(new BaseDataInfo(1));
            // Buttons are set up only when mDetailInfo exists; with a null mDetailInfo the adapter
            // still gets an empty list.
            initButton();
        }
        mAdapter.setList(details);
    }

    /**
     * Chooses the bottom buttons from orderInfoNew, checking statuses in order: 5 shows "支付" and
     * "取消"; 110 or 115 with refund status 0 show only btnTwo "取消订单"; 35 with refund status 0 and
     * comment status 0 shows only btnOne "评价"; anything else hides the whole bar. For example,
     * status 110 with refund status 1 hides the bar.
     */
    private void initButton() {
        VisibleUtil.visible(vOperate);
        if (orderInfoNew.getOrderStatus() == 5) {
            btnOne.setVisibility(View.VISIBLE);
            btnTwo.setVisibility(View.VISIBLE);
            btnOne.setText("支付");
            btnTwo.setText("取消");
        } else if (orderInfoNew.getOrderStatus() == 110 && orderInfoNew.getRefundStatus() == 0) {
            btnOne.setVisibility(View.GONE);
            btnTwo.setVisibility(View.VISIBLE);
            btnTwo.setText("取消订单");
        } else if (orderInfoNew.getOrderStatus() == 115 && orderInfoNew.getRefundStatus() == 0) {
            btnOne.setVisibility(View.GONE);
            btnTwo.setVisibility(View.VISIBLE);
            btnTwo.setText("取消订单");
        } else if (orderInfoNew.getOrderStatus() == 35 && orderInfoNew.getRefundStatus() == 0 && orderInfoNew.getCommentStatus() == 0) {
            btnOne.setText("评价");
            btnOne.setVisibility(View.VISIBLE);
            btnTwo.setVisibility(View.GONE);
        } else {
            vOperate.setVisibility(View.GONE);
        }
    }

    /**
     * btnOne serves two actions, told apart by the label initButton gave it, so the texts here
     * must match those in initButton exactly.
     */
    @OnClick(R.id.btnOne)
    void btnOneClick() {
        if (btnOne.getText().toString().equals("支付")) {
            if (mDetailInfo != null && mDetailInfo.getDetailInfo() != null) {
                // Set before either branch, so the ChangeOrderRenewal event that may follow does
                // not finish the screen.
                isToPay = true;
                // An actual cost of 0 or less skips the payment flow and is treated as an
                // immediate successful payment, which reloads the order.
                if (mDetailInfo.getDetailInfo().getActualCost() > 0) {
                    PaymentUtil.pay(this, mDetailInfo.getDetailInfo().getActualId(), mDetailInfo.getDetailInfo().getTitle(),
                            mDetailInfo.getDetailInfo().getTitle(), mDetailInfo.getDetailInfo().getActualCost() + "", mDetailInfo.getDetailInfo().getId());
                } else {
                    payResult(true);
                }
            }
        } else if (btnOne.getText().toString().equals("评价")) {
            // The order id goes under the incident-id key; request code 153 is the one
            // onActivityResult checks for the evaluation result.
            Intent intent = new Intent(ReservationOrderDetailActivity.this, RepairEvaluateNewActivity.class);
            intent.putExtra("key_incident_id", mId);
            intent.putExtra("key_comment_type", false);
            startActivityForResult(intent, 153);
        }
    }

    /**
     * btnTwo is always a cancel; mCancelOrderDialog's confirm handler picks which cancel request
     * to send.
     */
    @OnClick(R.id.btnTwo)
    void btnTwoClick() {
        mCancelOrderDialog.show();
    }

    /**
     * Cancel request chosen for every status other than 5; success shows a toast, reloads the
     * order and sets RESULT_OK for the caller.
     */
    private void PaidToCancelOrder() {
        showLoadingDialog();
        paidToCancelReservationElement.setParams(mId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(paidToCancelReservationElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                ToastUtil.showToast(ReservationOrderDetailActivity.this, "取消订单成功");
                refreshDetail();
                setResult(RESULT_OK);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, ReservationOrderDetailActivity.this);
            }
        }));
    }

    /**
     * Cancel request chosen for status 5; apart from its request element, its handling matches
     * PaidToCancelOrder.
     */
    private void unPayToCancelOrder() {
        showLoadingDialog();
        unPayToCancelReservationElement.setParams(mId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(unPayToCancelReservationElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                ToastUtil.showToast(ReservationOrderDetailActivity.this, "取消订单成功");
                refreshDetail();
                setResult(RESULT_OK);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, ReservationOrderDetailActivity.this);
            }
        }));
    }


    /**
     * Shows the loading state and reruns the full detail-then-journal chain; it does not cancel a
     * request chain already in flight.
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
        // A successful evaluation reloads the order and passes RESULT_OK on to this screen's
        // caller.
        if (requestCode == 153 && resultCode == RESULT_OK) {
            refreshDetail();
            setResult(RESULT_OK);
        }
        // Checked independently of the evaluation branch; PaymentUtil decides whether this result
        // belongs to a payment and whether it succeeded.
        if (PaymentUtil.isPayResult(requestCode, resultCode, data)) {
            boolean isPaySuccess = PaymentUtil.isPaySuccess(data);
            payResult(isPaySuccess);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each of the five elements created in initData is passed here, covering every request
        // type this screen can queue.
        VolleyUtil.getInstance().cancelPendingRequests(mReservationOrderDetailElement);
        VolleyUtil.getInstance().cancelPendingRequests(mPrivacyNumberBindingElement);
        VolleyUtil.getInstance().cancelPendingRequests(reservationOrderDetailJournalElement);
        VolleyUtil.getInstance().cancelPendingRequests(unPayToCancelReservationElement);
        VolleyUtil.getInstance().cancelPendingRequests(paidToCancelReservationElement);
        // Subscriptions made in onCreate are handed back through the bus when the screen is
        // destroyed.
        RxBus.getInstance().unSubcribe();
    }

    /**
     * Only a successful payment has an effect: the order is reloaded and RESULT_OK is set; a
     * failed payment leaves the screen as it is.
     */
    private void payResult(boolean isPaySuccess) {
        if (isPaySuccess) {
            refreshDetail();
            setResult(RESULT_OK);
        }
    }

    /**
     * Delegates straight to the superclass, so key handling, back included, is unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * onRestart, onResume, onStart and onStop wrap the superclass call with the instrumentation's
     * start and end hooks, keeping the superclass call between them.
     */
    @Override
    protected void onRestart() {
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
