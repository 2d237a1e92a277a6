/*
 * Drives the confirm-order screen for a single reservation. It loads one order summary from the
 * server, shows it as a typed list of rows, lets the user pick an address, a time and coupons, and
 * then submits the purchase and hands off to payment. The spec and quantity come either from the
 * first item of a cart list passed in the intent or from plain intent extras. The response is
 * reshaped into a one-tenant, one-product order held in initialOrderInfo, and every coupon change
 * rebuilds the rows through getOrderList, which also recomputes the payable price that submit
 * sends. The address and user-info requests start only after the detail request succeeds, and
 * submit does nothing until user info has arrived.
 */
package com.qualelin.client.kinclient.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.address.ShippingAddressActivity;
import com.qualelin.client.kinclient.address.data.ShippingAddressInfo;
import com.qualelin.client.kinclient.address.downlaod.UsingAddressElement;
import com.qualelin.client.kinclient.base.BaseSwipBackActivity;
import com.qualelin.client.kinclient.coupon.data.CouponInfo;
import com.qualelin.client.kinclient.invoice.ChooseInvoiceActivity;
import com.qualelin.client.kinclient.invoice.data.InvoiceInfo;
import com.qualelin.client.kinclient.order.ReservationOrderDetailActivity;
import com.qualelin.client.kinclient.order.ReservationOrderListActivity;
import com.qualelin.client.kinclient.pay.PaymentUtil;
import com.qualelin.client.kinclient.personal.data.CurrentUserInfo;
import com.qualelin.client.kinclient.personal.download.CurrentUserInfoElement;
import com.qualelin.client.kinclient.shop.adapter.ConfirmOrderRecyclerNewAdapter;
import com.qualelin.client.kinclient.shop.data.CompanyProductInfo;
import com.qualelin.client.kinclient.shop.data.ConfirmOrderNewInfo;
import com.qualelin.client.kinclient.shop.data.CouponListInfo;
import com.qualelin.client.kinclient.shop.data.CouponTitleInfo;
import com.qualelin.client.kinclient.shop.data.OrderPayInfo;
import com.qualelin.client.kinclient.shop.data.ReservationConfirmOrderNewInfo;
import com.qualelin.client.kinclient.shop.data.ReservationTimeInfo;
import com.qualelin.client.kinclient.shop.data.ShopOrderInfo;
import com.qualelin.client.kinclient.shop.download.BuyReservationElement;
import com.qualelin.client.kinclient.shop.download.GetPlatViableCouponElement;
import com.qualelin.client.kinclient.shop.download.GetTenantViableCouponElement;
import com.qualelin.client.kinclient.shop.download.ReservationConfirmOrderDetailElement;
import com.qualelin.client.kinclient.shop.popup.ConfirmOrderCouponPopupWindow;
import com.velbelia.tools.utils.DateFormatUtil;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.datetimepicker.WheelDatePickerDialog;
import com.velbelia.tools.views.dialog.BaseConfirmDialog;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import com.velbelia.tools.volley.JsonStringRequest;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @describe: 确认订单
 */
public class ReservationConfirmOrderNewActivity extends BaseSwipBackActivity {

    /**
     * 标题
     */
    @BindView(R.id.tv_action_title)
    TextView tvActionTitle;
    /**
     * 加载状态
     */
    @BindView(R.id.loading)
    LoadStateView mLoadStateView;

    /**
     * 列表
     */
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * 提交按钮
     */
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    //控件
    private ConfirmOrderRecyclerNewAdapter mAdapter;
    /**
     * Wheel picker for date and time, built in initView. A confirmed pick becomes mReservationTime
     * only after checkReservationTime accepts it.
     */
    private WheelDatePickerDialog mDateTimeDialog;
    /**
     * Single-button dialog, used here only to show the allowed reservation window after a time is
     * rejected.
     */
    private BaseConfirmDialog mConfirmDialog;
    /**
     * Two separate popups, one for tenant coupons and one for the platform coupon. Each is read
     * back in its own dismiss listener.
     */
    private ConfirmOrderCouponPopupWindow tenCouponPopupWindow;
    private ConfirmOrderCouponPopupWindow platCouponPopupWindow;

    //数据
    private List<ShopOrderInfo> mShopList;
    /**
     * Rows currently handed to the adapter. getOrderList always puts the address row at index 0
     * and the reservation-time row at index 1, and updateAddress and updateTime overwrite those
     * rows by index.
     */
    private List<BaseDataInfo> mOrderList;

    //初始订单
    private ConfirmOrderNewInfo initialOrderInfo;
    //选择的数据
    private ShippingAddressInfo mAddressInfo;
    /**
     * Chosen time in yyyy-MM-dd HH:mm form. It is assigned only in the picker listener after
     * validation, and submit refuses to continue while it is empty.
     */
    private String mReservationTime;
    private ShopOrderInfo mShopServiceInfo;
    private InvoiceInfo mInvoiceInfo;

    //预约时间
    private ReservationTimeInfo mReservationTimeInfo;
    /**
     * Spec id and quantity from the intent extras. They are used for the detail request only when
     * no cart list was passed in.
     */
    private String specId;
    // 产品数量
    private String quantity;

    //接口
    private UsingAddressElement mUsingAddressElement;
    private CurrentUserInfoElement mCurrentUserInfoElement;
    private BuyReservationElement mBuyProductElement;
    private GetTenantViableCouponElement mGetTenantViableCouponElement;
    private GetPlatViableCouponElement mGetPlatViableCouponElement;
    /**
     * Parsed result of the buy request. payResult reads its order id and price, so it must be
     * assigned before payResult runs.
     */
    private OrderPayInfo mPayInfo;
    /**
     * Stays null until getCurrentUserInfo succeeds. While it is null submit returns without any
     * message, and once set its project id goes into the buy request.
     */
    private CurrentUserInfo mCurrentUserInfo;
    /**
     * Request element for the order detail. getConfirmOrderDetail gives it new parameters before
     * every send, including retries.
     */
    private ReservationConfirmOrderDetailElement mReservationConfirmOrderDetailElement;

    /**
     * Action bar view, made transparent in initView.
     */
    @BindView(R.id.v_action_bar)
    View vActionBar;

    /**
     * Root view that both coupon popups are anchored to when they are shown at the bottom of the
     * screen.
     */
    @BindView(R.id.v_root_view)
    View vRootView;

    /**
     * 所有需要隐藏或者显示的数据（除头尾按钮）
     */
    @BindView(R.id.v_ui_container)
    View mUiContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed by activityCreateEndIns as the last
        // statement of this method.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);

        // Unchecked cast of a serializable extra. The value is non-null only when the screen is
        // opened from a cart, and then getConfirmOrderDetail ignores specId and quantity.
        mShopList = (List<ShopOrderInfo>) getIntent().getSerializableExtra("key_shop_order");
        //预约时间
        mReservationTimeInfo = (ReservationTimeInfo) getIntent().getSerializableExtra("key_reservation_time");
        //数量，规格
        quantity = getIntent().getStringExtra("quantity");
        specId = getIntent().getStringExtra("specId");

        // The order of these calls matters. initView creates mAdapter, which the detail response
        // fills, and initData creates the request elements that getConfirmOrderDetail configures.
        initView();
        initData();
        // The content container stays hidden behind the load-state view until a parsed detail
        // arrives.
        VisibleUtil.visible(mLoadStateView);
        VisibleUtil.gone(mUiContainer);
        mLoadStateView.loading();
        getConfirmOrderDetail();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Requests the reservation detail for one spec and quantity. On a parsed response it builds
     * initialOrderInfo and the row list, then starts the address and user-info requests. With a
     * cart list it reads only the first shop's first product and sends its pick count as a string.
     * On a network error the load-state view shows the error message, and tapping it retries
     * through reload.
     */
    private void getConfirmOrderDetail() {
        if (mShopList != null) {
            //购物车提交
            mReservationConfirmOrderDetailElement.setParams(
                    ((ShopOrderInfo.ShopProductInfo) mShopList.get(0).getProductList().get(0)).getSpecId(),
                    "" + ((ShopOrderInfo.ShopProductInfo) mShopList.get(0).getProductList().get(0)).getPickNum());
        } else {
            //数量，规格
            mReservationConfirmOrderDetailElement.setParams(specId, quantity);
        }
        VolleyUtil.getInstance().addToRequestQueue(
                new JsonStringRequest(mReservationConfirmOrderDetailElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                ReservationConfirmOrderNewInfo orderInfo = mReservationConfirmOrderDetailElement
                                        .parseResponse(response);
                                // If parsing yields null, neither the list nor the follow-up
                                // requests are set up, and the load-state view keeps its current
                                // state.
                                if (orderInfo != null) {
                                    VisibleUtil.gone(mLoadStateView);
                                    VisibleUtil.visible(mUiContainer);

                                    // The order of these steps matters. getOrderList needs the
                                    // reshaped order, and it also writes the actual price onto it,
                                    // which submit sends later.
                                    initialOrderInfo = initOrderList(orderInfo);
                                    mOrderList = getOrderList(initialOrderInfo);
                                    mAdapter.setList(mOrderList);

                                    // These requests start only after the detail succeeds.
                                    // getUsingAddress fills row 0, which getOrderList leaves as an
                                    // empty placeholder.
                                    getUsingAddress();
                                    getCurrentUserInfo();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Failure text comes from VolleyErrorHelper. A tap on the
                                // load-state view then reaches reload.
                                mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error, ReservationConfirmOrderNewActivity.this));
                            }
                        }));
    }

    /**
     * Maps the flat reservation response onto the nested order, tenant and product shape used by
     * the shared adapter and the coupon requests: one product inside one tenant inside one order.
     * The response's total price becomes both the tenant's product price and the order total.
     * Later coupon choices edit the object returned by the tenant's getOptimalCoupon in place.
     */
    private ConfirmOrderNewInfo initOrderList(ReservationConfirmOrderNewInfo orderInfo) {
        //初始化商户商品信息
        ConfirmOrderNewInfo.Product product = new ConfirmOrderNewInfo.Product();
        product.setPrice(orderInfo.getPrice());
        product.setProductId(orderInfo.getReservationId());
        product.setProductImage(orderInfo.getProductImage());
        product.setProductName(orderInfo.getReservationName());
        product.setQuantity(orderInfo.getQuantity());
        product.setSpecId(orderInfo.getSpecId());
        product.setSpecImage(orderInfo.getReservationImage());
        product.setSpecName(orderInfo.getSpecName());
        product.setUnit(orderInfo.getUnit());

        //初始化商户
        ConfirmOrderNewInfo.TenantInfo tenantInfo = new ConfirmOrderNewInfo.TenantInfo();
        // Server-suggested coupon for the tenant. getOrderList and submit both call
        // getDiscountPrice on it without a null check, so they rely on it being present.
        ConfirmOrderNewInfo.OptimalCoupon optimalCoupon = orderInfo.getOptimalCoupon();
        tenantInfo.setOptimalCoupon(optimalCoupon);
        // The shipping fee is fixed at 0, the invoice flag at "0" and the postage info at null.
        // submit later adds this zero fee to the tenant total.
        tenantInfo.setExpressPrice(0.0f);
        tenantInfo.setIsInvoice("0");
        tenantInfo.setPostageInfo(null);
        List<ConfirmOrderNewInfo.Product> productList = new ArrayList<>();
        productList.add(product);
        tenantInfo.setProductList(productList);
        tenantInfo.setProductPrice(orderInfo.getTotalPrice());
        tenantInfo.setTenantId(orderInfo.getCompanyId());
        tenantInfo.setTenantName(orderInfo.getCompanyName());

        ConfirmOrderNewInfo newInfo = new ConfirmOrderNewInfo();
        newInfo.setIsPlatformCoupon(orderInfo.getIsPlatformCoupon());
        List<ConfirmOrderNewInfo.TenantInfo> tenantInfoList = new ArrayList<>();
        tenantInfoList.add(tenantInfo);
        newInfo.setTenantInfoList(tenantInfoList);
        // The reservation window settings are copied onto the order so that getOrderList can seed
        // a time row when no ReservationTimeInfo came in the intent.
        newInfo.setTotalPrice(orderInfo.getTotalPrice());
        newInfo.setDataScopeVal(orderInfo.getDataScopeVal());
        newInfo.setForenoonEndTime(orderInfo.getForenoonEndTime());
        newInfo.setForenoonStartTime(orderInfo.getForenoonStartTime());
        newInfo.setAfternoonEndTime(orderInfo.getAfternoonEndTime());
        newInfo.setAfternoonStartTime(orderInfo.getAfternoonStartTime());

        return newInfo;
    }

    @OnClick(R.id.action_back)
    public void back() {
        finish();
    }

    /**
     * Retries the detail request from the failed state. Taps that arrive while a load is already
     * running are ignored.
     */
    @OnClick(R.id.loading)
    public void reload() {
        if (mLoadStateView.isLoading()) {
            return;
        }
        getConfirmOrderDetail();
    }

    /**
     * Checks in a fixed order and stops at the first failure: repeated tap, missing address, empty
     * time, time outside the window, then missing user info. The first two show a toast, an
     * out-of-window time shows the range dialog, and missing user info shows nothing. It then
     * builds one request entry per tenant and sends the buy request.
     */
    @OnClick(R.id.btn_submit)
    public void submit() {
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }

        // The address comes from getUsingAddress or from the address picker's result.
        if (mAddressInfo == null) {
            ToastUtil.showToast(this, "请选择收货地址");
            return;
        }
        if (TextUtils.isEmpty(mReservationTime)) {
            ToastUtil.showToast(this, "请选择预约时间");
            return;
        }
        // The time is checked again here because the 24-hour lead is measured from now. A time
        // accepted earlier can fall inside that lead if the user waits before submitting.
        if (!checkReservationTime(mReservationTime)) {
            showReservationTimeDialog();
            return;
        }
        if (mCurrentUserInfo == null) {
            return;
        }

        List<CompanyProductInfo> companyProducts = new ArrayList<>();
        if (initialOrderInfo.getTenantInfoList() != null && initialOrderInfo.getTenantInfoList().size() > 0) {
            // Each tenant becomes one request entry. It carries the tenant's coupon id, tenant id,
            // remark, a fixed invoice type of "0", its products and a payable total.
            for (ConfirmOrderNewInfo.TenantInfo tenantInfo : initialOrderInfo.getTenantInfoList()) {
                //组装参数
                CompanyProductInfo companyProduct = new CompanyProductInfo();
                //优惠券
                companyProduct.setCouponId(tenantInfo.getOptimalCoupon().getCouponId());
                //商户id
                companyProduct.setCompanyId(tenantInfo.getTenantId());
                //是否需要发票
                companyProduct.setInvoiceType("0");
                //备注
                companyProduct.setRemark(tenantInfo.getRemark());
                //总价
                float productPrice = PriceFormatUtil.convertBigDecimal("" + tenantInfo.getProductPrice())
                        .subtract(PriceFormatUtil.convertBigDecimal("" + tenantInfo.getOptimalCoupon()
                                .getDiscountPrice())).floatValue();
                // The subtraction runs on BigDecimal values built from the floats' string forms,
                // then converts back to float. Example: a product price of 100 with a discount of
                // 120 gives -20, which is clamped to 0. Adding the express fee of 0 from
                // initOrderList then gives a total of 0.
                if (productPrice < 0) {
                    productPrice = 0f;
                }
                float totalPrice = PriceFormatUtil.convertBigDecimal("" + productPrice)
                        .add(PriceFormatUtil.convertBigDecimal("" + tenantInfo.getExpressPrice()))
                        .floatValue();
                companyProduct.setTotalPrice(totalPrice);
                //组装商户内商品参数
                List<CompanyProductInfo.SubProductInfo> subProducts = new ArrayList<>();
                // Each product contributes its quantity, spec id and product id as a sub entry.
                // After initOrderList there is exactly one such product.
                for (ConfirmOrderNewInfo.Product product : tenantInfo.getProductList()) {

                    CompanyProductInfo.SubProductInfo subProduct = new CompanyProductInfo.SubProductInfo();
                    subProduct.setSubNum(product.getQuantity());
                    subProduct.setSpecId(product.getSpecId());
                    subProduct.setProductId(product.getProductId());
                    subProducts.add(subProduct);
                }
                companyProduct.setSubProductList(subProducts);

                companyProducts.add(companyProduct);
            }
        }

        // The request is sent only when at least one tenant entry was built. The order price sent
        // is the actual price written by the most recent getOrderList call.
        if (companyProducts.size() > 0) {
            mBuyProductElement.setParams(mAddressInfo.getContactName(),
                    mAddressInfo.getContactTel(),
                    mAddressInfo.getProcCode(),
                    mAddressInfo.getFullAddr(),
                    mCurrentUserInfo.getProjectId(),
                    companyProducts,
                    mReservationTime,
                    mAddressInfo.getId(),
                    initialOrderInfo.getActualPrice() + "",
                    initialOrderInfo.getPlatformCouponId());

            buyProduct();
        }
    }

    /**
     * Sets up the list and its row callbacks, the date picker, the confirm dialog and both coupon
     * popups. It must run before any request so that the response handlers find these objects.
     */
    private void initView() {
        vActionBar.setBackgroundResource(R.color.transparent);

        tvActionTitle.setText("确认订单");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConfirmOrderRecyclerNewAdapter(this);
        // Puts the shared confirm-order adapter into reservation mode.
        mAdapter.setIsReservation(true);
        recyclerView.setAdapter(mAdapter);
        //增加收货地址响应事件
        mAdapter.setDeliveryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Every row click handler drops repeated taps through ResubmitUtil. It still calls
                // the tracing exit hook before returning, so each enter call is matched by an exit
                // call.
                if (ResubmitUtil.isRepeatClick()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                Intent intent = new Intent(ReservationConfirmOrderNewActivity.this, ShippingAddressActivity.class);
                // Request code 117 is matched in onActivityResult, which reads the chosen address
                // back.
                startActivityForResult(intent, 117);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //发票点击事件
        mAdapter.setInvoiceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (ResubmitUtil.isRepeatClick()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The adapter stores the row's shop data in the view tag. If the tag is null,
                // nothing opens.
                mShopServiceInfo = (ShopOrderInfo) v.getTag();
                if (mShopServiceInfo != null) {
                    Intent intent = new Intent(ReservationConfirmOrderNewActivity.this, ChooseInvoiceActivity.class);
                    intent.putExtra("key_is_pick", true);
                    // Opens the invoice picker in pick mode with request code 139.
                    startActivityForResult(intent, 139);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //优惠券点击事件
        mAdapter.setCouponListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (ResubmitUtil.isRepeatClick()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The tapped tenant row is carried in the tag. Its tenant id is later used to find
                // which tenant receives the chosen coupon.
                ConfirmOrderNewInfo.TenantInfo tenantInfo = (ConfirmOrderNewInfo.TenantInfo) v.getTag();
                if (tenantInfo != null) {
                    getCompanyCouponList(tenantInfo);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //同意点击事件
        mAdapter.setAgreementListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The submit button is enabled only while the agreement box is checked.
                btnSubmit.setEnabled(isChecked);
            }
        });
        //时间点击事件
        mAdapter.setTimeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (ResubmitUtil.isRepeatClick()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The picker is assigned later in this method but before any click can arrive, and
                // it is not reassigned elsewhere.
                mDateTimeDialog.show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //平台优惠券点击
        mAdapter.setPlatformCouponListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (ResubmitUtil.isRepeatClick()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The platform coupon list covers the whole order rather than one tenant, so no
                // tag is read here.
                getPlatCouponList();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The picker opens 1440 minutes (24 hours) ahead by default and steps minutes by 30. This
        // matches the 24-hour lead that checkReservationTime enforces.
        mDateTimeDialog = new WheelDatePickerDialog(this);
        //延迟时间1440分钟
        mDateTimeDialog.setDelayInterval(1440);
        // 分钟间隔30分钟
        mDateTimeDialog.setMinuteIncrease(30);
        //默认时间1440分钟
        mDateTimeDialog.setDefaultInterval(1440);
        //分钟不循环滚动
        mDateTimeDialog.setMinuteCyclic(false);
        // Confirming a pick builds a yyyy-MM-dd HH:mm string. A pick that passes
        // checkReservationTime is stored and shown in the time row. A rejected pick, or a press of
        // the other button, shows the allowed-range dialog instead.
        mDateTimeDialog.setOnDateTimePickListener(new WheelDatePickerDialog.OnDateTimePickListener() {
            @Override
            public void onDateTimePick(boolean isPositiveButton, String value) {
                if (isPositiveButton) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(mDateTimeDialog.getPickDate());
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);

                    // Calendar.MONTH is zero-based, so one is added. For example, a pick of 9:30
                    // on day 5 of month index 2 gives a date ending in -03-05 and a time of 09:30.
                    String date = String.format("%d-%02d-%02d", year, month + 1, day);
                    String time = String.format("%02d:%02d", hour, minute);

                    //校验预约时间
                    String reservationTime = date + " " + time;
                    if (checkReservationTime(reservationTime)) {
                        mReservationTime = reservationTime;
                        updateTime(reservationTime);
                    } else {
                        showReservationTimeDialog();
                    }
                } else {
                    showReservationTimeDialog();
                }
            }
        });

        // The dialog and popups are created once and reused. Each show of a popup registers its
        // dismiss listener again.
        mConfirmDialog = new BaseConfirmDialog(this);
        //优惠券窗口
        tenCouponPopupWindow = new ConfirmOrderCouponPopupWindow(this, "优惠券");
        platCouponPopupWindow = new ConfirmOrderCouponPopupWindow(this, "平台优惠券");
    }

    /**
     * Creates the six request elements. Each is reused across calls and is also what onDestroy
     * passes when cancelling pending requests.
     */
    private void initData() {
        mUsingAddressElement = new UsingAddressElement();
        mCurrentUserInfoElement = new CurrentUserInfoElement();
        mBuyProductElement = new BuyReservationElement();
        mReservationConfirmOrderDetailElement = new ReservationConfirmOrderDetailElement();
        mGetTenantViableCouponElement = new GetTenantViableCouponElement();
        mGetPlatViableCouponElement = new GetPlatViableCouponElement();
    }

    /**
     * 获得订单
     *
     * @param orderInfo
     * @return
     */
    private List<BaseDataInfo> getOrderList(ConfirmOrderNewInfo orderInfo) {
        // Builds the adapter rows in this order: an empty address placeholder, the
        // reservation-time row, then for each tenant a name row, its product rows and a tenant
        // summary row, and finally the order summary row. Each row gets a type value that the
        // adapter uses to choose how to draw it. The method also writes the payable price onto
        // orderInfo, so it must run again whenever a coupon changes.
        List<BaseDataInfo> orderList = new ArrayList<>();
        //地址
        orderList.add(new ShippingAddressInfo(1));
        //预约时间
        if (mReservationTimeInfo == null) {
            // Without time info from the intent, a new time row is seeded from the order's window
            // settings. Otherwise the passed-in object is reused with its type reset. Because the
            // same object is reused, a time already chosen through updateTime survives every
            // rebuild.
            mReservationTimeInfo = new ReservationTimeInfo(6);
            mReservationTimeInfo.setDataScopeVal(orderInfo.getDataScopeVal());
            mReservationTimeInfo.setForenoonEndTime(orderInfo.getForenoonEndTime());
            mReservationTimeInfo.setForenoonStartTime(orderInfo.getForenoonStartTime());
            mReservationTimeInfo.setAfternoonEndTime(orderInfo.getAfternoonEndTime());
            mReservationTimeInfo.setAfternoonStartTime(orderInfo.getAfternoonStartTime());
        } else {
            mReservationTimeInfo.setDateType(6);
        }
        orderList.add(mReservationTimeInfo);

        // Example: a tenant product price of 100 with a coupon of 20 gives 80, and a platform
        // coupon of 30 then gives 50. A platform coupon of 90 would give -10, which is clamped to
        // 0. The running total is also clamped after each tenant.
        float totalPrice = 0.0f;

        if (orderInfo.getTenantInfoList() != null && orderInfo.getTenantInfoList().size() > 0) {
            for (ConfirmOrderNewInfo.TenantInfo tenantInfo : orderInfo.getTenantInfoList()) {
                ConfirmOrderNewInfo.TenantName name = new ConfirmOrderNewInfo.TenantName();
                name.setName(tenantInfo.getTenantName());
                name.setDateType(2);
                orderList.add(name);

                for (ConfirmOrderNewInfo.Product product : tenantInfo.getProductList()) {
                    product.setDateType(3);
                    orderList.add(product);
                }

                // The tenant summary row is placed after that tenant's product rows.
                tenantInfo.setDateType(4);
                orderList.add(tenantInfo);

                //总价
                totalPrice = PriceFormatUtil.convertBigDecimal("" + totalPrice)
                        .add(PriceFormatUtil.convertBigDecimal(
                                "" + tenantInfo.getProductPrice()))
                        .subtract(PriceFormatUtil.convertBigDecimal("" + tenantInfo.getOptimalCoupon()
                                .getDiscountPrice())).floatValue();
                if (totalPrice < 0) {
                    totalPrice = 0.0f;
                }
            }

            totalPrice = PriceFormatUtil.convertBigDecimal("" + totalPrice)
                    .subtract(PriceFormatUtil.convertBigDecimal("" + orderInfo.getPlatformCouponPrice()))
                    .floatValue();
            if (totalPrice < 0) {
                totalPrice = 0.0f;
            }
            // The price is stored on the order itself so that submit can send it as the order's
            // actual price.
            orderInfo.setActualPrice(totalPrice);

            // The order summary row is added only when there is at least one tenant.
            orderInfo.setDateType(5);
            orderList.add(orderInfo);
        }

        return orderList;
    }

    /**
     * 获取商户优惠券列表
     *
     * @param tenantInfo
     */
    private void getCompanyCouponList(ConfirmOrderNewInfo.TenantInfo tenantInfo) {
        // Fetches one tenant's coupons and shows them under a valid header and an invalid header,
        // each added only when its list is non-empty. A null parse leaves the popup closed. The
        // loading dialog is dismissed on both success and error.
        showLoadingDialog();
        mGetTenantViableCouponElement.setParams(tenantInfo);

        VolleyUtil.getInstance().addToRequestQueue(
                new JsonStringRequest(mGetTenantViableCouponElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                dissmissLoadingDialog();
                                CouponListInfo couponListInfo = mGetTenantViableCouponElement.parseResponse(response);

                                // Header rows and coupon rows share one list, told apart by their
                                // type values of 2 and 0.
                                List<BaseDataInfo> couponList = new ArrayList<>();
                                if (couponListInfo != null) {
                                    if (couponListInfo.getValidCoupon() != null && couponListInfo.getValidCoupon().size() > 0) {
                                        CouponTitleInfo titleInfo = new CouponTitleInfo();
                                        titleInfo.setName("可用优惠券");
                                        titleInfo.setDateType(2);
                                        couponList.add(titleInfo);
                                        for (CouponInfo validCoupon : couponListInfo.getValidCoupon()) {
                                            validCoupon.setDateType(0);
                                            validCoupon.setEnabled(true);
                                            //默认选择优惠券
                                            String selectId = tenantInfo.getOptimalCoupon() != null ?
                                                    tenantInfo.getOptimalCoupon().getCouponId() : "";
                                            // Preselects the coupon whose id equals the tenant's
                                            // current coupon id. equals is called on each valid
                                            // coupon's id, so every valid coupon needs a non-null
                                            // id.
                                            if (validCoupon.getCouponId().equals(selectId)) {
                                                validCoupon.setSelected(true);
                                            } else {
                                                validCoupon.setSelected(false);
                                            }
                                        }
                                        couponList.addAll(couponListInfo.getValidCoupon());
                                    }
                                    // Invalid coupons get the coupon row type, but unlike valid
                                    // ones they are not marked enabled here.
                                    if (couponListInfo.getInvalidCoupon() != null && couponListInfo.getInvalidCoupon().size() > 0) {
                                        CouponTitleInfo titleInfo = new CouponTitleInfo();
                                        titleInfo.setName("不可用优惠券");
                                        titleInfo.setDateType(2);
                                        couponList.add(titleInfo);
                                        for (CouponInfo invalidCoupon : couponListInfo.getInvalidCoupon()) {
                                            invalidCoupon.setDateType(0);
                                        }
                                        couponList.addAll(couponListInfo.getInvalidCoupon());
                                    }

                                    // The tenant id is passed along so that the dismiss handler
                                    // can find which tenant to update.
                                    showTenCouponWindow(couponList, tenantInfo.getTenantId());
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                dissmissLoadingDialog();
                                VolleyErrorHelper.handleErrorOrder(error, ReservationConfirmOrderNewActivity.this);
                            }
                        }));
    }

    /**
     * 获取平台优惠券
     */
    private void getPlatCouponList() {
        // Uses the same grouping as the tenant list, but scoped to the whole order through
        // initialOrderInfo.
        showLoadingDialog();
        mGetPlatViableCouponElement.setParams(initialOrderInfo);

        VolleyUtil.getInstance().addToRequestQueue(
                new JsonStringRequest(mGetPlatViableCouponElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                dissmissLoadingDialog();
                                CouponListInfo couponListInfo = mGetPlatViableCouponElement.parseResponse(response);

                                List<BaseDataInfo> couponList = new ArrayList<>();
                                if (couponListInfo != null) {
                                    if (couponListInfo.getValidCoupon() != null && couponListInfo.getValidCoupon().size() > 0) {
                                        CouponTitleInfo titleInfo = new CouponTitleInfo();
                                        titleInfo.setName("可用优惠券");
                                        titleInfo.setDateType(2);
                                        couponList.add(titleInfo);
                                        for (CouponInfo validCoupon : couponListInfo.getValidCoupon()) {
                                            validCoupon.setDateType(0);
                                            validCoupon.setEnabled(true);
                                            // Selection flags are set only when the order already
                                            // has a platform coupon id. Otherwise the coupons keep
                                            // whatever selection the parsed response gave them.
                                            if (initialOrderInfo.getPlatformCouponId() != null) {
                                                //默认选择优惠券
                                                if (validCoupon.getCouponId().equals(initialOrderInfo.getPlatformCouponId())) {
                                                    validCoupon.setSelected(true);
                                                } else {
                                                    validCoupon.setSelected(false);
                                                }
                                            }
                                        }
                                        couponList.addAll(couponListInfo.getValidCoupon());
                                    }
                                    if (couponListInfo.getInvalidCoupon() != null && couponListInfo.getInvalidCoupon().size() > 0) {
                                        CouponTitleInfo titleInfo = new CouponTitleInfo();
                                        titleInfo.setName("不可用优惠券");
                                        titleInfo.setDateType(2);
                                        couponList.add(titleInfo);
                                        for (CouponInfo invalidCoupon : couponListInfo.getInvalidCoupon()) {
                                            invalidCoupon.setDateType(0);
                                        }
                                        couponList.addAll(couponListInfo.getInvalidCoupon());
                                    }

                                    // The popup is shown only when the response parsed. Empty
                                    // valid and invalid lists still open it with no rows.
                                    showPlatCouponWindow(couponList);
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                dissmissLoadingDialog();
                                VolleyErrorHelper.handleErrorOrder(error, ReservationConfirmOrderNewActivity.this);
                            }
                        }));
    }


    /**
     * 显示窗口
     *
     * @param couponList
     * @param tenantId
     */
    private void showTenCouponWindow(List<BaseDataInfo> couponList, String tenantId) {
        // Shows the popup at the bottom of the root view, then dims the activity window to alpha
        // 0.4. The dismiss listener restores full alpha before applying any choice.
        tenCouponPopupWindow.showAtLocation(vRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        tenCouponPopupWindow.setCouponList(couponList);
        tenCouponPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);

                // Dismissing without a selection leaves the order unchanged.
                CouponInfo selectedCouponInfo = tenCouponPopupWindow.getSelectedCouponInfo();
                if (selectedCouponInfo == null) {
                    return;
                }

                // Updates every tenant whose id matches. After initOrderList there is exactly one
                // tenant.
                for (ConfirmOrderNewInfo.TenantInfo tempTenantInfo : initialOrderInfo.getTenantInfoList()) {
                    if (tempTenantInfo.getTenantId().equals(tenantId)) {
                        ConfirmOrderNewInfo.OptimalCoupon optimalCoupon = tempTenantInfo.getOptimalCoupon();
                        optimalCoupon.setCouponId(selectedCouponInfo.getCouponId());
                        // The discount arrives as a string and is parsed to float. A non-numeric
                        // value throws NumberFormatException.
                        optimalCoupon.setDiscountPrice(Float.parseFloat(selectedCouponInfo.getDiscountPrice()));
                    }
                }
                // getOrderList rebuilds the rows with a placeholder address. updateAddress then
                // puts the current address back into row 0 and pushes the list to the adapter.
                mOrderList = getOrderList(initialOrderInfo);
                updateAddress();
            }
        });

        // Dimming is applied after the popup is shown and undone only in the dismiss listener.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 显示窗口
     *
     * @param couponList
     */
    private void showPlatCouponWindow(List<BaseDataInfo> couponList) {
        // Same show, dim and restore sequence as the tenant popup.
        platCouponPopupWindow.showAtLocation(vRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        platCouponPopupWindow.setCouponList(couponList);
        platCouponPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);

                CouponInfo selectedCouponInfo = platCouponPopupWindow.getSelectedCouponInfo();
                if (selectedCouponInfo == null) {
                    return;
                }

                // The platform coupon id and discount are stored on the order. getOrderList
                // subtracts the discount after all tenant totals, and submit sends the id.
                initialOrderInfo.setPlatformCouponId(selectedCouponInfo.getCouponId());
                initialOrderInfo
                        .setPlatformCouponPrice(Float.parseFloat(selectedCouponInfo.getDiscountPrice()));
                // The rows are rebuilt so the summary row shows the new actual price, and the
                // address row is then restored as after a tenant coupon change.
                mOrderList = getOrderList(initialOrderInfo);
                updateAddress();
            }
        });

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 更新地址
     */
    private void updateAddress() {
        // Replaces row 0 with the current address, or with a new placeholder when none is known,
        // then hands the whole list to the adapter. It does nothing before the first row list
        // exists.
        if (mOrderList != null && mOrderList.size() > 0) {
            if (mAddressInfo != null) {
                mAddressInfo.setDateType(1);
                // The address object itself becomes the row, so its type is set to the address row
                // type before it is inserted.
                mOrderList.set(0, mAddressInfo);
            } else {
                mOrderList.set(0, new ShippingAddressInfo(1));
            }
            mAdapter.setList(mOrderList);
        }
    }

    /**
     * 更新已选预约时间
     *
     * @param time
     */
    private void updateTime(String time) {
        if (mOrderList != null && mOrderList.size() > 0) {
            // Row 1 is replaced only if no time row exists yet. Normally getOrderList has already
            // placed mReservationTimeInfo there, so setting the time on that object updates the
            // displayed row.
            if (mReservationTimeInfo == null) {
                mReservationTimeInfo = new ReservationTimeInfo(6);
                mOrderList.set(1, mReservationTimeInfo);
            }
            mReservationTimeInfo.setReservationTime(time);
            mAdapter.setList(mOrderList);
        }
    }

    /**
     * 获取当前使用的地址
     */
    private void getUsingAddress() {
        // Loads the user's current address and shows the loading dialog until the request returns.
        // A network error clears the address so that row 0 shows the placeholder.
        showLoadingDialog();

        VolleyUtil.getInstance().addToRequestQueue(
                new ListStringRequest(mUsingAddressElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                dissmissLoadingDialog();
                                // A null parse also reaches updateAddress, which then shows the
                                // placeholder.
                                mAddressInfo = mUsingAddressElement.parseResponse(response);

                                updateAddress();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        mAddressInfo = null;
                        updateAddress();
                    }
                }));
    }

    /**
     * 获取用户信息
     */
    private void getCurrentUserInfo() {
        // User info is needed only for the project id that submit sends. On error the field keeps
        // its previous value, which is null unless an earlier request succeeded.
        VolleyUtil.getInstance().addToRequestQueue(
                new ListStringRequest(mCurrentUserInfoElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                mCurrentUserInfo = mCurrentUserInfoElement.parseResponse(response);

                            }
                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }
                        }));
    }

    /**
     * 购买商品
     */
    private void buyProduct() {
        // Sends the assembled order. On a response the screen's result is set to OK. A payable
        // price above zero starts payment with the price formatted to two decimals, while a price
        // of zero goes straight to the success path. Example: an actual price of 0.00 converts to
        // 0 and skips payment.
        showLoadingDialog();
        VolleyUtil.getInstance().addToRequestQueue(
                new JsonStringRequest(mBuyProductElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                dissmissLoadingDialog();

                                mPayInfo = mBuyProductElement.parseResponse(response);
                                // The result is marked OK as soon as a response arrives, before
                                // payment starts or finishes.
                                setResult(Activity.RESULT_OK);
                                if (mPayInfo != null) {
                                    if (PriceFormatUtil.convertFloat(mPayInfo.getActualPrice()) > 0) {
                                        //开始支付
                                        PaymentUtil.pay(ReservationConfirmOrderNewActivity.this, mPayInfo.getActualId(), mPayInfo.getTitle(), mPayInfo.getTitle()
                                                , PriceFormatUtil.formatPrice(
                                                        mPayInfo.getActualPrice(), 2), mPayInfo.getSubId());
                                    } else {//不用支付
                                        payResult(true);
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                dissmissLoadingDialog();
                                VolleyErrorHelper.handleErrorOrder(error, ReservationConfirmOrderNewActivity.this);
                            }
                        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the address picker's result. If the returned intent carries no address object,
        // the current address is reloaded from the server.
        if (requestCode == 117 && resultCode == Activity.RESULT_OK
                && data != null) {
            mAddressInfo = (ShippingAddressInfo) data.getSerializableExtra("key_shipping_address_info");
            if (mAddressInfo != null) {
                updateAddress();
            } else {
                getUsingAddress();
            }
        }

        // The payment outcome also arrives here. PaymentUtil decides whether this result belongs
        // to payment and whether payment succeeded.
        if (PaymentUtil.isPayResult(requestCode, resultCode, data)) {
            payResult(PaymentUtil.isPaySuccess(data));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels pending requests for each of the six request elements created in initData.
        VolleyUtil.getInstance().cancelPendingRequests(mUsingAddressElement);
        VolleyUtil.getInstance().cancelPendingRequests(mCurrentUserInfoElement);
        VolleyUtil.getInstance().cancelPendingRequests(mBuyProductElement);
        VolleyUtil.getInstance().cancelPendingRequests(mReservationConfirmOrderDetailElement);
        VolleyUtil.getInstance().cancelPendingRequests(mGetTenantViableCouponElement);
        VolleyUtil.getInstance().cancelPendingRequests(mGetPlatViableCouponElement);
    }

    /**
     * On success, opens the result screen with the order id, price and delivery contact. On
     * failure, opens the order detail when an order id exists, otherwise the order list. Every
     * path sets RESULT_OK and finishes, and every path reads mPayInfo, which buyProduct assigns
     * first.
     */
    private void payResult(boolean paySuccess) {
        if (paySuccess) {
            // The delivery details come from mAddressInfo, which submit has required to be
            // non-null.
            Intent intent = new Intent(this, PayResultActivity.class);
            intent.putExtra("key_order_id", mPayInfo.getSubId());
            intent.putExtra("key_order_price", mPayInfo.getActualPrice());
            intent.putExtra("key_delivery_name", mAddressInfo.getContactName());
            intent.putExtra("key_delivery_phone", mAddressInfo.getContactTel());
            intent.putExtra("key_delivery_addr", mAddressInfo.getFullAddr());
            intent.putExtra("key_is_reservation", true);
            startActivity(intent);

            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // An empty order id sends the user to the full reservation order list instead of a
            // single order.
            if (TextUtils.isEmpty(mPayInfo.getSubId())) {//没有获取到订单号，返回全部订单列表
                Intent intent = new Intent(this, ReservationOrderListActivity.class);
                startActivity(intent);
                setResult(Activity.RESULT_OK);
                finish();
            } else {//获取到了订单号，返回订单详情
                Intent intent = new Intent(this, ReservationOrderDetailActivity.class);
                intent.putExtra("key_order_id", mPayInfo.getSubId());
                startActivity(intent);
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * 检查预约时间
     *
     * @param reservationTime
     * @return
     */
    private boolean checkReservationTime(String reservationTime) {
        // Accepts a yyyy-MM-dd HH:mm time only if it is at least 24 hours from now, within the
        // allowed number of months, and inside the morning or afternoon window. Without time
        // settings, only the 24-hour lead applies.
        long timestamp = DateFormatUtil.formatTimestamp(reservationTime, "yyyy-MM-dd HH:mm");
        // 86400000 ms is 24 hours. Example: a time 23 hours ahead is earlier than now plus this
        // lead and is rejected.
        if (timestamp < System.currentTimeMillis() + 86400000) {
            return false;
        }

        if (mReservationTimeInfo != null) {
            Calendar calendar = Calendar.getInstance();

            // A month limit that converts to zero or less turns off the upper bound.
            int dataScopeValMonth = PriceFormatUtil.convertInt(mReservationTimeInfo.getDataScopeVal());
            if (dataScopeValMonth > 0) {
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Example: current month index 10 with a 3-month limit gives 13, so one year is
                // added and the month is set to index 1. The day and time of day stay those of
                // now.
                int totalMonth = calendar.get(Calendar.MONTH) + dataScopeValMonth;
                calendar.add(Calendar.YEAR, totalMonth / 12);
                calendar.set(Calendar.MONTH, totalMonth % 12);
                if (timestamp > calendar.getTimeInMillis()) {
                    return false;
                }
            }


            // The calendar is reused to read the candidate's hour and minute. For example, 14:30
            // gives 14 * 60 + 30 = 870 minutes since midnight.
            calendar.setTimeInMillis(timestamp);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            int hourMinute = hour * 60 + minute;

            // The morning window applies only when both of its ends are set. Its bounds are parsed
            // from HH:mm:ss strings and compared inclusively in minutes.
            if (!TextUtils.isEmpty(mReservationTimeInfo.getForenoonStartTime()) &&
                    !TextUtils.isEmpty(mReservationTimeInfo.getForenoonEndTime())) {
                //上午有效时间
                calendar.setTimeInMillis(DateFormatUtil.formatTimestamp(
                        mReservationTimeInfo.getForenoonStartTime(), "HH:mm:ss"));
                int forenoonStartTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
                int forenoonStartTimeMinute = calendar.get(Calendar.MINUTE);
                int forenoonStartTimeHourMinute = forenoonStartTimeHour * 60 + forenoonStartTimeMinute;

                calendar.setTimeInMillis(DateFormatUtil.formatTimestamp(
                        mReservationTimeInfo.getForenoonEndTime(), "HH:mm:ss"));
                int forenoonEndTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
                int forenoonEndTimeMinute = calendar.get(Calendar.MINUTE);
                int forenoonEndTimeHourMinute = forenoonEndTimeHour * 60 + forenoonEndTimeMinute;

                // Both ends count as inside the window. For example, a window of 08:00 to 11:30
                // spans 480 to 690, and 690 is accepted.
                if (hourMinute >= forenoonStartTimeHourMinute && hourMinute <= forenoonEndTimeHourMinute) {
                    return true;
                }
            }

            if (!TextUtils.isEmpty(mReservationTimeInfo.getAfternoonStartTime()) &&
                    !TextUtils.isEmpty(mReservationTimeInfo.getAfternoonEndTime())) {
                //下午有效时间
                int afternoonStartTimeHourMinute = 12 * 60;
                long afternoonStartTimestamp = DateFormatUtil.
                        formatTimestamp(
                                mReservationTimeInfo.getAfternoonStartTime(), "HH:mm:ss");

                // The afternoon bounds default to 720 (12:00) and 1439 (23:59). Each default is
                // replaced only when its parse gives a positive timestamp.
                if (afternoonStartTimestamp > 0) {
                    calendar.setTimeInMillis(afternoonStartTimestamp);
                    int afternoonStartTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
                    int afternoonStartTimeMinute = calendar.get(Calendar.MINUTE);
                    afternoonStartTimeHourMinute = afternoonStartTimeHour * 60 + afternoonStartTimeMinute;
                }


                int afternoonEndTimeHourMinute = 60 * 23 + 59;
                long afternoonEndTimestamp = DateFormatUtil.
                        formatTimestamp(
                                mReservationTimeInfo.getAfternoonEndTime(), "HH:mm:ss");

                if (afternoonEndTimestamp > 0) {
                    calendar.setTimeInMillis(afternoonEndTimestamp);
                    int afternoonEndTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
                    int afternoonEndTimeMinute = calendar.get(Calendar.MINUTE);
                    afternoonEndTimeHourMinute = afternoonEndTimeHour * 60 + afternoonEndTimeMinute;
                }

                // Example: an afternoon window of 13:00 to 18:00 spans 780 to 1080, so 870 is
                // accepted and 1090 is not.
                if (hourMinute >= afternoonStartTimeHourMinute && hourMinute <= afternoonEndTimeHourMinute) {
                    return true;
                }
            }

            // The time falls inside neither window.
            return false;
        } else {
            // There are no time settings, so only the 24-hour lead has been applied.
            return true;
        }
    }

    /**
     * 显示时间范围
     */
    private void showReservationTimeDialog() {

        // Builds the allowed-range text shown after a rejected or cancelled pick. It starts with
        // the 24-hour lead and, when time settings exist, adds the month limit and each window
        // whose two ends are both set.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("24小时以后");
        if (mReservationTimeInfo != null) {
            // The month limit is appended exactly as stored, without the int conversion that
            // checkReservationTime applies.
            stringBuilder.append("，").append(mReservationTimeInfo.getDataScopeVal()).append("个月以内，每天：\n");
            if (!TextUtils.isEmpty(mReservationTimeInfo.getForenoonStartTime()) &&
                    !TextUtils.isEmpty(mReservationTimeInfo.getForenoonEndTime())) {
                stringBuilder.append("上午：");
                String forenoonStartTime = mReservationTimeInfo.getForenoonStartTime();
                // Times longer than five characters are cut to their first five, so 08:30:00 shows
                // as 08:30.
                if (forenoonStartTime != null && forenoonStartTime.length() > 5) {
                    forenoonStartTime = forenoonStartTime.substring(0, 5);
                }
                stringBuilder.append(forenoonStartTime).append("~");
                String forenoonEndTime = mReservationTimeInfo.getForenoonEndTime();
                if (forenoonEndTime != null && forenoonEndTime.length() > 5) {
                    forenoonEndTime = forenoonEndTime.substring(0, 5);
                }
                stringBuilder.append(forenoonEndTime).
                        append("\n");
            }

            if (!TextUtils.isEmpty(mReservationTimeInfo.getAfternoonStartTime()) &&
                    !TextUtils.isEmpty(mReservationTimeInfo.getAfternoonEndTime())) {
                stringBuilder.append("下午：");
                String afternoonStartTime = mReservationTimeInfo.getAfternoonStartTime();
                if (afternoonStartTime != null && afternoonStartTime.length() > 5) {
                    afternoonStartTime = afternoonStartTime.substring(0, 5);
                }
                stringBuilder.append(afternoonStartTime).append("~");
                String afternoonEndTime = mReservationTimeInfo.getAfternoonEndTime();
                if (afternoonEndTime != null && afternoonEndTime.length() > 5) {
                    afternoonEndTime = afternoonEndTime.substring(0, 5);
                }
                stringBuilder.append(afternoonEndTime);
            }

        }

        mConfirmDialog.setConfirmTitle("预约时间范围");
        mConfirmDialog.setConfirmInfo(stringBuilder.toString());
        mConfirmDialog.setInfoGravity(Gravity.CENTER);
        mConfirmDialog.setSingleButton("知道了");
        // The confirm callback is empty, so the button triggers no action of its own here.
        mConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onBaseConfirmClick(boolean isConfirm) {
            }
        });
        mConfirmDialog.show();
    }


    /**
     * Passes key events to the base class unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public NBSTraceUnit _nbs_trace;

    /**
     * Each lifecycle override brackets the super call with the tracing library's begin and end
     * hooks.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    /**
     * Reports the start to the application state monitor before the base call, then records the
     * end of the start phase.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    /**
     * Reports the stop to the application state monitor before the base call.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }
}
