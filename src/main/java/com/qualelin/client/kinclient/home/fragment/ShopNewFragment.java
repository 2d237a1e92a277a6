/*
 * Shows a shop home screen with a banner, up to two hot items, four module shortcuts, a cart
 * badge, and a two-tab recommendation pager under a collapsing app bar. Loading starts in
 * loadData. If the cache already reports a login, initShopData fires the banner, hot-list, menu,
 * pager and area-version work at once. Otherwise loginSubmit encrypts the verified room data,
 * posts it, stores the login and fetches the current user. That callback loads the cart count and
 * modules, and calls initShopData once ModuleHelper reports module loading. Cart events arrive
 * through EventBus while the view exists, and pending element requests are cancelled in onDestroy.
 */
package com.qualelin.client.kinclient.home.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseNewFragment;
import com.qualelin.client.kinclient.base.HjCmkj;
import com.qualelin.client.kinclient.home.data.EncryptDataEntity;
import com.qualelin.client.kinclient.home.data.EncryptLoginEntity;
import com.qualelin.client.kinclient.home.data.HotServiceEntity;
import com.qualelin.client.kinclient.home.download.AreaDataElement;
import com.qualelin.client.kinclient.home.download.AreaVersionElement;
import com.qualelin.client.kinclient.home.download.JmhLoginElement;
import com.qualelin.client.kinclient.home.download.LoginElement;
import com.qualelin.client.kinclient.home.download.ShopHotElement;
import com.qualelin.client.kinclient.html.AgentWebActivity;
import com.qualelin.client.kinclient.jump.JumpUtil;
import com.qualelin.client.kinclient.models.module.ModuleHelper;
import com.qualelin.client.kinclient.models.module.ModuleInfo;
import com.qualelin.client.kinclient.pay.utils.CryptoUtils;
import com.qualelin.client.kinclient.personal.data.CurrentUserInfo;
import com.qualelin.client.kinclient.personal.download.CurrentUserInfoElement;
import com.qualelin.client.kinclient.shop.ConfirmOrderNewActivity;
import com.qualelin.client.kinclient.shop.GroupLootingTabActivity;
import com.qualelin.client.kinclient.shop.MeiJuClassActivity;
import com.qualelin.client.kinclient.shop.ProductDetailNewActivity;
import com.qualelin.client.kinclient.shop.ProductListActivity;
import com.qualelin.client.kinclient.shop.ReservationConfirmOrderNewActivity;
import com.qualelin.client.kinclient.shop.TrolleyListActivity;
import com.qualelin.client.kinclient.shop.data.ShopAdvInfo;
import com.qualelin.client.kinclient.shop.download.ShopAdvElement;
import com.qualelin.client.kinclient.shop.download.TrolleyAddElement;
import com.qualelin.client.kinclient.shop.download.TrolleyCountElement;
import com.qualelin.client.kinclient.shop.event.AddCartEvent;
import com.qualelin.client.kinclient.shop.fragment.RecommendFragment;
import com.qualelin.client.kinclient.utils.CacheUtil;
import com.qualelin.client.kinclient.utils.CustomerObserver;
import com.qualelin.client.kinclient.utils.EventUtil;
import com.qualelin.client.kinclient.utils.SharedPreferencesUtil;
import com.qualelin.client.kinclient.views.CustomerCircleIndicator;
import com.qualelin.sdk.data.DataResult;
import com.qualelin.sdk.data.VerifiedRoomData;
import com.velbelia.tools.glide.GlideUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.CustomRoundAngleImageView;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.smarttablayout.SmartTabLayout;
import com.velbelia.tools.views.smarttablayout.v4.FragmentPagerItem;
import com.velbelia.tools.views.smarttablayout.v4.FragmentPagerItemAdapter;
import com.velbelia.tools.views.smarttablayout.v4.FragmentPagerItems;
import com.velbelia.tools.volley.FormRequest;
import com.velbelia.tools.volley.ListStringRequest;
import com.velbelia.tools.volley.VolleyErrorHelper;
import com.velbelia.tools.volley.VolleyUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The route annotation registers this fragment under the given path so the router can create it by
 * path instead of through getInstance.
 */
@Route(path = "/kinclient/home/fragment/ShopNewFragment")
public class ShopNewFragment extends BaseNewFragment {

    public NBSTraceUnit _nbs_trace;

    /**
     * Holds the subscription from setModule so onDestroy can dispose it if the background page
     * build has not finished.
     */
    private Disposable mSubscriber;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.view_cart_point)
    TextView viewCartPoint;
    @BindView(R.id.layout_two)
    LinearLayout layoutTwo;
    @BindView(R.id.iv_label_one)
    ImageView ivLabelOne;
    @BindView(R.id.iv_label_two)
    ImageView ivLabelTwo;
    @BindView(R.id.iv_label_three)
    ImageView ivLabelThree;
    @BindView(R.id.iv_label_four)
    ImageView ivLabelFour;
    @BindView(R.id.tv_label_one)
    TextView tvLabelOne;
    @BindView(R.id.tv_label_two)
    TextView tvLabelTwo;
    @BindView(R.id.tv_label_three)
    TextView tvLabelThree;
    @BindView(R.id.tv_label_four)
    TextView tvLabelFour;
    @BindView(R.id.iv_head_one)
    CustomRoundAngleImageView ivHeadOne;
    @BindView(R.id.iv_head_two)
    CustomRoundAngleImageView ivHeadTwo;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.tv_price_one)
    TextView tvPriceOne;
    @BindView(R.id.tv_price_two)
    TextView tvPriceTwo;
    @BindView(R.id.layout_label_one)
    LinearLayout layoutLabelOne;
    @BindView(R.id.layout_label_two)
    LinearLayout layoutLabelTwo;
    @BindView(R.id.layout_label_three)
    LinearLayout layoutLabelThree;
    @BindView(R.id.layout_label_four)
    LinearLayout layoutLabelFour;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.layout_hot)
    LinearLayout layoutHot;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.layout_tool_bar)
    LinearLayout layoutToolBar;
    @BindView(R.id.layout_title)
    FrameLayout layoutTitle;
    @BindView(R.id.slidingTabLayout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Each request element is created once in initView and reused for every call of its request.
     * onDestroy passes the same instances to cancelPendingRequests, so they must not be replaced
     * between calls.
     */
    private ShopAdvElement mShopAdvElement;
    private ShopHotElement mShopHotElement;
    private TrolleyCountElement mTrolleyCountElement;
    private TrolleyAddElement mTrolleyAddElement;
    private AreaVersionElement areaVersionElement;
    private AreaDataElement areaDataElement;

    private LoginElement mLoginElement;
    private CurrentUserInfoElement mCurrentUserInfoElement;
    JmhLoginElement jmhLoginElement;

    /**
     * Banner height as a fraction of its measured width, used by setBannerSize. For example, a
     * width of 1080 px gives (int)(1080 * 0.402) = 434 px.
     */
    float scale = 0.402f;
    /**
     * Set on the first pre-draw pass so the banner is resized only once, even though the pre-draw
     * listener stays attached.
     */
    boolean isHasWidth;
    /**
     * Last parsed hot list, kept so the click handler in toServiceDetail can resolve the tapped
     * item's bus id. It stays null until getHotList gets a response.
     */
    List<HotServiceEntity> hotList;
    /**
     * Read by initShopData to expand or collapse the app bar, then reset to true. setScrollTop
     * sets it to false so that the next load starts collapsed.
     */
    boolean isExpanded = true;
    /**
     * Pager tab to select after the pages are built. Zero is the first tab, and any other value
     * styles the second tab as selected.
     */
    int pageItem;
    /**
     * Slot order follows the label layouts, not the module codes: M0203 goes to 0, M0205 to 1,
     * M0204 to 2 and M0206 to 3. A slot stays null until addMenu finds its code, and toSecondPage
     * reads slots 0, 1 and 3.
     */
    ModuleInfo[] labelModule = new ModuleInfo[4];

    /**
     * Returns a new fragment with no arguments. Every value it needs is read from CacheUtil and
     * ModuleHelper at load time.
     */
    public static ShopNewFragment getInstance() {
        ShopNewFragment serviceFragment = new ShopNewFragment();
        return serviceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.qualelin.client.kinclient.home.fragment.ShopNewFragment", container);
        // Views are bound before initView runs, because initView attaches listeners to the bound
        // banner and app bar.
        View view = inflater.inflate(R.layout.fragment_shop_new, container, false);
        ButterKnife.bind(this, view);
        // Registration is tied to the view lifetime and undone in onDestroyView, so cart events
        // are only handled while the views exist.
        EventBus.getDefault().register(this);
        initView();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.qualelin.client.kinclient.home.fragment.ShopNewFragment");
        return view;
    }

    private void initView() {
        mShopAdvElement = new ShopAdvElement();
        mShopHotElement = new ShopHotElement();
        mTrolleyCountElement = new TrolleyCountElement();
        mTrolleyAddElement = new TrolleyAddElement();
        areaVersionElement = new AreaVersionElement();
        areaDataElement = new AreaDataElement();
        mLoginElement = new LoginElement();
        mCurrentUserInfoElement = new CurrentUserInfoElement();
        jmhLoginElement = new JmhLoginElement();
        // The banner has no width until the first layout pass, so its height is set from the
        // measured width at the first pre-draw. Returning true lets that frame draw.
        banner.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!isHasWidth) {
                    isHasWidth = true;
                    setBannerSize(banner.getMeasuredWidth());
                }
                return true;
            }
        });
        banner.setIndicator(new CustomerCircleIndicator(getContext()));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // Switches the title and tab backgrounds to white only in the fully collapsed state.
        // Expanded and in-between offsets both use the theme background.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    layoutTitle.setBackgroundResource(R.color.white);
                    mSmartTabLayout.setBackgroundResource(R.color.white);
                } else {
                    layoutTitle.setBackgroundResource(R.color.theme_background);
                    mSmartTabLayout.setBackgroundResource(R.color.theme_background);
                }
            }
        });
    }

    /**
     * Builds two RecommendFragment pages on a new thread, with argument "type" set to 1 and 2. The
     * result is delivered on the main thread, where the adapter, tab strip, selected page and tab
     * styling are wired up.
     */
    private void setModule() {
        mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> emitter) throws Exception {
                FragmentPagerItems pages = new FragmentPagerItems(getContext());
                Bundle type1 = new Bundle();
                type1.putInt("type", 1);
                pages.add(FragmentPagerItem.of("推荐商品", RecommendFragment.class, type1));
                Bundle type2 = new Bundle();
                type2.putInt("type", 2);
                pages.add(FragmentPagerItem.of("推荐服务", RecommendFragment.class, type2));
                emitter.onNext(pages);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomerObserver<FragmentPagerItems>() {
                    @Override
                    public void onNext(final FragmentPagerItems pages) {
                        super.onNext(pages);
                        // Child fragment manager is used because the pages are nested inside this
                        // fragment.
                        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
                        mViewPager.setAdapter(adapter);
                        // The tab strip must be bound to the pager before getTabAt is called in
                        // initTabLayoutTextSize. Otherwise the tab views do not exist yet.
                        mSmartTabLayout.setViewPager(mViewPager);
                        mViewPager.setCurrentItem(pageItem);
                        initTabLayoutTextSize(pageItem);
                        // The page listener is registered on the tab strip after binding, so each
                        // selection restyles the two tabs.
                        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                                initTabLayoutTextSize(position);
                                NBSActionInstrumentation.onPageSelectedExit();
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Assumes exactly two tabs at indexes 0 and 1. The selected tab gets 20 sp bold and the other
     * gets 18 sp normal. Any position except 0 counts as the second tab being selected.
     */
    private void initTabLayoutTextSize(int positon) {
        final TextView textView = (TextView) mSmartTabLayout.getTabAt(0);
        final TextView textView1 = (TextView) mSmartTabLayout.getTabAt(1);
        if (positon == 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Replaces the banner's layout params with fixed LinearLayout params, so the banner's parent
     * is expected to be a LinearLayout.
     */
    private void setBannerSize(int width) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, (int) (width * scale));
        banner.setLayoutParams(params);
    }

    /**
     * Lets onResume skip the cart-count refresh on the first resume and refresh it on every later
     * one.
     */
    boolean isFirst = true;

    /**
     * Called by the base fragment's loading logic and by toRefreshAllData. It only logs the base
     * flags and starts the login check.
     */
    @Override
    protected void loadData() {
        Log.e("TAG", isVisibleToUser + "--" + hasLoaded + "--" + isCreated);
        login();
    }

    /**
     * Issues all shop requests without waiting for one another, then applies isExpanded and resets
     * it. A collapse requested through setScrollTop therefore lasts for one load only.
     */
    private void initShopData() {
        getAdvList();
        getHotList();
        addMenu();
        setModule();
        checkAreaVersion();
        appBarLayout.setExpanded(isExpanded);
        isExpanded = true;
    }

    /**
     * Logged-in sessions go straight to initShopData. Otherwise the shop data is loaded at the end
     * of the loginSubmit and getCurrentUserInfo chain.
     */
    private void login() {
        if (CacheUtil.isLogin()) {
            initShopData();
        } else loginSubmit("", "");
    }

    /**
     * 登录
     */
    private void loginSubmit(String mobilePhone, String pwd) {
        // The verified room list supplies the identity to encrypt. When the result is null, an
        // empty entity is still encrypted and posted.
        HjCmkj.loginRepository.getVerifiedRoomList(new DataResult<VerifiedRoomData>() {
            @Override
            public void dataResult(VerifiedRoomData result) {
                Log.d("getVerifiedRoomList--->", "" + (result != null ? result.getMobile() : null));
                EncryptDataEntity encryptData = new EncryptDataEntity();
                if (result != null) {
                    encryptData.setMemberId(result.getMemberId());
                    encryptData.setMobilePhone(result.getMobile());
                    // Only the first verified room is used for name, project and house. An empty
                    // or null list leaves those fields unset.
                    if (result.getVerifiedRoomList() != null && result.getVerifiedRoomList().size() != 0) {
                        encryptData.setName(result.getVerifiedRoomList().get(0).getUserName());
                        encryptData.setProjectId(result.getVerifiedRoomList().get(0).getProjectCode());
                        encryptData.setHouseId(result.getVerifiedRoomList().get(0).getRoomCode());
                    }
                }

                EncryptLoginEntity encryptLoginEntity = CryptoUtils.encrypt(getActivity(), encryptData);
                // The key and content returned by the encryption become the form parameters of the
                // login request.
                jmhLoginElement.setParams(encryptLoginEntity.getKey(), encryptLoginEntity.getContent());
                VolleyUtil.getInstance().addToRequestQueue(new FormRequest(jmhLoginElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The parsed login info is cached and the login flag is set before the
                        // user lookup, so later calls to login() skip straight to initShopData.
                        CacheUtil.setLoginInfo(jmhLoginElement.parseResponse(response));
                        CacheUtil.setLogin(true);
                        SharedPreferencesUtil.putLoginStatus(getActivity(), mobilePhone, pwd, true);
                        getCurrentUserInfo();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleError(error, getActivity());
                    }
                }));

            }

            @Override
            public void dataFailed(String errMsg) {
                Log.d("getVerifiedRoomList--->", errMsg);
                // On failure, the loading dialog is dismissed and the error message is shown. No
                // shop data is loaded on this path.
                dissmissLoadingDialog();
                ToastUtil.showToast(getActivity(), errMsg);
            }
        });
    }

    /**
     * Completes the login chain. The project id is cached first, because the cart, banner and
     * hot-list requests all read CacheUtil.getProjectId.
     */
    private void getCurrentUserInfo() {
        Log.e("TAG", "getCurrentUserInfo");
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mCurrentUserInfoElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                CurrentUserInfo currentUserInfo = mCurrentUserInfoElement.parseResponse(response);
                if (currentUserInfo != null) {
                    CacheUtil.setProjectId(currentUserInfo.getProjectId());
                    CacheUtil.setCurrentUserInfo(currentUserInfo);
                    // The module listener is set in getModule before loadModules is called with
                    // the project id, so the loading callback that runs initShopData is not
                    // missed.
                    getTrolleyCount();
                    getModule();
                    ModuleHelper.getInstance().loadModules(currentUserInfo.getProjectId());
                } else {
                    dissmissLoadingDialog();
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
     * Replaces ModuleHelper's single listener with one that reloads the whole shop section
     * whenever module loading reports any status.
     */
    private void getModule() {
        ModuleHelper.getInstance().setModuleLoadingListener(new ModuleHelper.ModuleLoadingListener() {
            @Override
            public void onModuleLoading(int status) {
                initShopData();
            }
        });
    }

    /**
     * EventBus calls this by method name for each posted event. Code 22 adds the item to the cart,
     * and code 24 opens order confirmation. Both read an AddCartEvent from the info field.
     */
    public void onEvent(EventUtil event) {
        if (event.getEvent() == 22)//添加购物车
        {
            AddCartEvent addCartEvent = (AddCartEvent) event.getInfo();
            saveTrolley(addCartEvent.productId, addCartEvent.specId, addCartEvent.num);
        } else if (event.getEvent() == 24)
        {
            AddCartEvent addCartEvent = (AddCartEvent) event.getInfo();
            // Reservation items and regular items use different confirmation screens. Both receive
            // the same spec id and quantity extras and request code 119.
            if (addCartEvent.isReservation) {
                Intent intent = new Intent(getContext(), ReservationConfirmOrderNewActivity.class);
                intent.putExtra("specId", addCartEvent.specId);
                intent.putExtra("quantity", addCartEvent.num);
                startActivityForResult(intent, 119);
            } else {
                Intent intent = new Intent(getContext(), ConfirmOrderNewActivity.class);
                intent.putExtra("specId", addCartEvent.specId);
                intent.putExtra("quantity", addCartEvent.num);
                startActivityForResult(intent, 119);
            }
        }
    }

    /**
     * 轮播
     */
    private void getAdvList() {
        // Banner contents depend on the cached project id, so this request must run after the
        // project id is set.
        mShopAdvElement.setParams(CacheUtil.getProjectId());
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mShopAdvElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<ShopAdvInfo> list = mShopAdvElement.parseResponse(response);
                // A null or empty list hides the banner, and a request error hides it too.
                if (list != null && list.size() != 0) {
                    banner.setVisibility(View.VISIBLE);
                    BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<ShopAdvInfo>(list) {
                        @Override
                        public void onBindView(BannerImageHolder holder, ShopAdvInfo info, int position, int size) {
                            GlideUtil.loadImage(getContext(), info.getAdvertisingImg(), (ImageView) holder.itemView, R.drawable.pic_image_placeholder);
                        }
                    };
                    banner.setAdapter(bannerImageAdapter);
                    // The cast requires the host context to be a LifecycleOwner, so that the
                    // banner can pause and resume its autoplay with that lifecycle.
                    banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
                    banner.start();
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // The click handler reads the list captured from this response. The
                            // bounds and null checks drop clicks that do not map to an item.
                            if (list == null || position >= list.size()) return;
                            ShopAdvInfo info = list.get(position);
                            if (info == null) return;
                            // Routing by skipBus: "2" opens skipUrl in the web activity, and "1"
                            // routes inside the app. With "1", skipBusType "1" opens a product or
                            // group-buy detail depending on bus_classify, and "2" opens a
                            // reservation detail. Any other combination does nothing.
                            if ("2".equals(info.getSkipBus()))//网页
                            {
                                AgentWebActivity.startAc(getContext(), info.getSkipUrl());
                            } else if ("1".equals(info.getSkipBus()))//跳转app业务类型  1-商品  2-预约服务
                            {
                                if ("1".equals(info.getSkipBusType())) {
                                    if ("1".equals(info.getBus_classify()))
                                        JumpUtil.jumpProductDetail(getContext(), info.getProductId(), "商品详情");
                                    else if ("2".equals(info.getBus_classify()))
                                        JumpUtil.jumpGrouponDetail(getContext(), info.getProductId(), "团购商品详情");
                                } else if ("2".equals(info.getSkipBusType())) {
                                    JumpUtil.jumpReservationDetail(getContext(), info.getProductId(), "预约服务");
                                }
                            }
                        }
                    });
                } else {
                    banner.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                banner.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * 商品列表
     */
    private void getHotList() {
        // Only the first two hot items are shown, in the two fixed slots.
        mShopHotElement.setParams(CacheUtil.getProjectId());
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mShopHotElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hotList = mShopHotElement.parseResponse(response);
                if (hotList != null && hotList.size() > 0) {
                    layoutHot.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(getActivity(), hotList.get(0).getImgUrl(), ivHeadOne, R.drawable.pic_image_placeholder);
                    tvTitleOne.setText(hotList.get(0).getTitle());
                    tvPriceOne.setText(hotList.get(0).getPrice());
                    if (hotList.size() >= 2) {
                        layoutTwo.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(getActivity(), hotList.get(1).getImgUrl(), ivHeadTwo, R.drawable.pic_image_placeholder);
                        tvTitleTwo.setText(hotList.get(1).getTitle());
                        tvPriceTwo.setText(hotList.get(1).getPrice());
                    } else {
                        // INVISIBLE rather than GONE keeps the second slot's space, so the first
                        // item keeps its position in the row.
                        layoutTwo.setVisibility(View.INVISIBLE);
                    }
                } else {
                    layoutHot.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                layoutHot.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Looks for the module with code M02 and maps four of its child codes to the label slots,
     * setting each slot's text, logo and labelModule entry. The local icon is used as the image
     * placeholder. Labels whose codes are absent keep the visibility set in the layout.
     */
    private void addMenu() {
        if (ModuleHelper.getInstance().getModules() != null) {
            for (ModuleInfo info : ModuleHelper.getInstance().getModules()) {
                if ("M02".equals(info.getCode())) {
                    for (ModuleInfo child : info.getChildren()) {
                        if ("M0203".equals(child.getCode())) {
                            layoutLabelOne.setVisibility(View.VISIBLE);
                            tvLabelOne.setText(child.getName());
                            GlideUtil.loadImage(getContext(), child.getLogo(), ivLabelOne, R.mipmap.ic_shop_label_one);
                            labelModule[0] = child;
                        } else if ("M0204".equals(child.getCode())) {
                            layoutLabelThree.setVisibility(View.VISIBLE);
                            tvLabelThree.setText(child.getName());
                            labelModule[2] = child;
                            GlideUtil.loadImage(getContext(), child.getLogo(), ivLabelThree, R.mipmap.ic_shop_label_three);
                        } else if ("M0205".equals(child.getCode())) {
                            layoutLabelTwo.setVisibility(View.VISIBLE);
                            tvLabelTwo.setText(child.getName());
                            labelModule[1] = child;
                            GlideUtil.loadImage(getContext(), child.getLogo(), ivLabelTwo, R.mipmap.ic_shop_label_two);
                        } else if ("M0206".equals(child.getCode())) {
                            layoutLabelFour.setVisibility(View.VISIBLE);
                            tvLabelFour.setText(child.getName());
                            labelModule[3] = child;
                            GlideUtil.loadImage(getContext(), child.getLogo(), ivLabelFour, R.mipmap.ic_shop_label_four);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取购物车数量
     */
    private void getTrolleyCount() {
        // The response body is used directly as the badge text. An empty body or "0" hides the
        // badge, and an error leaves it as it was.
        mTrolleyCountElement.setParams(CacheUtil.getProjectId());
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mTrolleyCountElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response) && !"0".equals(response)) {
                    VisibleUtil.visible(viewCartPoint);
                    viewCartPoint.setText(response);
                } else {
                    VisibleUtil.gone(viewCartPoint);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    /**
     * Slots one, two and four open their list screens with the bus id stored by addMenu. Slot
     * three opens the group-buy tab screen without module data.
     */
    @OnClick({R.id.layout_label_one, R.id.layout_label_two, R.id.layout_label_three, R.id.layout_label_four})
    void toSecondPage(View view) {
        if (view.getId() == R.id.layout_label_one) {
            ProductListActivity.startAc(getActivity(), labelModule[0].getBusId(), R.mipmap.ic_product_title);
        } else if (view.getId() == R.id.layout_label_two) {
            ProductListActivity.startAc(getActivity(), labelModule[1].getBusId(), R.mipmap.ic_service_title);
        } else if (view.getId() == R.id.layout_label_three) {
            GroupLootingTabActivity.startAc(getActivity());
        } else if (view.getId() == R.id.layout_label_four) {
            MeiJuClassActivity.startAc(getActivity(), labelModule[3].getBusId());
        }
    }

    /**
     * 点击热销
     */
    @OnClick({R.id.layout_one, R.id.layout_two})
    void toServiceDetail(View view) {
        if (view.getId() == R.id.layout_one) {
            if (hotList != null)
                ProductDetailNewActivity.startAc(getContext(), hotList.get(0).getBusId(), 2);
        } else if (view.getId() == R.id.layout_two) {
            if (hotList != null && hotList.size() >= 2)
                ProductDetailNewActivity.startAc(getContext(), hotList.get(1).getBusId(), 2);
        }
    }

    @OnClick(R.id.layout_cart)
    void toCart() {
        // Repeated taps are ignored by ResubmitUtil, so rapid clicks do not open several cart
        // screens.
        if (ResubmitUtil.isRepeatClick()) {
            return;
        }
        startActivity(new Intent(getContext(), TrolleyListActivity.class));
    }

    /**
     * 保存购物车
     */
    private void saveTrolley(String productId, String productSkuId, String quantity) {
        // The loading dialog is shown for the duration of the add request and dismissed on both
        // success and error.
        showLoadingDialog();
        mTrolleyAddElement.setParams(CacheUtil.getProjectId(), productId, productSkuId, quantity);
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(mTrolleyAddElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // After a successful add, the badge is refreshed from the server rather than
                // incremented locally.
                getTrolleyCount();
                dissmissLoadingDialog();
                ToastUtil.showToast(getActivity(), "加入购物车成功");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, getActivity());
            }
        }));
    }


    /**
     * Compares the server's area version with the cached one, and downloads area data only when
     * they differ. Errors are ignored, and the old cache stays in place.
     */
    private void checkAreaVersion() {
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(areaVersionElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!SharedPreferencesUtil.getCacheAreaVersion(getActivity()).equals(response)) {
                    getAreaData(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    private void getAreaData(final String version) {
        VolleyUtil.getInstance().addToRequestQueue(new ListStringRequest(areaDataElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Version and data are stored together, so a later check sees the new version only
                // once the matching data has been cached.
                SharedPreferencesUtil.putCacheAreaInfo(getActivity(), version, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.qualelin.client.kinclient.home.fragment.ShopNewFragment");
        super.onResume();
        // The first resume follows view creation, when loading is driven by loadData. Only later
        // resumes, for example after returning from the cart or an order screen, refresh the badge
        // here.
        if (isFirst){
            isFirst = false;
        } else {
            getTrolleyCount();
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.qualelin.client.kinclient.home.fragment.ShopNewFragment");
    }

    /**
     * Clearing hasLoaded before loadData makes the base class treat the next load as a first load.
     */
    public void toRefreshAllData() {
        hasLoaded = false;
        loadData();
    }

    /**
     * Asks for a collapsed app bar and a given pager tab. If data has already loaded, both are
     * applied now. Otherwise initShopData and setModule apply them on the next load.
     */
    public void setScrollTop(int pageItem) {
        isExpanded = false;
        this.pageItem = pageItem;
        if (hasLoaded) {
            appBarLayout.setExpanded(isExpanded);
            mViewPager.setCurrentItem(this.pageItem);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in onCreateView, so events cannot reach
        // views that ButterKnife has already released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops setModule's pending delivery from touching the pager after destruction.
        if (mSubscriber != null) {
            mSubscriber.dispose();
        }
        // Cancellation uses the same element instances that issued the requests, so their
        // listeners do not run against a destroyed fragment.
        VolleyUtil.getInstance().cancelPendingRequests(mShopAdvElement);
        VolleyUtil.getInstance().cancelPendingRequests(mShopHotElement);
        VolleyUtil.getInstance().cancelPendingRequests(mTrolleyCountElement);
        VolleyUtil.getInstance().cancelPendingRequests(mTrolleyAddElement);
        VolleyUtil.getInstance().cancelPendingRequests(areaVersionElement);
        VolleyUtil.getInstance().cancelPendingRequests(areaDataElement);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing hooks wrap each lifecycle super call. Keep the super call between the begin and
        // end hooks so the measured span covers it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.qualelin.client.kinclient.home.fragment.ShopNewFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.qualelin.client.kinclient.home.fragment.ShopNewFragment");
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        NBSFragmentSession.setUserVisibleHint(visible, getClass().getName());
        super.setUserVisibleHint(visible);
    }

    /**
     * Turns raw app bar offsets into three states and reports only transitions. Repeated offsets
     * in the same state do not call onStateChanged again.
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        /**
         * Starting at IDLE means the first offset of 0 reports EXPANDED at once, while a first
         * offset in the middle of the range reports nothing.
         */
        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // An offset of 0 means fully expanded. When the absolute offset reaches
            // getTotalScrollRange the bar is collapsed. For example, with a range of 300, an
            // offset of -300 is collapsed and -150 is idle.
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        /**
         * Called only when the state differs from the previous one. The shop fragment uses it to
         * recolor the title and tab backgrounds.
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }
}
