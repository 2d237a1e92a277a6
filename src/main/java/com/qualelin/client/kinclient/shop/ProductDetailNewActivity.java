/*
 * Shows the detail page of one product in one of four modes, chosen by the integer type extra (1
 * to 4), fetching the data over Volley and turning the parsed response into a list of BaseEntity
 * rows that ProductDetailAdapter draws in a RecyclerView. Control runs from initVariable, which
 * builds the request elements and scroll listeners, to initEventAndData, whose getDetail sends the
 * one request that matches type. Its success callback builds mProductSpecList and calls the
 * matching init*Detail method, which fills mData and sets up the bottom buy bar. The running
 * scroll offset is shared state: row heights reported through addItemLength become the comment and
 * content offsets, and these drive the tab indicators and the tab jumps. EventBus events from the
 * spec dialogs add to the cart or open an order screen, and the share button fetches share data,
 * loads an image with Glide and sends a mini program message through the WeChat SDK.
 */
package com.qualelin.client.kinclient.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaeger.library.StatusBarUtil;
import com.qualelin.client.R;
import com.qualelin.client.R2;
import com.qualelin.client.kinclient.base.BaseEntity;
import com.qualelin.client.kinclient.base.BaseNewActivity;
import com.qualelin.client.kinclient.base.HjCmkj;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.coupon.data.CouponInfo;
import com.qualelin.client.kinclient.coupon.download.GetCouponElement;
import com.qualelin.client.kinclient.coupon.download.ProductCouponElement;
import com.qualelin.client.kinclient.data.ImageInfo;
import com.qualelin.client.kinclient.dialog.ProductDetailCompanyDialog;
import com.qualelin.client.kinclient.dialog.ProductDetailCouponDialog;
import com.qualelin.client.kinclient.dialog.ProductDetailSpecProductDialog;
import com.qualelin.client.kinclient.dialog.ProductDetailSpecReservationDialog;
import com.qualelin.client.kinclient.shop.adapter.ProductDetailAdapter;
import com.qualelin.client.kinclient.shop.data.CompanyDetailInfo;
import com.qualelin.client.kinclient.shop.data.GrouponDetailInfo;
import com.qualelin.client.kinclient.shop.data.ProductCommentInfo;
import com.qualelin.client.kinclient.shop.data.ProductDetailInfo;
import com.qualelin.client.kinclient.shop.data.ReservationDetailInfo;
import com.qualelin.client.kinclient.shop.data.ShareDataEntity;
import com.qualelin.client.kinclient.shop.download.CompanyDetailElement;
import com.qualelin.client.kinclient.shop.download.GetShareDataElement;
import com.qualelin.client.kinclient.shop.download.GrouponDetailElement;
import com.qualelin.client.kinclient.shop.download.ProductDetailElement;
import com.qualelin.client.kinclient.shop.download.ReservationDetailElement;
import com.qualelin.client.kinclient.shop.download.SnapupDetailElement;
import com.qualelin.client.kinclient.shop.download.TrolleyAddElement;
import com.qualelin.client.kinclient.shop.download.TrolleyCountElement;
import com.qualelin.client.kinclient.shop.event.AddCartEvent;
import com.qualelin.client.kinclient.shop.productdata.ProductBannerEntity;
import com.qualelin.client.kinclient.shop.productdata.ProductBarPriceEntity;
import com.qualelin.client.kinclient.shop.productdata.ProductBusinessEntity;
import com.qualelin.client.kinclient.shop.productdata.ProductCommentEntity;
import com.qualelin.client.kinclient.shop.productdata.ProductCommentTitleEntity;
import com.qualelin.client.kinclient.shop.productdata.ProductContentEntity;
import com.qualelin.client.kinclient.shop.productdata.ProductPersonEntity;
import com.qualelin.client.kinclient.shop.productdata.ProductSpecEntity;
import com.qualelin.client.kinclient.shop.productdata.ProductTitleEntity;
import com.qualelin.client.kinclient.utils.CacheUtil;
import com.qualelin.client.kinclient.utils.EventUtil;
import com.qualelin.client.kinclient.utils.UiUtils;
import com.velbelia.tools.utils.AppUtil;
import com.velbelia.tools.utils.DateFormatUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ProductDetailRecyclerView;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.loadstate.LoadStateView;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills the hooks of BaseNewActivity. initVariable touches the bound views (recyclerView, viewBar,
 * the tab texts), so it relies on view binding having run before it.
 */
public class ProductDetailNewActivity extends BaseNewActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * Title strip across the top. Its measured height (titleLength) is subtracted from the section
     * offsets so that a jump leaves the section just below the strip instead of under it.
     */
    @BindView(R2.id.layout_title)
    LinearLayout layoutTitle;
    /**
     * The three tab texts fade in with scroll progress and are disabled while progress is exactly
     * 0, so taps on an invisible tab do nothing.
     */
    @BindView(R2.id.tv_name_product)
    TextView tvNameProduct;
    /**
     * Among the three indicators, only the product one has its alpha animated. The comment and
     * detail indicators are switched only through visibility in onScrolled.
     */
    @BindView(R2.id.view_indicator_product)
    View viewIndicatorProduct;
    @BindView(R2.id.tv_name_comment)
    TextView tvNameComment;
    @BindView(R2.id.view_indicator_comment)
    View viewIndicatorComment;
    @BindView(R2.id.tv_name_detail)
    TextView tvNameDetail;
    @BindView(R2.id.view_indicator_detail)
    View viewIndicatorDetail;

    /**
     * Custom RecyclerView that takes the running offset through changeByTop and reports a fade
     * progress back to the listener set in initVariable.
     */
    @BindView(R2.id.recycler_view)
    ProductDetailRecyclerView recyclerView;
    /**
     * Shows the loading, empty or failed state of the detail request. Tapping it calls reload.
     */
    @BindView(R2.id.load_state_view)
    LoadStateView mLoadStateView;

    /**
     * Bottom purchase bar. It stays as laid out until a detail response succeeds, and then the
     * success callback makes it visible.
     */
    @BindView(R2.id.layout_buy)
    LinearLayout layoutBuy;
    @BindView(R2.id.layout_cart)
    FrameLayout layoutCart;
    /**
     * Cart count badge filled by getTrolleyCount. It is hidden when the response is empty or "0".
     */
    @BindView(R2.id.tv_cart_point)
    TextView tvCartPoint;
    @BindView(R2.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R2.id.tv_buy_now)
    TextView tvBuyNow;
    /**
     * Single action button. Types 2 to 4 always use it; type 1 shows it only in place of the cart,
     * add and buy buttons when a limited spec has no stock left.
     */
    @BindView(R2.id.tv_to_pay)
    TextView tvToPay;
    /**
     * Made visible with an end message when a groupon or snapup status falls into its ended
     * branch.
     */
    @BindView(R2.id.tv_time_end_tip)
    TextView tvTimeEndTip;

    /**
     * Solid bar behind the title strip. Its alpha rises with scroll progress while viewBack and
     * viewShare fade the opposite way.
     */
    @BindView(R2.id.view_bar)
    View viewBar;
    @BindView(R2.id.view_back)
    View viewBack;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.view_share)
    View viewShare;

    /**
     * Height of layoutTitle in pixels, read once in the pre-draw listener. It is 0 until then, so
     * offsets computed before the first draw come out larger by the strip height.
     */
    private int titleLength = 0;

    /**
     * Each request element is created once in initVariable and reused. setParams is called before
     * every request, so a new request overwrites the parameters of the last one.
     */
    private CompanyDetailElement mCompanyDetailElement;
    /**
     * Created when the coupon list is first fetched with isRefresh false; a refresh after a coupon
     * is claimed calls refreshData on this same instance.
     */
    ProductDetailCouponDialog couponDialog;
    private GetCouponElement mGetCouponElement;
    private ProductCouponElement mProductCouponElement;
    private TrolleyCountElement mTrolleyCountElement;

    private TrolleyAddElement mTrolleyAddElement;

    /**
     * Only one of these four detail elements is used per page, selected by type in getDetail.
     */
    private ProductDetailElement mProductDetailElement;
    private ReservationDetailElement mReservationDetailElement;
    private GrouponDetailElement mGrouponDetailElement;
    private SnapupDetailElement mSnapupDetailElement;

    private GetShareDataElement mGetShareDataElement;

    /**
     * Created and registered with the app id in initVariable. toShareMini uses it to send the
     * share request.
     */
    private IWXAPI mWeixinAPI;

    /**
     * Parsed detail responses. Only the one that matches type is set, and the init*Detail method
     * for that type dereferences it without a null check, so it must not run before its response
     * arrives.
     */
    ReservationDetailInfo mReservationDetailInfo;
    ProductDetailInfo mProductDetailInfo;
    GrouponDetailInfo mGrouponDetailInfo;
    /**
     * Snapup data is held in the same GrouponDetailInfo type as groupon data, which is why
     * initSnapupDetail reads the same getters as initGrouponDetail.
     */
    GrouponDetailInfo mSnapupDetailInfo;

    ProductDetailAdapter mAdapter;
    /**
     * Rows handed to the adapter. Every init*Detail method appends to it, so callers clear it
     * before a rebuild, or else the rows would appear twice.
     */
    List<BaseEntity> mData;

    /**
     * Spec rows for the spec dialogs, rebuilt on each successful detail response. It stays null
     * until the first one arrives.
     */
    List<ProductSpecEntity> mProductSpecList;

    LinearLayoutManager linearLayoutManager;

    String productId;
    /**
     * Page mode from the intent, defaulting to 1. It picks the request, the row set, the buy bar
     * layout, the order screen and the share code.
     */
    int type;

    @Override
    protected int getLayout() {
        return R.layout.activity_product_detail_new;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void setStatusBar() {
        // Lets the banner image draw under a fully transparent status bar (alpha 0, no offset
        // view). Light mode asks for dark status bar icons.
        StatusBarUtil.setTranslucentForImageView(ProductDetailNewActivity.this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initVariable() {
        // The WeChat API object is built and registered here, before any share, so that
        // toShareMini can send through it.
        mWeixinAPI = WXAPIFactory.createWXAPI(this, HjCmkj.WX_APP_ID);
        mWeixinAPI.registerApp(HjCmkj.WX_APP_ID);

        // Registers onEvent with the default EventBus. onDestroy unregisters it, and the two calls
        // must stay paired.
        EventBus.getDefault().register(this);
        productId = getIntent().getStringExtra("key_product_id");
        // A missing type extra falls back to 1, the plain product path.
        type = getIntent().getIntExtra("type", 1);

        mProductDetailElement = new ProductDetailElement();
        mReservationDetailElement = new ReservationDetailElement();
        mGrouponDetailElement = new GrouponDetailElement();
        mSnapupDetailElement = new SnapupDetailElement();
        mTrolleyCountElement = new TrolleyCountElement();
        mProductCouponElement = new ProductCouponElement();
        mGetCouponElement = new GetCouponElement();
        mTrolleyAddElement = new TrolleyAddElement();
        mCompanyDetailElement = new CompanyDetailElement();
        mGetShareDataElement = new GetShareDataElement();
        
        // Every element is added to the base class's baseElementList. A new request element should
        // be added here in the same way.
        baseElementList.add(mProductDetailElement);
        baseElementList.add(mReservationDetailElement);
        baseElementList.add(mGrouponDetailElement);
        baseElementList.add(mSnapupDetailElement);
        baseElementList.add(mTrolleyCountElement);
        baseElementList.add(mProductCouponElement);
        baseElementList.add(mGetCouponElement);
        baseElementList.add(mTrolleyAddElement);
        baseElementList.add(mCompanyDetailElement);
        baseElementList.add(mGetShareDataElement);

        // Gives the RecyclerView a linear layout manager and the adapter. mAdapter must exist
        // before initEventAndData sets its click listener.
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ProductDetailAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // Starting look with the page at the top: the bar and the tabs are invisible, and the
        // floating back and share buttons are fully shown. checkProductSpec restores these same
        // values.
        viewBar.setAlpha(0);
        viewBack.setAlpha(1);
        viewShare.setAlpha(1);
        tvNameProduct.setAlpha(0);
        tvNameComment.setAlpha(0);
        tvNameDetail.setAlpha(0);
        viewIndicatorProduct.setAlpha(0);
        // Passes 100 dp, converted to pixels, to the custom view as its alpha max height.
        recyclerView.setAlphaMaxHeight(UiUtils.dip2px(this, 100));
        recyclerView.setOnAnimateProgressListener(new ProductDetailRecyclerView.OnAnimateProgressListener() {
            @Override
            public void onAlpha(float progress) {
                // Two thresholds make a hysteresis. Above 0.75 the icons turn black, below 0.35
                // they turn white, and between the two the last choice stays. For example,
                // progress 0.5 reached after 0.8 keeps the black icons.
                if (progress > 0.75f) {
                    onMoreMaxHeight();
                } else if (progress < 0.35f) {
                    onReset();
                }
                // At progress 0 the tabs are fully transparent, so they are disabled to ignore
                // taps. Any positive progress enables them again.
                if (progress == 0) {
                    tvNameProduct.setEnabled(false);
                    tvNameComment.setEnabled(false);
                    tvNameDetail.setEnabled(false);
                } else {
                    tvNameProduct.setEnabled(true);
                    tvNameComment.setEnabled(true);
                    tvNameDetail.setEnabled(true);
                }
                // The bar and the buttons cross-fade. For example, progress 0.4 gives the bar and
                // the tabs alpha 0.4, and the back and share buttons alpha 0.6.
                viewBar.setAlpha(progress);
                viewBack.setAlpha(1 - progress);
                viewShare.setAlpha(1 - progress);
                tvNameProduct.setAlpha(progress);
                tvNameComment.setAlpha(progress);
                tvNameDetail.setAlpha(progress);
                viewIndicatorProduct.setAlpha(progress);
            }

            @Override
            public void onReset() {
                ivBack.setImageResource(R.mipmap.ic_back_new_white);
                ivShare.setImageResource(R.mipmap.ic_share_white);
            }

            @Override
            public void onLessMaxHeight() {

            }

            @Override
            public void onMoreMaxHeight() {
                ivBack.setImageResource(R.mipmap.ic_back_new_black);
                ivShare.setImageResource(R.mipmap.ic_share_black);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView reports only deltas, so the absolute offset is kept by summing dy.
                // checkProductSpec sets it back to 0 when it scrolls the list to the top.
                scroll += dy;
                ProductDetailNewActivity.this.recyclerView.changeByTop(scroll);
                // Indicators are left alone until getLength has produced a non-zero comment
                // offset, meaning some row heights are known.
                if (commentHeight != 0) {
                    // For example, with commentHeight 900 and contentHeight 1500, a scroll of 300
                    // marks the product tab, 1000 marks the comment tab and 1600 marks the detail
                    // tab.
                    if (scroll < commentHeight) {
                        viewIndicatorProduct.setVisibility(View.VISIBLE);
                        viewIndicatorComment.setVisibility(View.INVISIBLE);
                        viewIndicatorDetail.setVisibility(View.INVISIBLE);
                    } else if (scroll >= commentHeight && scroll < contentHeight) {
                        viewIndicatorProduct.setVisibility(View.INVISIBLE);
                        viewIndicatorComment.setVisibility(View.VISIBLE);
                        viewIndicatorDetail.setVisibility(View.INVISIBLE);
                    } else if (scroll >= contentHeight) {
                        viewIndicatorProduct.setVisibility(View.INVISIBLE);
                        viewIndicatorComment.setVisibility(View.INVISIBLE);
                        viewIndicatorDetail.setVisibility(View.VISIBLE);
                    } else {
                        viewIndicatorProduct.setVisibility(View.VISIBLE);
                        viewIndicatorComment.setVisibility(View.INVISIBLE);
                        viewIndicatorDetail.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // The measured height is only known once layout has run. The listener removes itself on
        // its first call so it fires once, and returning true lets that frame draw.
        layoutTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                layoutTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                titleLength = layoutTitle.getMeasuredHeight();
                return true;
            }
        });
    }

    /**
     * Receives EventBus posts. Event 19 adds the chosen spec and count to the cart through
     * saveTrolley. Event 20 opens an order confirmation screen for the same spec and count. Any
     * other event value is ignored.
     */
    public void onEvent(EventUtil event) {
        if (event.getEvent() == 19) {
            AddCartEvent info = (AddCartEvent) event.getInfo();
            saveTrolley(info.specId, info.num);
        } else if (event.getEvent() == 20) {
            AddCartEvent info = (AddCartEvent) event.getInfo();
            // Type 2 opens the reservation confirmation screen. The other types use
            // ConfirmOrderNewActivity: type 3 adds the groupon flag, type 4 adds both the groupon
            // and snapup flags, and type 1 adds neither.
            if (type == 2) {
                Intent intent = new Intent(this, ReservationConfirmOrderNewActivity.class);
                intent.putExtra("specId", info.specId);
                intent.putExtra("quantity", info.num);
                // Request code 119 is the one onActivityResult checks, so a successful order also
                // closes this page.
                startActivityForResult(intent, 119);
            } else {
                Intent intent = new Intent(this, ConfirmOrderNewActivity.class);
                intent.putExtra("specId", info.specId);
                intent.putExtra("quantity", info.num);
                if (type == 3) {
                    intent.putExtra("key_is_groupon", true);
                } else if (type == 4) {
                    intent.putExtra("key_is_groupon", true);
                    intent.putExtra("key_is_snapup", true);
                }
                startActivityForResult(intent, 119);
            }
        }
    }

    /**
     * Scroll offsets at which the comment row and the business/content part begin, less the title
     * strip height. Both are 0 until getLength runs.
     */
    int commentHeight = 0;
    int contentHeight = 0;
    /**
     * Row heights keyed by row data type (1 banner, 2 price bar, 3 title, 4 spec, 5 person, 6
     * comment, 7 business). A new report for a type replaces the old one.
     */
    Map<Integer, Integer> lengthMap = new HashMap<>();
    int scroll = 0;

    @OnClick(R2.id.tv_name_product)
    void toScrollProduct() {
        // Scrolls back by the whole running offset, which returns the list to its top.
        recyclerView.smoothScrollBy(0, -scroll);
    }

    @OnClick(R2.id.tv_name_comment)
    void toScrollComment() {
        // Scrolls by the distance from the current offset to the comment offset. For example,
        // scroll 300 and commentHeight 900 scroll down by 600; scroll 1200 scrolls up by 300.
        recyclerView.smoothScrollBy(0, commentHeight - scroll);
    }

    @OnClick(R2.id.tv_name_detail)
    void toScrollDetail() {
        recyclerView.smoothScrollBy(0, contentHeight - scroll);
    }

    /**
     * Sums the stored heights of the rows above each target. A type with no stored height counts
     * as 0, which covers rows a mode does not add, such as the price bar and person row for types
     * 1 and 2, or the spec row for type 2. For example, banner 750, title 300, spec 120 and
     * titleLength 200 give commentHeight 970; adding comment 400 and business 150 gives
     * contentHeight 1520.
     */
    private void getLength() {
        int banner = 0;
        int bar = 0;
        int title = 0;
        int spec = 0;
        int person = 0;
        int comment = 0;
        int business = 0;
        if (lengthMap.containsKey(1)) {
            banner = lengthMap.get(1);
        }
        if (lengthMap.containsKey(2)) {
            bar = lengthMap.get(2);
        }
        if (lengthMap.containsKey(3)) {
            title = lengthMap.get(3);
        }
        if (lengthMap.containsKey(4)) {
            spec = lengthMap.get(4);
        }
        if (lengthMap.containsKey(5)) {
            person = lengthMap.get(5);
        }
        if (lengthMap.containsKey(6)) {
            comment = lengthMap.get(6);
        }
        if (lengthMap.containsKey(7)) {
            business = lengthMap.get(7);
        }
        commentHeight = banner + bar + title + spec + person - titleLength;
        contentHeight = banner + bar + title + spec + person + comment + business - titleLength;
    }

    @Override
    protected void initEventAndData() {
        mData = new ArrayList<>();
        // Shows the loading state and hides the list until the detail callback decides between the
        // list, the empty state and the failed state.
        VisibleUtil.visible(mLoadStateView);
        VisibleUtil.gone(recyclerView);
        mLoadStateView.loading();
        getDetail();

        // The adapter's click listener reads the clicked row's entity from the view tag. Type 3
        // opens the coupon dialog, 4 opens the spec dialog, 7 loads the company and 6 opens the
        // full comment page with type passed as a string. Other types do nothing.
        mAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation enter and exit calls bracket the handler body and must stay
                // paired.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                BaseEntity entity = (BaseEntity) v.getTag();
                if (entity.getDateType() == 3) {
                    getCouponList(false);
                } else if (entity.getDateType() == 4) {
                    showProductSpecDialog();
                } else if (entity.getDateType() == 7) {
                    ProductBusinessEntity business = (ProductBusinessEntity) entity;
                    getCompanyDetail(business.getCompanyId());
                } else if (entity.getDateType() == 6) {
                    ProductCommentNewActivity.startAc(ProductDetailNewActivity.this, productId, type + "");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @OnClick(R2.id.load_state_view)
    public void reload() {
        // A tap while a request is still loading is ignored, so repeated taps do not queue
        // duplicate detail requests.
        if (mLoadStateView.isLoading()) {
            return;
        }
        mLoadStateView.loading();
        getDetail();
    }

    /**
     * Records the height of one row type and recomputes both section offsets at once, so the
     * indicators and tab jumps use the latest heights.
     */
    public void addItemLength(int dataType, int length) {
        lengthMap.put(dataType, length);
        getLength();
    }

    /**
     * Sends the one detail request that matches type. A type outside 1 to 4 sends nothing, and the
     * load state view stays in its loading state.
     */
    private void getDetail() {
        if (type == 1) {
            getProductDetail();
        } else if (type == 2) {
            getReservationDetail();
        } else if (type == 3) {
            getGrouponDetail();
        } else if (type == 4) {
            getSnapupDetail();
        }
    }

    /**
     * Shared by the add-to-cart, buy-now and pay buttons and by the spec row. The dialog gets the
     * spec list and the index of the current spec. Type 2 uses the reservation dialog; the others
     * also pass type. Both dialogs open at the bottom with height 550 and dim 0.3.
     */
    @OnClick({R2.id.tv_add_cart, R2.id.tv_buy_now, R2.id.tv_to_pay})
    public void showProductSpecDialog() {
        if (type == 2) {
            ProductDetailSpecReservationDialog
                    .getInstance(mProductSpecList, productSpecItem)
                    .setMargin(0)
                    .setHeight(550)
                    .setDimAmount(0.3f)
                    .setGravity(Gravity.BOTTOM)
                    .show(getSupportFragmentManager());
        } else {
            ProductDetailSpecProductDialog
                    .getInstance(mProductSpecList, productSpecItem, type)
                    .setMargin(0)
                    .setHeight(550)
                    .setDimAmount(0.3f)
                    .setGravity(Gravity.BOTTOM)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Index into the response's spec list of the spec shown on the page. It starts at 0 to match
     * the first build, init*Detail(0).
     */
    int productSpecItem = 0;

    /**
     * Rebuilds every row for the spec at position and returns the page to its top state. mData is
     * cleared first because the init methods append. For types 3 and 4 the adapter timer is
     * cancelled before the price bar row is recreated. position must be a valid index whenever the
     * response has specs.
     */
    public void checkProductSpec(int position) {
        productSpecItem = position;
        mData.clear();
        if (type == 1) {
            initProductDetail(position);
        } else if (type == 2) {
            initReservationDetail(position);
        } else if (type == 3) {
            mAdapter.cancelTime();
            initGrouponDetail(position);
        } else if (type == 4) {
            mAdapter.cancelTime();
            initSnapupDetail(position);
        }
        // The scroll state and the visuals are reset to the same values as in initVariable,
        // because scrollToPosition(0) jumps the list to the top while the header still reflects
        // the old offset.
        scroll = 0;
        viewBar.setAlpha(0);
        viewBack.setAlpha(1);
        viewShare.setAlpha(1);
        tvNameProduct.setAlpha(0);
        tvNameComment.setAlpha(0);
        tvNameDetail.setAlpha(0);
        viewIndicatorProduct.setAlpha(0);
        ivBack.setImageResource(R.mipmap.ic_back_new_white);
        ivShare.setImageResource(R.mipmap.ic_share_white);
        recyclerView.scrollToPosition(0);
    }

    /**
     * Sends the plain product request. A null parse shows the empty state, a network or server
     * error shows the failure message, and a success builds the spec list and the rows.
     */
    private void getProductDetail() {
        mProductDetailElement.setParams(productId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mProductDetailElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mProductDetailInfo = mProductDetailElement.parseResponse(response);
                if (mProductDetailInfo != null) {
                    // Type 1 shows the list, the bar and the cart, add-to-cart and buy-now
                    // controls. initProductDetail may then hide some of them for out-of-stock
                    // specs.
                    VisibleUtil.gone(mLoadStateView);
                    VisibleUtil.visible(recyclerView);
                    VisibleUtil.visible(layoutBuy);
                    VisibleUtil.visible(layoutCart);
                    VisibleUtil.visible(tvAddCart);
                    VisibleUtil.visible(tvBuyNow);

                    // Copies each spec into a ProductSpecEntity for the dialogs. The product-level
                    // limit number is copied into every spec. With no spec info the list stays
                    // empty instead of null.
                    mProductSpecList = new ArrayList<>();
                    if (mProductDetailInfo.getProductSpecInfo() != null) {
                        for (ProductDetailInfo.ProductSpecInfo sepcInfo : mProductDetailInfo.getProductSpecInfo()) {
                            ProductSpecEntity specEntity = new ProductSpecEntity();
                            specEntity.setId(sepcInfo.getId());
                            specEntity.setName(sepcInfo.getSpecName());
                            specEntity.setPrice(sepcInfo.getPrice());
                            specEntity.setUnit(sepcInfo.getUnit());
                            specEntity.setLowestNum(sepcInfo.getLowestNum());
                            specEntity.setSpecImage(sepcInfo.getSpecImage());
                            specEntity.setOriginalPrice(sepcInfo.getOriginalPrice());
                            specEntity.setLimit(sepcInfo.isLimit());
                            specEntity.setStockNum(sepcInfo.getStockNum());
                            specEntity.setLimitNum(mProductDetailInfo.getLimitNum());
                            mProductSpecList.add(specEntity);
                        }
                    }
                    initProductDetail(0);
                } else {
                    mLoadStateView.loadEmpty();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error, ProductDetailNewActivity.this));
            }
        }));
    }

    /**
     * Appends the rows banner (1), title (3), spec (4), comment (6), business (7) and content (8).
     * It adds no price bar or person row. position picks the spec whose price, stock and limit
     * flag the title shows; with no specs the title keeps its defaults and the spec row falls back
     * to the product name.
     */
    private void initProductDetail(int position) {
        ProductBannerEntity banner = new ProductBannerEntity();
        banner.setDateType(1);
        List<String> stringList = new ArrayList<>();
        if (mProductDetailInfo.getSelectionImageList() != null) {
            for (ImageInfo imageInfo : mProductDetailInfo.getSelectionImageList()) {
                stringList.add(imageInfo.getUrl());
            }
        }
        banner.setmData(stringList);
        mData.add(banner);

        ProductTitleEntity title = new ProductTitleEntity();
        title.setDateType(3);
        title.setType(type);
        title.setCouponList(mProductDetailInfo.getCouponList());
        title.setTitle(mProductDetailInfo.getProductName());
        if (mProductDetailInfo.getProductSpecInfo() != null &&
                mProductDetailInfo.getProductSpecInfo().size() > 0) {
            title.setLimit(mProductDetailInfo.getProductSpecInfo().get(position).isLimit());
            title.setStockNum(mProductDetailInfo.getProductSpecInfo().get(position).getStockNum());
            title.setPrice(mProductDetailInfo.getProductSpecInfo().get(position).getPrice());
            title.setOriginalPrice(mProductDetailInfo.getProductSpecInfo().get(position).getOriginalPrice());
        }
        // Labels are joined with nothing between them, so ["a", "b"] becomes "ab".
        StringBuilder stringBuilder = new StringBuilder();
        if (mProductDetailInfo.getLabel() != null) {
            for (String str : mProductDetailInfo.getLabel()) {
                stringBuilder.append(str + "");
            }
        }
        title.setLabel(stringBuilder.toString());
        mData.add(title);

        ProductSpecEntity spec = new ProductSpecEntity();
        spec.setDateType(4);
        if (mProductDetailInfo.getProductSpecInfo() != null &&
                mProductDetailInfo.getProductSpecInfo().size() > 0) {
            spec.setName(mProductDetailInfo.getProductSpecInfo().get(position).getSpecName());
        } else {
            spec.setName(mProductDetailInfo.getProductName());
        }
        mData.add(spec);

        // The comment header row takes the total count and the response's comment list unchanged.
        ProductCommentTitleEntity commentTitle = new ProductCommentTitleEntity(6, mProductDetailInfo.getCommentTotal());
        commentTitle.setList(mProductDetailInfo.getCommentList());
        mData.add(commentTitle);


        ProductBusinessEntity business = new ProductBusinessEntity();
        business.setDateType(7);
        business.setCompanyId(mProductDetailInfo.getCompanyId());
        business.setCompanyName(mProductDetailInfo.getCompanyName());
        business.setLogoImg(mProductDetailInfo.getLogoImg());
        mData.add(business);

        // The content row gets type 8, which getLength never reads, so its height plays no part in
        // the offsets.
        ProductContentEntity content = new ProductContentEntity(8, mProductDetailInfo.getProductImagetextInfo());
        mData.add(content);

        mAdapter.setData(mData);

        // Only a limited spec with stock of 0 or less swaps the three buttons for a disabled
        // tvToPay with its fixed label. For example, limit true with stock 0 disables it, while
        // limit false with stock 0 keeps the normal buttons.
        if (title.isLimit()) {
            if (title.getStockNum() <= 0) {
                layoutCart.setVisibility(View.GONE);
                tvAddCart.setVisibility(View.GONE);
                tvBuyNow.setVisibility(View.GONE);
                tvToPay.setVisibility(View.VISIBLE);
                tvToPay.setEnabled(false);
                tvToPay.setText("\u5e93\u5b58\u4e0d\u8db3");
            } else {
                layoutCart.setVisibility(View.VISIBLE);
                tvAddCart.setVisibility(View.VISIBLE);
                tvBuyNow.setVisibility(View.VISIBLE);
                tvToPay.setVisibility(View.GONE);
            }
        } else {
            layoutCart.setVisibility(View.VISIBLE);
            tvAddCart.setVisibility(View.VISIBLE);
            tvBuyNow.setVisibility(View.VISIBLE);
            tvToPay.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the reservation request. The response is handled like the product response, except
     * that only tvToPay is revealed and each spec also carries the spec type code and value and
     * the reservation description and phone for the reservation dialog.
     */
    private void getReservationDetail() {
        mReservationDetailElement.setParams(productId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mReservationDetailElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mReservationDetailInfo = mReservationDetailElement.parseResponse(response);
                if (mReservationDetailInfo != null) {
                    VisibleUtil.gone(mLoadStateView);
                    VisibleUtil.visible(recyclerView);
                    VisibleUtil.visible(layoutBuy);
                    VisibleUtil.visible(tvToPay);

                    mProductSpecList = new ArrayList<>();
                    if (mReservationDetailInfo.getProductSpecInfo() != null) {
                        for (ProductDetailInfo.ProductSpecInfo sepcInfo : mReservationDetailInfo.getProductSpecInfo()) {
                            ProductSpecEntity specEntity = new ProductSpecEntity();
                            specEntity.setId(sepcInfo.getId());
                            specEntity.setName(sepcInfo.getSpecName());
                            specEntity.setPrice(sepcInfo.getPrice());
                            specEntity.setUnit(sepcInfo.getUnit());
                            specEntity.setLowestNum(sepcInfo.getLowestNum());
                            specEntity.setSpecImage(sepcInfo.getSpecImage());
                            specEntity.setOriginalPrice(sepcInfo.getOriginalPrice());
                            specEntity.setLimit(sepcInfo.isLimit());
                            specEntity.setStockNum(sepcInfo.getStockNum());
                            specEntity.setLimitNum(mReservationDetailInfo.getLimitNum());

                            specEntity.setSpecTypeCode(sepcInfo.getSpecTypeCode());
                            specEntity.setSpecTypeVal(sepcInfo.getSpecTypeVal());
                            specEntity.setReservationDesc(mReservationDetailInfo.getReservationDesc());
                            specEntity.setReservationTel(mReservationDetailInfo.getReservationTel());

                            mProductSpecList.add(specEntity);
                        }
                    }
                    initReservationDetail(0);
                } else {
                    mLoadStateView.loadEmpty();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error, ProductDetailNewActivity.this));
            }
        }));
    }

    /**
     * Appends banner, title, comment, business and content rows, but no spec row (type 4), so no
     * spec height reaches getLength for this mode.
     */
    private void initReservationDetail(int position) {
        ProductBannerEntity banner = new ProductBannerEntity();
        banner.setDateType(1);
        List<String> stringList = new ArrayList<>();
        if (mReservationDetailInfo.getSelectionImageList() != null) {
            for (ImageInfo imageInfo : mReservationDetailInfo.getSelectionImageList()) {
                stringList.add(imageInfo.getUrl());
            }
        }
        banner.setmData(stringList);
        mData.add(banner);

        ProductTitleEntity title = new ProductTitleEntity();
        title.setDateType(3);
        title.setType(type);
        title.setCouponList(mReservationDetailInfo.getCouponList());
        title.setTitle(mReservationDetailInfo.getName());
        if (mReservationDetailInfo.getProductSpecInfo() != null &&
                mReservationDetailInfo.getProductSpecInfo().size() > 0) {
            title.setLimit(mReservationDetailInfo.getProductSpecInfo().get(position).isLimit());
            title.setStockNum(mReservationDetailInfo.getProductSpecInfo().get(position).getStockNum());
            title.setPrice(mReservationDetailInfo.getProductSpecInfo().get(position).getPrice());
            title.setOriginalPrice(mReservationDetailInfo.getProductSpecInfo().get(position).getOriginalPrice());
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (mReservationDetailInfo.getLabel() != null) {
            for (String str : mReservationDetailInfo.getLabel()) {
                stringBuilder.append(str + "");
            }
        }
        title.setLabel(stringBuilder.toString());
        mData.add(title);

        // Reservation comments arrive as ProductCommentInfo and are mapped field by field into
        // ProductCommentEntity. Image lists become URL strings, and a null image list becomes an
        // empty list.
        ProductCommentTitleEntity commentTitle = new ProductCommentTitleEntity(6, mReservationDetailInfo.getCommentTotal());
        List<ProductCommentEntity> list = new ArrayList<>();
        if (mReservationDetailInfo.getUserCommentList() != null) {
            for (ProductCommentInfo info : mReservationDetailInfo.getUserCommentList()) {
                ProductCommentEntity comment = new ProductCommentEntity();
                comment.setCommentScore(info.getAppraisalVal());
                comment.setContent(info.getDescription());
                comment.setNickName(info.getNickName());
                comment.setUserHeadUrl(info.getProfilePhoto());
                comment.setCreateTime(info.getCreateTime());
                List<String> urls = new ArrayList<>();
                if (info.getImgUrlList() != null) {
                    for (ImageInfo infoNew : info.getImgUrlList()) {
                        urls.add(infoNew.getUrl());
                    }
                }
                comment.setImgUrlList(urls);
                list.add(comment);
            }
        }
        commentTitle.setList(list);
        mData.add(commentTitle);

        ProductBusinessEntity business = new ProductBusinessEntity();
        business.setDateType(7);
        business.setCompanyId(mReservationDetailInfo.getCompanyId());
        business.setCompanyName(mReservationDetailInfo.getCompanyName());
        business.setLogoImg(mReservationDetailInfo.getLogoImg());
        mData.add(business);

        ProductContentEntity content = new ProductContentEntity(8, mReservationDetailInfo.getReservationImagetextInfo());
        mData.add(content);

        mAdapter.setData(mData);

        // The reservation button is always visible. It is disabled, with its out-of-stock label,
        // only when the spec is limited and its stock is 0 or less; otherwise it is enabled with
        // its booking label.
        if (title.isLimit()) {
            if (title.getStockNum() <= 0) {
                tvToPay.setVisibility(View.VISIBLE);
                tvToPay.setEnabled(false);
                tvToPay.setText("\u5e93\u5b58\u4e0d\u8db3");
            } else {
                tvToPay.setVisibility(View.VISIBLE);
                tvToPay.setEnabled(true);
                tvToPay.setText("\u7acb\u5373\u9884\u7ea6");
            }
        } else {
            tvToPay.setVisibility(View.VISIBLE);
            tvToPay.setEnabled(true);
            tvToPay.setText("\u7acb\u5373\u9884\u7ea6");
        }
    }

    /**
     * Sends the groupon request. Each spec also carries the group status for the dialog.
     */
    private void getGrouponDetail() {
        mGrouponDetailElement.setParams(productId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mGrouponDetailElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mGrouponDetailInfo = mGrouponDetailElement.parseResponse(response);
                if (mGrouponDetailInfo != null) {
                    VisibleUtil.gone(mLoadStateView);
                    VisibleUtil.visible(recyclerView);
                    VisibleUtil.visible(layoutBuy);
                    VisibleUtil.visible(tvToPay);

                    mProductSpecList = new ArrayList<>();
                    if (mGrouponDetailInfo.getProductSpecInfo() != null) {
                        for (ProductDetailInfo.ProductSpecInfo sepcInfo : mGrouponDetailInfo.getProductSpecInfo()) {
                            ProductSpecEntity specEntity = new ProductSpecEntity();
                            specEntity.setId(sepcInfo.getId());
                            specEntity.setName(sepcInfo.getSpecName());
                            specEntity.setPrice(sepcInfo.getPrice());
                            specEntity.setUnit(sepcInfo.getUnit());
                            specEntity.setLowestNum(sepcInfo.getLowestNum());
                            specEntity.setSpecImage(sepcInfo.getSpecImage());
                            specEntity.setOriginalPrice(sepcInfo.getOriginalPrice());
                            specEntity.setLimit(sepcInfo.isLimit());
                            specEntity.setStockNum(sepcInfo.getStockNum());
                            specEntity.setLimitNum(mGrouponDetailInfo.getLimitNum());

                            specEntity.setGroupStatus(mGrouponDetailInfo.getGroupStatus());
                            mProductSpecList.add(specEntity);
                        }
                    }
                    // The countdown starts before the rows are built, so mCurrentTime already
                    // holds the remaining time when initGrouponDetail copies it into the price bar
                    // row. mData is cleared here because a reload after the countdown ends
                    // rebuilds into the same list.
                    initCountDownTime(mGrouponDetailInfo.getServiceTime(), mGrouponDetailInfo.getEndTime());
                    mData.clear();
                    initGrouponDetail(0);
                } else {
                    mLoadStateView.loadEmpty();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error, ProductDetailNewActivity.this));
            }
        }));
    }

    /**
     * mCurrentTime holds the milliseconds left until the end time. It is set from the time
     * difference and then kept current by onTick.
     */
    CountDownTimer countDownTimer;
    long mCurrentTime;

    /**
     * Takes the end time at minute precision and the server time at second precision, and passes
     * their difference to CountDownTimer as milliseconds. For example, a difference of 90,000 runs
     * a 90-second timer ticking once a second. A difference of 0 or less starts no timer, and the
     * bar row receives that non-positive value.
     */
    private void initCountDownTime(String currentTime, String endTime) {
        mCurrentTime = DateFormatUtil.formatTimestamp(endTime, "yyyy-MM-dd HH:mm")
                - DateFormatUtil.formatTimestamp(currentTime,
                "yyyy-MM-dd HH:mm:ss");
        if (mCurrentTime > 0) {
            countDownTimer = new CountDownTimer(mCurrentTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick stores the remaining time, so a rebuild after a spec change hands
                    // the bar row the time still left instead of the original span.
                    mCurrentTime = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    // When the countdown ends the page fetches its data again, so the new status
                    // and button state come from the server. reload returns early if a load is
                    // already running.
                    ProductDetailNewActivity.this.reload();
                }
            }.start();
        }
    }

    /**
     * Builds all eight row types, adding the price bar (2) and the person row (5) to the plain
     * product set. The bar takes the price, original price and unit from the chosen spec, or from
     * the top-level fields when there are no specs.
     */
    private void initGrouponDetail(int position) {
        ProductBannerEntity banner = new ProductBannerEntity();
        banner.setDateType(1);
        List<String> stringList = new ArrayList<>();
        if (mGrouponDetailInfo.getSelectionImageList() != null) {
            for (ImageInfo imageInfo : mGrouponDetailInfo.getSelectionImageList()) {
                stringList.add(imageInfo.getUrl());
            }
        }
        banner.setmData(stringList);
        mData.add(banner);

        ProductBarPriceEntity barEntity = new ProductBarPriceEntity();
        barEntity.setDateType(2);
        barEntity.setType(type);
        if (mGrouponDetailInfo.getProductSpecInfo() != null &&
                mGrouponDetailInfo.getProductSpecInfo().size() > 0) {
            barEntity.setPrice(mGrouponDetailInfo.getProductSpecInfo().get(position).getPrice());
            barEntity.setOriginalPrice(mGrouponDetailInfo.getProductSpecInfo().get(position).getOriginalPrice());
            barEntity.setUnit(mGrouponDetailInfo.getProductSpecInfo().get(position).getUnit());
        } else {
            barEntity.setPrice(mGrouponDetailInfo.getPrice());
            barEntity.setOriginalPrice(mGrouponDetailInfo.getOriginalPrice());
            barEntity.setUnit(mGrouponDetailInfo.getUnit());
        }
        barEntity.setStartTime(mGrouponDetailInfo.getBegTime());
        barEntity.setEndTime(mGrouponDetailInfo.getEndTime());
        barEntity.setGroupStatus(mGrouponDetailInfo.getGroupStatus());
        barEntity.setCurrentTime(mGrouponDetailInfo.getServiceTime());
        barEntity.setCountDownTime(mCurrentTime);
        mData.add(barEntity);

        ProductTitleEntity title = new ProductTitleEntity();
        title.setDateType(3);
        title.setType(type);
        title.setTitle(mGrouponDetailInfo.getProductName());
        StringBuilder stringBuilder = new StringBuilder();
        if (mGrouponDetailInfo.getLabel() != null) {
            for (String str : mGrouponDetailInfo.getLabel()) {
                stringBuilder.append(str + "");
            }
        }
        title.setLabel(stringBuilder.toString());
        if (mGrouponDetailInfo.getProductSpecInfo() != null &&
                mGrouponDetailInfo.getProductSpecInfo().size() > 0) {
            title.setLimit(mGrouponDetailInfo.getProductSpecInfo().get(position).isLimit());
            title.setStockNum(mGrouponDetailInfo.getProductSpecInfo().get(position).getStockNum());
        }
        mData.add(title);

        ProductSpecEntity spec = new ProductSpecEntity();
        spec.setDateType(4);
        if (mGrouponDetailInfo.getProductSpecInfo() != null &&
                mGrouponDetailInfo.getProductSpecInfo().size() > 0) {
            spec.setName(mGrouponDetailInfo.getProductSpecInfo().get(position).getSpecName());
        } else {
            spec.setName(mGrouponDetailInfo.getProductName());
        }
        mData.add(spec);

        ProductPersonEntity productPersonEntity = new ProductPersonEntity();
        productPersonEntity.setDateType(5);
        // The person row shows the group buy count, the sales figure and head images turned into
        // URL strings. A null image list gives an empty list.
        productPersonEntity.setGroupbuyNum(mGrouponDetailInfo.getGroupbuyNum());
        productPersonEntity.setSales(mGrouponDetailInfo.getSales());
        List<String> headList = new ArrayList<>();
        if (mGrouponDetailInfo.getImgList() != null) {
            for (ImageInfo imageInfo : mGrouponDetailInfo.getImgList()) {
                headList.add(imageInfo.getUrl());
            }
        }
        productPersonEntity.setHeadList(headList);
        mData.add(productPersonEntity);

        ProductCommentTitleEntity commentTitle = new ProductCommentTitleEntity(6, mGrouponDetailInfo.getCommentTotal());
        commentTitle.setList(mGrouponDetailInfo.getCommentList());
        mData.add(commentTitle);


        ProductBusinessEntity business = new ProductBusinessEntity();
        business.setDateType(7);
        business.setCompanyId(mGrouponDetailInfo.getCompanyId());
        business.setCompanyName(mGrouponDetailInfo.getCompanyName());
        business.setLogoImg(mGrouponDetailInfo.getLogoImg());
        mData.add(business);

        ProductContentEntity content = new ProductContentEntity(8, mGrouponDetailInfo.getProductImagetextInfo());
        mData.add(content);

        mAdapter.setData(mData);

        // Status "1" disables the button. Status "2" enables it unless the spec is limited with
        // stock of 0 or less. Any other status disables it and shows the end tip.
        tvToPay.setVisibility(View.VISIBLE);
        if ("1".equals(mGrouponDetailInfo.getGroupStatus())) {
            tvToPay.setEnabled(false);
            tvToPay.setText("\u672a\u5f00\u56e2");
        } else if ("2".equals(mGrouponDetailInfo.getGroupStatus())) {
            if (title.isLimit()) {
                if (title.getStockNum() <= 0) {
                    tvToPay.setEnabled(false);
                    tvToPay.setText("\u5e93\u5b58\u4e0d\u8db3");
                } else {
                    tvToPay.setEnabled(true);
                    tvToPay.setText("\u7acb\u5373\u53c2\u56e2");
                }
            } else {
                tvToPay.setEnabled(true);
                tvToPay.setText("\u7acb\u5373\u53c2\u56e2");
            }
        } else {
            tvToPay.setEnabled(false);
            tvToPay.setText("\u7acb\u5373\u53c2\u56e2");
            tvTimeEndTip.setVisibility(View.VISIBLE);
            tvTimeEndTip.setText("\u62fc\u56e2\u5df2\u7ecf\u7ed3\u675f\u4e86\uff0c\u4e0b\u6b21\u65e9\u70b9\u6765\u54e6\uff5e"); //拼团完全结束
        }
    }

    /**
     * Sends the snapup request and handles it as the groupon path does: specs carry the group
     * status, the countdown starts, and the rows are rebuilt from a cleared mData.
     */
    private void getSnapupDetail() {
        mSnapupDetailElement.setParams(productId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mSnapupDetailElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mSnapupDetailInfo = mGrouponDetailElement.parseResponse(response);
                if (mSnapupDetailInfo != null) {
                    VisibleUtil.gone(mLoadStateView);
                    VisibleUtil.visible(recyclerView);
                    VisibleUtil.visible(layoutBuy);
                    VisibleUtil.visible(tvToPay);
                    mProductSpecList = new ArrayList<>();
                    if (mSnapupDetailInfo.getProductSpecInfo() != null) {
                        for (ProductDetailInfo.ProductSpecInfo sepcInfo : mSnapupDetailInfo.getProductSpecInfo()) {
                            ProductSpecEntity specEntity = new ProductSpecEntity();
                            specEntity.setId(sepcInfo.getId());
                            specEntity.setName(sepcInfo.getSpecName());
                            specEntity.setPrice(sepcInfo.getPrice());
                            specEntity.setUnit(sepcInfo.getUnit());
                            specEntity.setLowestNum(sepcInfo.getLowestNum());
                            specEntity.setSpecImage(sepcInfo.getSpecImage());
                            specEntity.setOriginalPrice(sepcInfo.getOriginalPrice());
                            specEntity.setLimit(sepcInfo.isLimit());
                            specEntity.setStockNum(sepcInfo.getStockNum());
                            specEntity.setLimitNum(mSnapupDetailInfo.getLimitNum());

                            specEntity.setGroupStatus(mSnapupDetailInfo.getGroupStatus());
                            mProductSpecList.add(specEntity);
                        }
                    }
                    initCountDownTime(mSnapupDetailInfo.getServiceTime(), mSnapupDetailInfo.getEndTime());
                    mData.clear();
                    initSnapupDetail(0);
                } else {
                    mLoadStateView.loadEmpty();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error, ProductDetailNewActivity.this));
            }
        }));
    }

    /**
     * Builds the same eight row types as initGrouponDetail from the snapup data, with the same
     * spec fallbacks for price, unit and name.
     */
    private void initSnapupDetail(int position) {
        ProductBannerEntity banner = new ProductBannerEntity();
        banner.setDateType(1);
        List<String> stringList = new ArrayList<>();
        if (mSnapupDetailInfo.getSelectionImageList() != null) {
            for (ImageInfo imageInfo : mSnapupDetailInfo.getSelectionImageList()) {
                stringList.add(imageInfo.getUrl());
            }
        }
        banner.setmData(stringList);
        mData.add(banner);

        ProductBarPriceEntity barEntity = new ProductBarPriceEntity();
        barEntity.setDateType(2);
        barEntity.setType(type);
        if (mSnapupDetailInfo.getProductSpecInfo() != null &&
                mSnapupDetailInfo.getProductSpecInfo().size() > 0) {
            barEntity.setPrice(mSnapupDetailInfo.getProductSpecInfo().get(position).getPrice());
            barEntity.setOriginalPrice(mSnapupDetailInfo.getProductSpecInfo().get(position).getOriginalPrice());
            barEntity.setUnit(mSnapupDetailInfo.getProductSpecInfo().get(position).getUnit());
        } else {
            barEntity.setPrice(mSnapupDetailInfo.getPrice());
            barEntity.setOriginalPrice(mSnapupDetailInfo.getOriginalPrice());
            barEntity.setUnit(mSnapupDetailInfo.getUnit());
        }
        barEntity.setStartTime(mSnapupDetailInfo.getBegTime());
        barEntity.setEndTime(mSnapupDetailInfo.getEndTime());
        barEntity.setGroupStatus(mSnapupDetailInfo.getGroupStatus());
        barEntity.setCurrentTime(mSnapupDetailInfo.getServiceTime());
        barEntity.setCountDownTime(mCurrentTime);
        mData.add(barEntity);

        ProductTitleEntity title = new ProductTitleEntity();
        title.setDateType(3);
        title.setType(type);
        title.setTitle(mSnapupDetailInfo.getProductName());
        StringBuilder stringBuilder = new StringBuilder();
        if (mSnapupDetailInfo.getLabel() != null) {
            for (String str : mSnapupDetailInfo.getLabel()) {
                stringBuilder.append(str + "");
            }
        }
        title.setLabel(stringBuilder.toString());
        if (mSnapupDetailInfo.getProductSpecInfo() != null &&
                mSnapupDetailInfo.getProductSpecInfo().size() > 0) {
            title.setLimit(mSnapupDetailInfo.getProductSpecInfo().get(position).isLimit());
            title.setStockNum(mSnapupDetailInfo.getProductSpecInfo().get(position).getStockNum());
        }
        mData.add(title);

        ProductSpecEntity spec = new ProductSpecEntity();
        spec.setDateType(4);
        if (mSnapupDetailInfo.getProductSpecInfo() != null &&
                mSnapupDetailInfo.getProductSpecInfo().size() > 0) {
            spec.setName(mSnapupDetailInfo.getProductSpecInfo().get(position).getSpecName());
        } else {
            spec.setName(mSnapupDetailInfo.getProductName());
        }
        mData.add(spec);

        ProductCommentTitleEntity commentTitle = new ProductCommentTitleEntity(6, mSnapupDetailInfo.getCommentTotal());
        commentTitle.setList(mSnapupDetailInfo.getCommentList());
        mData.add(commentTitle);


        ProductBusinessEntity business = new ProductBusinessEntity();
        business.setDateType(7);
        business.setCompanyId(mSnapupDetailInfo.getCompanyId());
        business.setCompanyName(mSnapupDetailInfo.getCompanyName());
        business.setLogoImg(mSnapupDetailInfo.getLogoImg());
        mData.add(business);

        ProductContentEntity content = new ProductContentEntity(8, mSnapupDetailInfo.getProductImagetextInfo());
        mData.add(content);

        mAdapter.setData(mData);

        // Five status codes from "1" to "5" each set the button's enabled state and text. Only "3"
        // also shows the end tip. A status outside these leaves the button as it was, apart from
        // being made visible.
        tvToPay.setVisibility(View.VISIBLE);
        if ("1".equals(mSnapupDetailInfo.getGroupStatus())) {//未开抢
            tvToPay.setEnabled(false);
            tvToPay.setText("\u672a\u5f00\u62a2");
        } else if ("2".equals(mSnapupDetailInfo.getGroupStatus())) {//抢购中
            // While the status is "2", a limited spec with stock of 0 or less disables the button
            // with its out-of-stock label. For example, stock 3 keeps it enabled.
            if (title.isLimit()) {
                if (title.getStockNum() <= 0) {
                    tvToPay.setEnabled(false);
                    tvToPay.setText("\u5e93\u5b58\u4e0d\u8db3");
                } else {
                    tvToPay.setEnabled(true);
                    tvToPay.setText("\u7acb\u5373\u62a2\u8d2d");
                }
            } else {
                tvToPay.setEnabled(true);
                tvToPay.setText("\u7acb\u5373\u62a2\u8d2d");
            }
        } else if ("3".equals(mSnapupDetailInfo.getGroupStatus())) {//已结束
            tvToPay.setEnabled(false);
            tvToPay.setText("\u7acb\u5373\u62a2\u8d2d");
            tvTimeEndTip.setVisibility(View.VISIBLE);
            tvTimeEndTip.setText("\u62a2\u8d2d\u5df2\u7ecf\u7ed3\u675f\u4e86\uff0c\u4e0b\u6b21\u65e9\u70b9\u6765\u54e6\uff5e"); //抢购完全结束
        } else if ("4".equals(mSnapupDetailInfo.getGroupStatus())) {//已售罄
            tvToPay.setEnabled(false);
            tvToPay.setText("\u5df2\u552e\u7f44");
        } else if ("5".equals(mSnapupDetailInfo.getGroupStatus())) {
            tvToPay.setEnabled(false);
            tvToPay.setText("\u5df2\u62a2\u8d2d\uff0c\u4e0d\u53ef\u518d\u6b21\u4e0b\u5355");
        }
    }


    /**
     * Asks for the cart count of the current project and uses the raw response string as the badge
     * text. Errors are ignored, so the badge keeps whatever it showed before.
     */
    private void getTrolleyCount() {
        mTrolleyCountElement.setParams(CacheUtil.getProjectId());
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mTrolleyCountElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response) || "0".equals(response)) {
                    VisibleUtil.gone(tvCartPoint);
                } else {
                    VisibleUtil.visible(tvCartPoint);
                    tvCartPoint.setText(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    /**
     * With isRefresh false, shows a new coupon dialog for the parsed list. With isRefresh true,
     * which only the getCoupon success path passes, shows a success toast and refreshes the
     * existing dialog. The loading dialog is dismissed on both success and error.
     */
    private void getCouponList(boolean isRefresh) {
        showLoadingDialog();
        mProductCouponElement.setParams(productId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mProductCouponElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                List<CouponInfo> couponInfoList = mProductCouponElement.parseResponse(response);
                if (isRefresh) {
                    ToastUtil.showToast(ProductDetailNewActivity.this, "\u9886\u53d6\u6210\u529f");
                    couponDialog.refreshData(couponInfoList);
                } else {
                    couponDialog = ProductDetailCouponDialog.getInstance(couponInfoList);
                    // Tapping a coupon in the dialog claims it by id through getCoupon, whose
                    // success calls back here with isRefresh true.
                    couponDialog.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            CouponInfo couponInfo = (CouponInfo) v.getTag();
                            getCoupon(couponInfo.getCouponId());
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    couponDialog
                            .setMargin(0)
                            .setHeight(550)
                            .setDimAmount(0.3f)
                            .setGravity(Gravity.BOTTOM)
                            .show(getSupportFragmentManager());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, ProductDetailNewActivity.this);
            }
        }));
    }

    /**
     * Claims one coupon. On success the loading dialog is not dismissed here; the chained
     * getCouponList call dismisses it when the refreshed list arrives. Errors dismiss it and
     * report through VolleyErrorHelper.
     */
    public void getCoupon(String couponId) {
        showLoadingDialog();
        mGetCouponElement.setParams(couponId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mGetCouponElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                getCouponList(true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, ProductDetailNewActivity.this);
            }
        }));
    }

    /**
     * Adds the spec and quantity to the current project's cart. On success it requests the new
     * badge count before dismissing the loading dialog and showing the success toast.
     */
    private void saveTrolley(String specId, String spuNum) {
        showLoadingDialog();
        mTrolleyAddElement.setParams(CacheUtil.getProjectId(), productId, specId, spuNum);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mTrolleyAddElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                getTrolleyCount();
                dissmissLoadingDialog();
                ToastUtil.showToast(ProductDetailNewActivity.this, "\u52a0\u5165\u8d2d\u7269\u8f66\u6210\u529f");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, ProductDetailNewActivity.this);
            }
        }));
    }

    /**
     * Loads the company of the business row and shows it in a bottom dialog of height 450. A null
     * parse or an error is sent to mLoadStateView rather than to a toast.
     */
    private void getCompanyDetail(String companyId) {
        showLoadingDialog();
        mCompanyDetailElement.setParams(companyId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mCompanyDetailElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                CompanyDetailInfo companyDetailInfo = mCompanyDetailElement.parseResponse(response);
                if (companyDetailInfo != null) {
                    ProductDetailCompanyDialog
                            .getInstance(companyDetailInfo)
                            .setMargin(0)
                            .setHeight(450)
                            .setDimAmount(0.3f)
                            .setGravity(Gravity.BOTTOM)
                            .show(getSupportFragmentManager());
                } else {
                    mLoadStateView.loadEmpty();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                mLoadStateView.loadFailed(VolleyErrorHelper.getMessage(error, ProductDetailNewActivity.this));
            }
        }));
    }

    /**
     * The local type shadows the field and holds the share code for the page mode. A type outside
     * 1 to 4 sends an empty code.
     */
    private void getShareData() {
        showLoadingDialog();
        String type = "";
        if (this.type == 1) {
            type = "SH000004";
        } else if (this.type == 2) {
            type = "SH000008";
        } else if (this.type == 3) {
            type = "SH000006";
        } else if (this.type == 4) {
            type = "SH000007";
        }
        mGetShareDataElement.setParams(type, productId);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mGetShareDataElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ShareDataEntity entity = mGetShareDataElement.parseResponse(response);
                // Only skip type "1" goes on to load the share image and send a mini program. Any
                // other value just dismisses the loading dialog.
                if ("1".equals(entity.getSkipType())) {
                    Glide.with(ProductDetailNewActivity.this).load(entity.getShareImage()).into(
                            new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    // The loaded drawable becomes a bitmap, then JPEG bytes shrunk
                                    // by compressImage for the message thumbnail. The loading
                                    // dialog stays up until the bytes are ready.
                                    Bitmap bitmap = AppUtil.drawableToBitmap(resource);
                                    byte[] bytes = compressImage(bitmap);
                                    dissmissLoadingDialog();
                                    toShareMini(entity, bytes);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // An image load failure ends the share with a toast and sends
                                    // nothing.
                                    dissmissLoadingDialog();
                                    ToastUtil.showToast(ProductDetailNewActivity.this, "分享失败");
                                }
                            }
                    );
                } else {
                    dissmissLoadingDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, ProductDetailNewActivity.this);
            }
        }));
    }

    /**
     * Builds a mini program message: the path comes from the share data, the title and description
     * from its title and summary, and the thumbnail from the compressed bytes. WXSceneSession
     * sends it to a chat session.
     */
    private void toShareMini(ShareDataEntity entity, byte[] thumbData) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://h5.example/mall/";
        miniProgramObj.miniprogramType = ConfigUtil.MINI_PROGRAM_OBJECT;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObj.path = entity.getShareUrl();

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = entity.getShareTitle();
        msg.description = entity.getShareSummary();

        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mWeixinAPI.sendReq(req);
    }

    /**
     * Encodes at quality 100, then while the size in whole KB is over 100 re-encodes at 90, 80 and
     * so on. For example, 350 KB at 100, 180 KB at 90 and 95 KB at 80 returns the 95 KB bytes.
     * Integer division means 103,423 bytes counts as 100 KB and ends the loop.
     */
    public byte[] compressImage(Bitmap bitmap) {
        Log.e("TAG", "start...");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 90;
        while (baos.toByteArray().length / 1024 > 100) { //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        Log.e("TAG", "end..." + baos.toByteArray().length / 1024);
        return baos.toByteArray();
    }

    @OnClick(R2.id.layout_cart)
    void toCart() {
        // ResubmitUtil drops a repeated quick tap, so a double tap opens the cart screen once.
        if (ResubmitUtil.isRepeatClick()) return;

        Intent intent = new Intent(this, TrolleyListActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.iv_share)
    void toShare() {
        getShareData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class setup falls inside the traced
        // span. The end marker follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps the super call with its instrumentation begin and end
        // markers. Only onStop has no end marker.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Only type 1 shows the cart, so only it refreshes the badge. This runs on every resume,
        // so coming back from the cart screen shows the current count.
        if (type == 1) {
            getTrolleyCount();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful order screen (request 119) passes RESULT_OK on to whoever opened this page
        // and closes it.
        if (requestCode == 119 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timers, unregisters from EventBus and cancels the countdown, so a
        // finished timer cannot call reload on a destroyed page.
        mAdapter.cancelTime();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Static launcher. The extra keys must match the ones initVariable reads, and type should be 1
     * to 4 for getDetail to send a request.
     */
    public static void startAc(Context context,
                               String productId,
                               int type) {
        Intent intent = new Intent(context, ProductDetailNewActivity.class);
        intent.putExtra("key_product_id", productId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
