/*
 * Shows the order confirmation screen and places the order, for cart items or for a single spec
 * bought directly, in normal, group-buy or snap-up mode. onCreate reads the intent extras, and
 * getConfirmOrderDetail loads the order. On success it fetches the default address and the current
 * user, and each address answer rebuilds the rows through getOrderList. The coupon pickers write
 * the chosen coupon into initialOrderInfo or into a tenant's OptimalCoupon and then rebuild the
 * list, so the shown prices are recomputed from that one object. submit checks the address and the
 * user, verifies delivery one tenant at a time, and then buyProduct sends one of three buy
 * requests and either starts payment or goes straight to the result screen.
 */
package com.qualelin.client.kinclient.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.address.ShippingAddressActivity;
import com.qualelin.client.kinclient.address.data.ShippingAddressInfo;
import com.qualelin.client.kinclient.address.downlaod.UsingAddressElement;
import com.qualelin.client.kinclient.address.downlaod.VerifyDeliveryAddressElement;
import com.qualelin.client.kinclient.base.BaseSwipBackActivity;
import com.qualelin.client.kinclient.coupon.data.CouponInfo;
import com.qualelin.client.kinclient.dialog.CompanyPostageDialog;
import com.qualelin.client.kinclient.order.OrderDetailActivity;
import com.qualelin.client.kinclient.order.OrderListActivity;
import com.qualelin.client.kinclient.pay.PaymentUtil;
import com.qualelin.client.kinclient.personal.data.CurrentUserInfo;
import com.qualelin.client.kinclient.personal.download.CurrentUserInfoElement;
import com.qualelin.client.kinclient.shop.adapter.ConfirmOrderRecyclerNewAdapter;
import com.qualelin.client.kinclient.shop.data.CompanyProductInfo;
import com.qualelin.client.kinclient.shop.data.ConfirmOrderNewInfo;
import com.qualelin.client.kinclient.shop.data.CouponListInfo;
import com.qualelin.client.kinclient.shop.data.CouponTitleInfo;
import com.qualelin.client.kinclient.shop.data.OrderPayInfo;
import com.qualelin.client.kinclient.shop.data.ShopOrderInfo;
import com.qualelin.client.kinclient.shop.download.BuyGrouponElement;
import com.qualelin.client.kinclient.shop.download.BuyProductElement;
import com.qualelin.client.kinclient.shop.download.BuySnapupElement;
import com.qualelin.client.kinclient.shop.download.ConfirmOrderDetailElement;
import com.qualelin.client.kinclient.shop.download.GetPlatViableCouponElement;
import com.qualelin.client.kinclient.shop.download.GetTenantViableCouponElement;
import com.qualelin.client.kinclient.shop.popup.ConfirmOrderCouponPopupWindow;
import com.velbelia.tools.utils.PriceFormatUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.views.pulltorefresh.adapter.BaseDataInfo;
import com.velbelia.tools.volley.BaseElement;
import com.velbelia.tools.volley.JsonStringRequest;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 确认订单(商品、拼团、抢购)
 */
public class ConfirmOrderNewActivity extends BaseSwipBackActivity {

    /**
     * Both coupon popups are shown anchored to vRootView.
     */
    View vRootView;
    View vActionBar;
    TextView tvActionTitle;
    LoadStateView mLoadStateView;
    View mUiContainer;
    RecyclerView recyclerView;
    Button btnSubmit;

    private ConfirmOrderRecyclerNewAdapter mAdapter;
    private ConfirmOrderCouponPopupWindow tenCouponPopupWindow;
    private ConfirmOrderCouponPopupWindow platCouponPopupWindow;

    //购物车提交的商品, 或单个规格直接购买
    private List<ShopOrderInfo> mShopList;
    /**
     * Used only when mShopList is null, for a single-spec direct purchase; quantity is kept as the
     * string from the intent.
     */
    private String specId;
    private String quantity;
    /**
     * buyProduct tests isSnapup before isGroupon, so if both extras are true the snap-up request
     * is sent.
     */
    private boolean isGroupon;
    private boolean isSnapup;

    /**
     * Holds the server's order detail and is changed in place by coupon choices. It is null until
     * the first detail load succeeds, and submit and updateOrderList test for that.
     */
    private ConfirmOrderNewInfo initialOrderInfo;
    private List<BaseDataInfo> mOrderList;
    /**
     * Null means no address is chosen; getOrderList then shows a placeholder row and submit stops
     * with a toast.
     */
    private ShippingAddressInfo mAddressInfo;
    /**
     * Supplies the projectId for the buy request. It is loaded in the background after the order
     * detail, and stays null if that request fails.
     */
    private CurrentUserInfo mCurrentUserInfo;
    /**
     * Set from the buy response; payResult reads its sub id and price, so it must be set before
     * payResult runs.
     */
    private OrderPayInfo mPayInfo;
    //校验配送范围的商户下标
    private int mVerifyIndex;

    /**
     * Each request type has one long-lived element that is reused for every call, and onDestroy
     * passes each one to cancelPendingRequests.
     */
    private ConfirmOrderDetailElement mConfirmOrderDetailElement;
    private UsingAddressElement mUsingAddressElement;
    private CurrentUserInfoElement mCurrentUserInfoElement;
    private VerifyDeliveryAddressElement mVerifyDeliveryAddressElement;
    private GetTenantViableCouponElement mGetTenantViableCouponElement;
    private GetPlatViableCouponElement mGetPlatViableCouponElement;
    private BuyProductElement mBuyProductElement;
    private BuyGrouponElement mBuyGrouponElement;
    private BuySnapupElement mBuySnapupElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);

        // Unchecked cast of the serialized extra; a null list selects the single-spec path in
        // getConfirmOrderDetail.
        mShopList = (List<ShopOrderInfo>) getIntent().getSerializableExtra("key_shop_order");
        specId = getIntent().getStringExtra("specId");
        quantity = getIntent().getStringExtra("quantity");
        isGroupon = getIntent().getBooleanExtra("key_is_groupon", false);
        isSnapup = getIntent().getBooleanExtra("key_is_snapup", false);

        // initData must run before getConfirmOrderDetail, because that call sets params on
        // mConfirmOrderDetailElement.
        initData();
        initView();
        getConfirmOrderDetail();
    }

    private void initData() {
        mConfirmOrderDetailElement = new ConfirmOrderDetailElement();
        mUsingAddressElement = new UsingAddressElement();
        mCurrentUserInfoElement = new CurrentUserInfoElement();
        mVerifyDeliveryAddressElement = new VerifyDeliveryAddressElement();
        mGetTenantViableCouponElement = new GetTenantViableCouponElement();
        mGetPlatViableCouponElement = new GetPlatViableCouponElement();
        mBuyProductElement = new BuyProductElement();
        mBuyGrouponElement = new BuyGrouponElement();
        mBuySnapupElement = new BuySnapupElement();
    }

    private void initView() {
        vActionBar.setBackgroundResource(R.color.transparent);
        tvActionTitle.setText("确认订单");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConfirmOrderRecyclerNewAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setDeliveryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that ResubmitUtil reports as repeated is ignored, so quick taps do not
                // open the address picker twice.
                if (ResubmitUtil.isRepeatClick()) {
                    return;
                }
                // Request code 117 is matched in onActivityResult to read the chosen address.
                startActivityForResult(new Intent(ConfirmOrderNewActivity.this, ShippingAddressActivity.class), 117);
            }
        });
        mAdapter.setCouponListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ResubmitUtil.isRepeatClick()) {
                    return;
                }
                // The clicked view's tag carries the TenantInfo whose coupon is being chosen; with
                // no tag the click does nothing.
                ConfirmOrderNewInfo.TenantInfo tenantInfo = (ConfirmOrderNewInfo.TenantInfo) v.getTag();
                if (tenantInfo != null) {
                    getCompanyCouponList(tenantInfo);
                }
            }
        });
        mAdapter.setPlatformCouponListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ResubmitUtil.isRepeatClick()) {
                    return;
                }
                getPlatCouponList();
            }
        });
        mAdapter.setPostageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyPostageDialog dialog = new CompanyPostageDialog(ConfirmOrderNewActivity.this);
                // The postage row passes its PostageInfo through the view tag, and the dialog only
                // displays it.
                dialog.setInfo((ConfirmOrderNewInfo.PostageInfo) v.getTag());
                dialog.show();
            }
        });
        mAdapter.setAgreementListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The submit button is enabled only while the agreement box is checked.
                btnSubmit.setEnabled(isChecked);
            }
        });

        // Two separate popup instances keep the tenant picker and the platform picker from sharing
        // a list or a selection.
        tenCouponPopupWindow = new ConfirmOrderCouponPopupWindow(this, "优惠券");
        platCouponPopupWindow = new ConfirmOrderCouponPopupWindow(this, "平台优惠券");
    }

    public void back() {
        finish();
    }

    public void reload() {
        // Ignores the call while a load is already running, so a second detail request is not
        // queued.
        if (mLoadStateView.isLoading()) {
            return;
        }
        getConfirmOrderDetail();
    }

    private void getConfirmOrderDetail() {
        // Hides the content and shows the loading state until the detail arrives.
        VisibleUtil.visible(mLoadStateView);
        VisibleUtil.gone(mUiContainer);
        mLoadStateView.loading();
        // A cart list takes precedence; specId and quantity are used only when no shop list was
        // passed.
        if (mShopList != null) {
            mConfirmOrderDetailElement.setParams(mShopList);
        } else {
            mConfirmOrderDetailElement.setParams(quantity, specId);
        }
        VolleyUtil.getInstance().addToRequestQueue(new JsonStringRequest(mConfirmOrderDetailElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ConfirmOrderNewInfo orderInfo = mConfirmOrderDetailElement.parseResponse(response);
                        // A missing tenant list counts as empty, because getOrderList and the loop
                        // below iterate it without a null check.
                        if (orderInfo == null || orderInfo.getTenantInfoList() == null) {
                            mLoadStateView.loadEmpty();
                            return;
                        }
                        VisibleUtil.gone(mLoadStateView);
                        VisibleUtil.visible(mUiContainer);
                        initialOrderInfo = orderInfo;
                        // Gives every tenant a non-null OptimalCoupon, so getTenantPrice, the
                        // coupon picker and buyProduct can read its fields without checking.
                        for (ConfirmOrderNewInfo.TenantInfo tenantInfo : initialOrderInfo.getTenantInfoList()) {
                            if (tenantInfo.getOptimalCoupon() == null) {
                                tenantInfo.setOptimalCoupon(new ConfirmOrderNewInfo.OptimalCoupon());
                            }
                        }
                        mOrderList = getOrderList(initialOrderInfo);
                        mAdapter.setList(mOrderList);
                        // The address and user requests run in parallel. Only the address answer
                        // rebuilds the list, because the address is the first row.
                        getUsingAddress();
                        getCurrentUserInfo();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error, ConfirmOrderNewActivity.this));
                    }
                }));
    }

    /**
     * 订单列表: 地址, 每个商户(名称、商品、金额), 合计; 实付 = 商品金额 - 商户券 + 运费, 再减平台券
     */
    private List<BaseDataInfo> getOrderList(ConfirmOrderNewInfo orderInfo) {
        List<BaseDataInfo> orderList = new ArrayList<>();
        // The address row is always first; a new ShippingAddressInfo(1) fills the slot when no
        // address has been chosen.
        orderList.add(mAddressInfo != null ? mAddressInfo : new ShippingAddressInfo(1));
        float totalPrice = 0f;
        for (ConfirmOrderNewInfo.TenantInfo tenantInfo : orderInfo.getTenantInfoList()) {
            ConfirmOrderNewInfo.TenantName name = new ConfirmOrderNewInfo.TenantName();
            name.setName(tenantInfo.getTenantName());
            // The dateType values set in this method mark each row's kind: 1 address, 2 tenant
            // name, 3 product, 4 tenant summary, 5 order total.
            name.setDateType(2);
            orderList.add(name);
            for (ConfirmOrderNewInfo.Product product : tenantInfo.getProductList()) {
                product.setDateType(3);
                orderList.add(product);
            }
            tenantInfo.setDateType(4);
            orderList.add(tenantInfo);
            // Each tenant's payable amount is added through PriceFormatUtil.convertBigDecimal of
            // its string form, and the running total is turned back into a float after each step.
            totalPrice = PriceFormatUtil.convertBigDecimal("" + totalPrice)
                    .add(PriceFormatUtil.convertBigDecimal("" + getTenantPrice(tenantInfo))).floatValue();
        }
        // The platform coupon is taken off the grand total. For example, tenants owing 30 and 20.5
        // with a platform coupon of 60 give 50.5 - 60 = -9.5, which is stored as 0.
        totalPrice = PriceFormatUtil.convertBigDecimal("" + totalPrice)
                .subtract(PriceFormatUtil.convertBigDecimal("" + orderInfo.getPlatformCouponPrice())).floatValue();
        // The clamped value is also what buyProduct later sends as the order's actual price.
        orderInfo.setActualPrice(totalPrice < 0 ? 0f : totalPrice);
        orderInfo.setDateType(5);
        orderList.add(orderInfo);
        return orderList;
    }

    /**
     * 商户应付: 商品金额减去优惠(不小于0)再加运费
     */
    private float getTenantPrice(ConfirmOrderNewInfo.TenantInfo tenantInfo) {
        // The tenant coupon is taken from the goods amount only, and the result is clamped at 0
        // before postage is added. For example, goods 50, coupon 60 and postage 8 give max(50 -
        // 60, 0) + 8 = 8.
        float productPrice = PriceFormatUtil.convertBigDecimal("" + tenantInfo.getProductPrice())
                .subtract(PriceFormatUtil.convertBigDecimal("" + tenantInfo.getOptimalCoupon().getDiscountPrice()))
                .floatValue();
        if (productPrice < 0) {
            productPrice = 0f;
        }
        // PostageInfo's postage takes precedence, and expressPrice is used only when the tenant
        // has no PostageInfo.
        float postage = tenantInfo.getPostageInfo() != null ? tenantInfo.getPostageInfo().getPostage() : tenantInfo.getExpressPrice();
        return PriceFormatUtil.convertBigDecimal("" + productPrice)
                .add(PriceFormatUtil.convertBigDecimal("" + postage)).floatValue();
    }

    private void updateOrderList() {
        // Calls that arrive before the detail has loaded, such as an address picked in
        // onActivityResult, only store the address, and it is used in the next build.
        if (initialOrderInfo != null) {
            mOrderList = getOrderList(initialOrderInfo);
            mAdapter.setList(mOrderList);
        }
    }

    private void getUsingAddress() {
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mUsingAddressElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // parseResponse may return null, which leaves no address chosen and shows
                        // the placeholder row.
                        mAddressInfo = mUsingAddressElement.parseResponse(response);
                        if (mAddressInfo != null) {
                            mAddressInfo.setDateType(1);
                        }
                        updateOrderList();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the address is cleared, so the placeholder row shows and
                        // submit asks the user to pick an address.
                        mAddressInfo = null;
                        updateOrderList();
                    }
                }));
    }

    private void getCurrentUserInfo() {
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mCurrentUserInfoElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // If this fails mCurrentUserInfo stays null, and submit fetches it again
                        // instead of ordering.
                        mCurrentUserInfo = mCurrentUserInfoElement.parseResponse(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }));
    }

    private void getCompanyCouponList(final ConfirmOrderNewInfo.TenantInfo tenantInfo) {
        showLoadingDialog();
        // The tenant's current coupon id is passed on below, so the coupon in use is preselected
        // in the popup.
        mGetTenantViableCouponElement.setParams(tenantInfo);
        VolleyUtil.getInstance().addToRequestQueue(new JsonStringRequest(mGetTenantViableCouponElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        CouponListInfo couponListInfo = mGetTenantViableCouponElement.parseResponse(response);
                        if (couponListInfo != null) {
                            // When parsing yields null, the loading dialog is still dismissed but
                            // no popup opens.
                            showCouponWindow(tenCouponPopupWindow,
                                    getCouponList(couponListInfo, tenantInfo.getOptimalCoupon().getCouponId()), tenantInfo);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleErrorOrder(error, ConfirmOrderNewActivity.this);
                    }
                }));
    }

    private void getPlatCouponList() {
        showLoadingDialog();
        // The whole order is sent, so the server judges platform coupons against every tenant
        // together.
        mGetPlatViableCouponElement.setParams(initialOrderInfo);
        VolleyUtil.getInstance().addToRequestQueue(new JsonStringRequest(mGetPlatViableCouponElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        CouponListInfo couponListInfo = mGetPlatViableCouponElement.parseResponse(response);
                        if (couponListInfo != null) {
                            showCouponWindow(platCouponPopupWindow,
                                    getCouponList(couponListInfo, initialOrderInfo.getPlatformCouponId()), null);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleErrorOrder(error, ConfirmOrderNewActivity.this);
                    }
                }));
    }

    /**
     * 可用/不可用两组优惠券, 当前使用的默认选中
     */
    private List<BaseDataInfo> getCouponList(CouponListInfo couponListInfo, String selectId) {
        List<BaseDataInfo> couponList = new ArrayList<>();
        // A group with no coupons gets no title row. For example, 2 valid and 0 invalid coupons
        // give one title row followed by the 2 coupons.
        if (couponListInfo.getValidCoupon() != null && couponListInfo.getValidCoupon().size() > 0) {
            CouponTitleInfo titleInfo = new CouponTitleInfo();
            titleInfo.setName("可用优惠券");
            titleInfo.setDateType(2);
            couponList.add(titleInfo);
            for (CouponInfo validCoupon : couponListInfo.getValidCoupon()) {
                validCoupon.setDateType(0);
                validCoupon.setEnabled(true);
                // A null selectId leaves every valid coupon unselected.
                validCoupon.setSelected(validCoupon.getCouponId().equals(selectId));
            }
            couponList.addAll(couponListInfo.getValidCoupon());
        }
        if (couponListInfo.getInvalidCoupon() != null && couponListInfo.getInvalidCoupon().size() > 0) {
            CouponTitleInfo titleInfo = new CouponTitleInfo();
            titleInfo.setName("不可用优惠券");
            titleInfo.setDateType(2);
            couponList.add(titleInfo);
            // Invalid coupons get only their row type; their enabled and selected flags are left
            // as the server sent them.
            for (CouponInfo invalidCoupon : couponListInfo.getInvalidCoupon()) {
                invalidCoupon.setDateType(0);
            }
            couponList.addAll(couponListInfo.getInvalidCoupon());
        }
        return couponList;
    }

    /**
     * @param tenantInfo 为空时是平台优惠券
     */
    private void showCouponWindow(final ConfirmOrderCouponPopupWindow window, List<BaseDataInfo> couponList,
                                  final ConfirmOrderNewInfo.TenantInfo tenantInfo) {
        // The flag is cleared before showing, so the dismiss listener applies a choice only if the
        // popup has set isBtnDismiss again by the time it closes.
        window.setBtnDismiss(false);
        window.showAtLocation(vRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        window.setCouponList(couponList);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dim is restored on every dismiss, including one that applies no choice.
                setWindowAlpha(1f);
                CouponInfo selected = window.getSelectedCouponInfo();
                if (!window.isBtnDismiss() || selected == null) {
                    return;
                }
                // A tenant choice updates that tenant's OptimalCoupon, and a platform choice
                // (tenantInfo null) updates the order-level coupon id and price. The rebuilt list
                // then recomputes every total.
                float discount = PriceFormatUtil.convertFloat(selected.getDiscountPrice());
                if (tenantInfo != null) {
                    tenantInfo.getOptimalCoupon().setCouponId(selected.getCouponId());
                    tenantInfo.getOptimalCoupon().setDiscountPrice(discount);
                } else {
                    initialOrderInfo.setPlatformCouponId(selected.getCouponId());
                    initialOrderInfo.setPlatformCouponPrice(discount);
                }
                updateOrderList();
            }
        });
        // Dims the activity behind the popup to 40% while the popup is open.
        setWindowAlpha(0.4f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    public void submit() {
        // Does nothing until the order detail has loaded.
        if (ResubmitUtil.isRepeatClick() || initialOrderInfo == null) {
            return;
        }
        if (mAddressInfo == null) {
            ToastUtil.showToast(this, "请选择收货地址");
            return;
        }
        if (mCurrentUserInfo == null) {
            // The buy request needs the user's projectId, so this only fetches it again and
            // returns; the user must tap submit again.
            getCurrentUserInfo();
            return;
        }
        showLoadingDialog();
        // Resets the index, so each submit checks tenants from the first; verifyDelivery advances
        // it only on success.
        mVerifyIndex = 0;
        verifyDelivery();
    }

    /**
     * 依次校验每个商户是否配送到所选地址, 都通过后下单
     */
    private void verifyDelivery() {
        // Once every tenant has passed, the order is placed. For example, with 2 tenants, indexes
        // 0 and 1 are checked and index 2 calls buyProduct; an empty tenant list places the order
        // at once.
        if (mVerifyIndex >= initialOrderInfo.getTenantInfoList().size()) {
            buyProduct();
            return;
        }
        ConfirmOrderNewInfo.TenantInfo tenantInfo = initialOrderInfo.getTenantInfoList().get(mVerifyIndex);
        // Each tenant is checked against the selected address's procCode.
        mVerifyDeliveryAddressElement.setParams(tenantInfo.getTenantId(), mAddressInfo.getProcCode());
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mVerifyDeliveryAddressElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mVerifyIndex++;
                        verifyDelivery();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed check stops the chain at this tenant and shows the error; the
                        // next submit starts again from the first tenant.
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleErrorOrder(error, ConfirmOrderNewActivity.this);
                    }
                }));
    }

    private void buyProduct() {
        List<CompanyProductInfo> companyProducts = new ArrayList<>();
        for (ConfirmOrderNewInfo.TenantInfo tenantInfo : initialOrderInfo.getTenantInfoList()) {
            CompanyProductInfo companyProduct = new CompanyProductInfo();
            // Sends the coupon id from the tenant's OptimalCoupon, which is either the server's
            // choice or the one picked in the popup.
            companyProduct.setCouponId(tenantInfo.getOptimalCoupon().getCouponId());
            companyProduct.setCompanyId(tenantInfo.getTenantId());
            companyProduct.setInvoiceType("0");
            companyProduct.setRemark(tenantInfo.getRemark());
            // Per-tenant total uses the same formula as the screen, so it excludes the platform
            // coupon, which is sent separately as its id.
            companyProduct.setTotalPrice(getTenantPrice(tenantInfo));
            List<CompanyProductInfo.SubProductInfo> subProducts = new ArrayList<>();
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

        final BaseElement element;
        // Takes the total from the last getOrderList run, after the platform coupon and the clamp
        // at zero, as the float's string form (for example "50.5").
        String actualPrice = initialOrderInfo.getActualPrice() + "";
        // The three branches differ only in which element sends the same arguments.
        if (isSnapup) {
            mBuySnapupElement.setParams(mAddressInfo.getContactName(), mAddressInfo.getContactTel(), mAddressInfo.getProcCode(),
                    mAddressInfo.getFullAddr(), mCurrentUserInfo.getProjectId(), companyProducts, mAddressInfo.getCityCode(),
                    mAddressInfo.getId(), actualPrice, initialOrderInfo.getPlatformCouponId());
            element = mBuySnapupElement;
        } else if (isGroupon) {
            mBuyGrouponElement.setParams(mAddressInfo.getContactName(), mAddressInfo.getContactTel(), mAddressInfo.getProcCode(),
                    mAddressInfo.getFullAddr(), mCurrentUserInfo.getProjectId(), companyProducts, mAddressInfo.getCityCode(),
                    mAddressInfo.getId(), actualPrice, initialOrderInfo.getPlatformCouponId());
            element = mBuyGrouponElement;
        } else {
            mBuyProductElement.setParams(mAddressInfo.getContactName(), mAddressInfo.getContactTel(), mAddressInfo.getProcCode(),
                    mAddressInfo.getFullAddr(), mCurrentUserInfo.getProjectId(), companyProducts, mAddressInfo.getCityCode(),
                    mAddressInfo.getId(), actualPrice, initialOrderInfo.getPlatformCouponId());
            element = mBuyProductElement;
        }
        VolleyUtil.getInstance().addToRequestQueue(new JsonStringRequest(element,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        // The cast relies on the chosen buy element's parseResponse returning an
                        // OrderPayInfo.
                        mPayInfo = (OrderPayInfo) element.parseResponse(response);
                        // The result is set to OK as soon as the order is accepted, even if the
                        // pay info is null and the screen stays open.
                        setResult(Activity.RESULT_OK);
                        if (mPayInfo != null) {
                            // A positive amount starts payment, formatted to 2 decimals. A zero or
                            // negative amount skips payment and is treated as paid.
                            if (PriceFormatUtil.convertFloat(mPayInfo.getActualPrice()) > 0) {
                                PaymentUtil.pay(ConfirmOrderNewActivity.this, mPayInfo.getActualId(), mPayInfo.getTitle(),
                                        mPayInfo.getTitle(), PriceFormatUtil.formatPrice(mPayInfo.getActualPrice(), 2),
                                        mPayInfo.getSubId());
                            } else {
                                payResult(true);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleErrorOrder(error, ConfirmOrderNewActivity.this);
                    }
                }));
    }

    private void payResult(boolean paySuccess) {
        Intent intent;
        // Success opens the result screen with the order and delivery details. On failure the
        // order list opens when there is no sub id, and otherwise that order's detail opens.
        if (paySuccess) {
            intent = new Intent(this, PayResultActivity.class);
            intent.putExtra("key_order_id", mPayInfo.getSubId());
            intent.putExtra("key_order_price", mPayInfo.getActualPrice());
            intent.putExtra("key_delivery_name", mAddressInfo.getContactName());
            intent.putExtra("key_delivery_phone", mAddressInfo.getContactTel());
            intent.putExtra("key_delivery_addr", mAddressInfo.getFullAddr());
        } else if (TextUtils.isEmpty(mPayInfo.getSubId())) {
            intent = new Intent(this, OrderListActivity.class);
        } else {
            intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("key_order_id", mPayInfo.getSubId());
        }
        startActivity(intent);
        // In every case this screen closes with RESULT_OK, so the caller sees the order was placed
        // whether or not it was paid.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the chosen address from the picker. If no address came back, the default address
        // is fetched again, in case the old one was deleted or changed.
        if (requestCode == 117 && resultCode == Activity.RESULT_OK && data != null) {
            mAddressInfo = (ShippingAddressInfo) data.getSerializableExtra("key_shipping_address_info");
            if (mAddressInfo != null) {
                mAddressInfo.setDateType(1);
                updateOrderList();
            } else {
                getUsingAddress();
            }
        }
        // The payment result is checked separately from the address branch, because PaymentUtil
        // decides for itself whether this result belongs to it.
        if (PaymentUtil.isPayResult(requestCode, resultCode, data)) {
            payResult(PaymentUtil.isPaySuccess(data));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every element is passed to cancelPendingRequests, so no callback touches views after
        // this activity is destroyed.
        VolleyUtil.getInstance().cancelPendingRequests(mConfirmOrderDetailElement);
        VolleyUtil.getInstance().cancelPendingRequests(mUsingAddressElement);
        VolleyUtil.getInstance().cancelPendingRequests(mCurrentUserInfoElement);
        VolleyUtil.getInstance().cancelPendingRequests(mVerifyDeliveryAddressElement);
        VolleyUtil.getInstance().cancelPendingRequests(mGetTenantViableCouponElement);
        VolleyUtil.getInstance().cancelPendingRequests(mGetPlatViableCouponElement);
        VolleyUtil.getInstance().cancelPendingRequests(mBuyProductElement);
        VolleyUtil.getInstance().cancelPendingRequests(mBuyGrouponElement);
        VolleyUtil.getInstance().cancelPendingRequests(mBuySnapupElement);
    }
}
