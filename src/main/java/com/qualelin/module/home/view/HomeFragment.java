/*
 * Builds the home screen around one selected room and fills it from many independent server
 * requests. The selected room lives in the "User" object stored through SharedPreUtils. It comes
 * from the server's recent pick (getRecentPickRoom), from the first verified room
 * (getAllHouseData), from the house popup, or from a HouseEvent posted back from city selection.
 * Every path ends in getProjectStatus, which stores the member identity under
 * "member_identity_key". It then calls setRoomInfo and getHomeData, which reads that stored
 * identity and fires the icon, card, banner, activity, badge and other requests whose callbacks
 * show or hide their sections. Pull-to-refresh and onResume rerun the same chain, and the
 * projectStatus field written in getHomeData later decides how jumpIcon treats icons that need
 * authentication.
 */
package com.qualelin.module.home.view;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.hms.ml.scan.HmsScan;
import com.qualelin.common.entity.HouseEntity;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.entity.UserMemberIdentityBean;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.base.event.HouseEvent;
import com.qualelin.module.base.model.RespWeChat;
import com.qualelin.module.base.model.bean.RoutePage;
import com.qualelin.module.base.util.HomeRouteUtil;
import com.qualelin.module.base.util.PublicUtils;
import com.qualelin.module.base.util.WeChat;
import com.qualelin.module.base.view.BaseFragment;
import com.qualelin.module.base.widget.DefaultDialog;
import com.qualelin.module.home.R;
import com.qualelin.module.home.databinding.ModuleHomeFragmentHomeBinding;
import com.qualelin.module.home.model.bean.HomeBannerBean;
import com.qualelin.module.home.model.bean.HomeCardBean;
import com.qualelin.module.home.model.bean.HomeIconBean;
import com.qualelin.module.home.model.bean.ReqUnreadCount;
import com.qualelin.module.home.model.bean.RespActivityBean;
import com.qualelin.module.home.model.bean.RespActivityList;
import com.qualelin.module.home.model.bean.RespChuangMao;
import com.qualelin.module.home.model.bean.RespCommunity;
import com.qualelin.module.home.model.bean.RespExhibition;
import com.qualelin.module.home.model.bean.RespJournal;
import com.qualelin.module.home.model.bean.RespTopic;
import com.qualelin.module.home.model.bean.RespUCenter;
import com.qualelin.module.home.model.bean.VerifiedRoomBean;
import com.qualelin.module.home.model.request.HomeBannerParams;
import com.qualelin.module.home.model.request.HomeCardParams;
import com.qualelin.module.home.model.request.HomeIconParams;
import com.qualelin.module.home.model.request.HouseRecommendParams;
import com.qualelin.module.home.model.request.MemberIdentityParams;
import com.qualelin.module.home.model.request.MoreHomeIconParams;
import com.qualelin.module.home.model.request.RecentPickRoomParams;
import com.qualelin.module.home.model.request.ReqActivityList;
import com.qualelin.module.home.model.request.ReqChuangMao;
import com.qualelin.module.home.model.request.ReqRecommendWeChat;
import com.qualelin.module.home.model.request.ReqUCenter;
import com.qualelin.module.home.model.request.RespChuangMaoItem;
import com.qualelin.module.home.model.request.RespUnreadCount;
import com.qualelin.module.home.model.request.UpdateRecentPickRoomParams;
import com.qualelin.module.home.model.request.VerifiedRoomListParams;
import com.qualelin.module.home.serrvice.HomeFragmentServiceImpl;
import com.qualelin.module.home.view.adapter.ChuangMaoAdapter;
import com.qualelin.module.home.view.adapter.CommunityAdapter;
import com.qualelin.module.home.view.adapter.EventBannerAdapter;
import com.qualelin.module.home.view.adapter.ExhibitionAdapter;
import com.qualelin.module.home.view.adapter.HomeCardAdapter;
import com.qualelin.module.home.view.adapter.PeriodicalAdapter;
import com.qualelin.module.home.view.adapter.PleasureAdapter;
import com.qualelin.module.home.view.adapter.UCenterAdapter;
import com.qualelin.module.home.widget.DialogBonus;
import com.qualelin.module.home.widget.RecyclerViewPageChangeListenerHelper;
import com.qualelin.module.home.widget.SelectHousePop;
import com.qualelin.module.owner.infomation.model.UserInfoBean;
import com.qualelin.module.owner.infomation.model.request.UserInfoParams;
import com.qualelin.module.owner.infomation.service.UserInfoServiceImpl;
import com.qualelin.sdk.retrofit.BaseObserver;
import com.qualelin.sdk.theme.ThemeManager;
import com.networkbench.agent.impl.NBSAppAgent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.youth.banner.util.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 首页
 */

public class HomeFragment extends BaseFragment<ModuleHomeFragmentHomeBinding> implements OnRefreshListener {

    /**
     * The banner callback in getHomeData clears and refills homeBannerBeanList in place and then
     * notifies this adapter, instead of handing it a new list.
     */
    private EventBannerAdapter eventBannerAdapter;
    /**
     * Built over homeRecommendList, which the house-recommend callback refills in place before
     * calling notifyDataSetChanged on this adapter.
     */
    private EventBannerAdapter recommendAdapter;

    /**
     * Holds the general cards; the click handler set in initListener looks up the tapped card by
     * position in this adapter's data.
     */
    private HomeCardAdapter homeCardAdapter;
    /**
     * Receives the mall list from the getChuangMao callback through setNewInstance; no item click
     * listener is attached to it here.
     */
    private ChuangMaoAdapter mChuangMaoAdapter;
    /**
     * Filled from the getUCenter callback, which also shows or hides the surrounding layoutUplus
     * block.
     */
    private UCenterAdapter mUCenterAdapter;

    /**
     * Backs the paged list whose selected page decides which activity the play image shows and
     * opens.
     */
    private PleasureAdapter mPleasureAdapter;
    private ExhibitionAdapter mExhibitionAdapter;
    private PeriodicalAdapter mPeriodicalAdapter;

    /**
     * Shared by getAllHouseData, refreshVerifiedRoomBeanList and showPopWin. The popup receives
     * this same list, and its click handler indexes back into it by position, so both must stay in
     * the same order.
     */
    private List<VerifiedRoomBean> verifiedRoomBeanList = new ArrayList<>();
    private List<HomeBannerBean> homeBannerBeanList = new ArrayList<>();
    private List<HomeBannerBean> homeRecommendList = new ArrayList<>();
    private List<HomeCardBean.HomeCard> homeCardList = new ArrayList<>();

    /**
     * Activity currently shown in ivPlay. It is set by page selection or by the first activity in
     * formatActivityData, and it stays null until then, so tapping ivPlay before any activity
     * loads does nothing.
     */
    private RespActivityBean mRespActivityBean;
    /**
     * Kept from the getRecommendWeChat callback; a null response leaves the previous value. The
     * recommend "more" button only launches a mini program when this is non-null.
     */
    private RespWeChat mRespWeChat;

    private CommunityAdapter mCommunityAdapter;

    /**
     * Starts as "2" and is replaced in getHomeData by the stored identity's project status. It is
     * sent with the icon, banner, card and recommend requests, and jumpIcon compares it against
     * "2" for icons that require authentication.
     */
    private String projectStatus = "2";

    @Override
    protected int getMyTheme() {


        // The module theme follows the base fragment's light or dark flag; the same flag picks day
        // or night icon images and the scroll-tint colors.
        return isLightTheme() ? R.style.HomeModuleLightTheme : R.style.HomeModuleDarkTheme;
    }


    @Override
    protected ModuleHomeFragmentHomeBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attachToParent because the fragment machinery adds the returned root to
        // the container itself.
        return ModuleHomeFragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Registered here and unregistered in onDestroyView, so onGetHouse receives HouseEvents
        // only while the view exists.
        EventBus.getDefault().register(this);

        // The adapter is created over the still-empty list, so the banner shows nothing until the
        // banner request succeeds.
        eventBannerAdapter = new EventBannerAdapter(homeBannerBeanList);

        // The recommend banner below passes 1 as its last argument; only this events banner passes
        // 0.9.
        getBindingView().bannerEvents.setBannerGalleryEffect(22, 12, 0.9f);

        // Selected and normal indicator colors are both white, so the current page is
        // distinguished only by the selected width of 20 set below.
        getBindingView().bannerIndicator.getIndicatorConfig().setSelectedColor(getResources().getColor(R.color._FFFFFF));
        getBindingView().bannerIndicator.getIndicatorConfig().setNormalColor(getResources().getColor(R.color._FFFFFF));
        getBindingView().bannerIndicator.getIndicatorConfig().setSelectedWidth(20);

        getBindingView().bannerEvents.setIndicator(getBindingView().bannerIndicator, false);
        getBindingView().bannerEvents.setAdapter(eventBannerAdapter);


        recommendAdapter = new EventBannerAdapter(homeRecommendList);
        getBindingView().layoutRecommend.bannerRecommends.setBannerGalleryEffect(22, 12, 1);
        getBindingView().layoutRecommend.bannerRecommends.setAdapter(recommendAdapter);
        //init数据

        getBindingView().smartRefresh.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        getBindingView().rlvCard.setLayoutManager(linearLayoutManager);
        homeCardAdapter = new HomeCardAdapter();
        // With nested scrolling off, the card list does not consume scroll gestures itself, so the
        // enclosing scroll view scrolls the whole page.
        getBindingView().rlvCard.setNestedScrollingEnabled(false);

        getBindingView().rlvCard.setAdapter(homeCardAdapter);




        // The three equity images are loaded once while the widgets are built and are not touched
        // by refresh.
        setEquityPic();


        //社区文化
        LinearLayoutManager communityManager = new LinearLayoutManager(getContext());
        communityManager.setOrientation(RecyclerView.HORIZONTAL);
        getBindingView().layoutCommunity.lvCommunityList.setLayoutManager(communityManager);
        mCommunityAdapter = new CommunityAdapter();
        // One listener serves the community, pleasure, exhibition and periodical lists; it
        // branches on the tapped view's id to pick which adapter to index.
        mCommunityAdapter.setOnItemClickListener(mOnItemClickListener);
        getBindingView().layoutCommunity.lvCommunityList.setAdapter(mCommunityAdapter);

        //圈子商圈
        LinearLayoutManager shopManager = new LinearLayoutManager(getContext());
        shopManager.setOrientation(RecyclerView.HORIZONTAL);
        getBindingView().layoutShop.recyclerShop.setLayoutManager(shopManager);
        mChuangMaoAdapter = new ChuangMaoAdapter();
        getBindingView().layoutShop.recyclerShop.setAdapter(mChuangMaoAdapter);

        LinearLayoutManager uCenterManager = new LinearLayoutManager(getContext());
        uCenterManager.setOrientation(RecyclerView.HORIZONTAL);
        getBindingView().layoutUplus.recyclerUCenter.setLayoutManager(uCenterManager);
        mUCenterAdapter = new UCenterAdapter();
        getBindingView().layoutUplus.recyclerUCenter.setAdapter(mUCenterAdapter);


        //快乐玩耍
        initWidgetPleasure();

        //展览展会
        initWidgetExhibition();

        //电子期刊
        initWidgetPeriodical();

    }

    /**
     * 刷新页面数据
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // The stored user decides what a refresh can do. Without a recent pick room there is no
        // project or room code to query, so the refresh ends immediately. getRecentPickRoom also
        // calls this method directly, passing the refresh layout, after syncing the pick with the
        // server.
        UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);
        if (userEntity != null) {
            UserEntity.RecentPickRoom recentPickRoom = userEntity.getRecentPickRoom();
            if (recentPickRoom != null) {

                LogUtils.d("onRefresh---->" + recentPickRoom.getProjectName());
                getProjectStatus(recentPickRoom);
                // Returning here leaves the spinner running. It is ended later by getProjectStatus
                // on failure, or by the home-data callbacks with a 200 ms delay.
                return;
            }
        }
        // Reached when no user is stored or the user has no picked room; ending the refresh here
        // keeps the spinner from hanging.
        refreshLayout.finishRefresh();
    }

    /**
     * 初始化首页快乐玩耍
     */
    private void initWidgetPleasure() {

        // Horizontal manager so the pleasure activities scroll sideways as pages.
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        getBindingView().layoutPleasure.lvPleasureList.setLayoutManager(manager);
        mPleasureAdapter = new PleasureAdapter();
        mPleasureAdapter.setOnItemClickListener(mOnItemClickListener);

        // PagerSnapHelper settles the list on one item after each fling, which lets the listener
        // helper below report a selected page position.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(getBindingView().layoutPleasure.lvPleasureList);

        RecyclerViewPageChangeListenerHelper recyclerViewPageChangeListenerHelper = new RecyclerViewPageChangeListenerHelper(snapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The position comes from the snap helper and indexes straight into the adapter's
                // data to pick the activity for the play image.
                if (mPleasureAdapter.getDatas() != null) {
                    setPleasurePlayImage(mPleasureAdapter.getDatas().get(position));
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


            }
        });
        // The page listener is attached as a scroll listener, because page changes are derived
        // from scroll events on this list.
        getBindingView().layoutPleasure.lvPleasureList.addOnScrollListener(recyclerViewPageChangeListenerHelper);

        getBindingView().layoutPleasure.lvPleasureList.setAdapter(mPleasureAdapter);


    }

    /**
     * Remembers the activity so a tap on ivPlay opens its detail, and shows its image in ivPlay,
     * replacing the fixed picture loaded by getPlayPicUrl.
     */
    private void setPleasurePlayImage(RespActivityBean respActivityBean) {


        mRespActivityBean = respActivityBean;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // a page is selected.
        Glide.with(requireActivity()).load(mRespActivityBean.getImg()).into(getBindingView().layoutPleasure.ivPlay);
    }


    /**
     * 初始化 展览展会
     */
    private void initWidgetExhibition() {

        // Horizontal list for exhibitions; its clicks go through the shared item listener under
        // the itemExhibition id.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        getBindingView().layoutExhibition.lvExhibitionList.setLayoutManager(manager);
        mExhibitionAdapter = new ExhibitionAdapter();
        mExhibitionAdapter.setOnItemClickListener(mOnItemClickListener);
        getBindingView().layoutExhibition.lvExhibitionList.setAdapter(mExhibitionAdapter);
    }


    /**
     * 初始化 电子期刊
     */
    private void initWidgetPeriodical() {

        // Vertical scrolling is disabled on this manager, so the periodical list never scrolls on
        // its own and the outer scroll view moves the page instead.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Row clicks route through the shared item listener, which reads id, name and file from
        // the tapped journal.
        getBindingView().layoutPeriodical.lvPeriodicalList.setLayoutManager(manager);
        mPeriodicalAdapter = new PeriodicalAdapter();
        mPeriodicalAdapter.setOnItemClickListener(mOnItemClickListener);
        getBindingView().layoutPeriodical.lvPeriodicalList.setAdapter(mPeriodicalAdapter);
    }

    /**
     * The crop runs before the rounding, so the 18-pixel corners are cut on the final cropped
     * bitmap rather than on the source image.
     */
    private void setEquityPic() {

        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(18));

        // Glide.with(getContext()) uses the fragment's context here; all three loads share the
        // same crop-and-round options.
        Glide.with(getContext()).asBitmap().apply(options)
                .load("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2444125822,3602916613&fm=26&gp=0.jpg")
                .into(getBindingView().layoutEquity.ivFood);

        Glide.with(getContext()).asBitmap().apply(options)
                .load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1601667277860&di=430b2d65abf47a7bf03f33490180b40c&imgtype=0&src=http%3A%2F%2Fr.bstatic.com%2Fimages%2Fhotel%2Fmax1024x768%2F302%2F3028024.jpg")
                .into(getBindingView().layoutEquity.ivStay);


        Glide.with(getContext()).asBitmap().apply(options)
                .load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1601666549507&di=0b6fdb5e44e015f06554bf6fdb282ab4&imgtype=0&src=http%3A%2F%2F09imgmini.eastday.com%2Fmobile%2F20180921%2F20180921154424_239f0afdaa5dcc209299ea56ffd3ca6b_3.jpeg")
                .into(getBindingView().layoutEquity.ivTravel);

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each header view shares mOnClickListener, which tells them apart by view id.
        getBindingView().ivChangeTheme.setOnClickListener(mOnClickListener);
        getBindingView().tvProject.setOnClickListener(mOnClickListener);
        getBindingView().tvAddress.setOnClickListener(mOnClickListener);
        getBindingView().ivMessage.setOnClickListener(mOnClickListener);
        getBindingView().ivScan.setOnClickListener(mOnClickListener);
        getBindingView().layoutPleasure.ivPlay.setOnClickListener(mOnClickListener);
        // layoutShop, layoutGoHome and layoutUplus reuse the tvMoreRecommend id but get their own
        // listeners, so only this recommend button reaches the tvMoreRecommend branch of
        // mOnClickListener.
        getBindingView().layoutRecommend.tvMoreRecommend.setOnClickListener(mOnClickListener);


        // redirectType 2 routes natively through homeCardRoute using the card's type, detail id,
        // title and outside site; 1 opens its redirectUrl in a web view; any other value is
        // ignored.
        homeCardAdapter.setOnItemClickListener(((view, position) -> {
            HomeCardBean.HomeCard homeCard = homeCardAdapter.getDatas().get(position);
            if (homeCard != null) {
                if (homeCard.getRedirectType() == 2) {
                    HomeRouteUtil.homeCardRoute(homeCard.getType(), homeCard.getDetailId(), homeCard.getHomeTitle(), homeCard.getOutsideSite());
                } else if (homeCard.getRedirectType() == 1) {
                    HomeRouteUtil.routeWebView(homeCard.getRedirectUrl());
                }
            }
        }));


        getBindingView().layoutCommunity.tvMoreCommunity.setOnClickListener(mOnClickListener);
        getBindingView().layoutPeriodical.tvMorePeriodical.setOnClickListener(mOnClickListener);
        getBindingView().layoutExhibition.tvMoreExhibition.setOnClickListener(mOnClickListener);
        getBindingView().layoutPleasure.tvMorePleasure.setOnClickListener(mOnClickListener);

        // The shop and go-home "more" buttons both open the same "homeMall" page key.
        getBindingView().layoutShop.tvMoreRecommend.setOnClickListener(view -> HomeRouteUtil.routePage("homeMall"));
        getBindingView().layoutGoHome.tvMoreRecommend.setOnClickListener(view -> HomeRouteUtil.routePage("homeMall"));

        // The floating button always opens the bonus page; whether it is visible is decided by
        // showFloatButton from the identity type.
        getBindingView().btnFloat.setOnClickListener(view -> HomeRouteUtil.routePage("bonusIndexPage"));


        //滑动监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Tag 1 marks the bar as untinted, so the first scroll past the threshold starts the
            // fade-in.
            getBindingView().appBarLayout.setTag(1);

            getBindingView().scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // 150 pixels is the threshold. A scroll position of exactly 150 matches neither
                // branch and leaves the current state unchanged. Scrolling from 0 to 200 calls
                // setAppLayoutColor(true) on every scroll event, but the tag check lets only the
                // first one animate.
                if (scrollY > 150) {//滚动的比较多

                    setAppLayoutColor(true);
                } else if (scrollY < 150) {//还原初始
                    setAppLayoutColor(false);

                }

            });
        }

    }

    // tag 1:未变色，0:已变色
    private void setAppLayoutColor(boolean isChange) {

        // Target color for the tinted bar, matching the theme's window background.
        int colorId = isLightTheme() ? R.color.bg_window_light : R.color.bg_window_dark;

        if (isChange) {//滚动的比较多


            // The tag is read back through String.valueOf and parsed, and a missing tag counts as
            // 1. Only the untinted state animates and then flips the tag to 0, so scroll events at
            // 160, 170 and 180 start just one animation.
            if (1 == Integer.parseInt(getBindingView().appBarLayout.getTag() != null ? String.valueOf(getBindingView().appBarLayout.getTag()) : "1")) {
                // ObjectAnimator drives setBackgroundColor on the app bar. ArgbEvaluator blends
                // each color channel separately, so the fade passes through real intermediate
                // colors over 1000 ms.
                ValueAnimator colorAnimator = ObjectAnimator.ofInt(getBindingView().appBarLayout,
                        "backgroundColor",
                        getResources().getColor(R.color.transparent), getResources().getColor(colorId));
                colorAnimator.setDuration(1000);//颜色的过渡时间
                colorAnimator.setEvaluator(new ArgbEvaluator());
                colorAnimator.setRepeatMode(ValueAnimator.RESTART);
                colorAnimator.start();
                getBindingView().appBarLayout.setTag(0);

                // Only the light theme swaps the header text and icons once the bar is tinted; in
                // the dark theme they keep their current resources.
                if (isLightTheme()) {
                    getBindingView().tvProject.setTextColor(getResources().getColor(R.color.text_light));
                    getBindingView().tvProject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.module_home_ic_select_light, 0);
                    getBindingView().tvAddress.setTextColor(getResources().getColor(R.color.text_light));
                    getBindingView().ivScan.setImageResource(R.drawable.module_home_ic_scan_light);
                    getBindingView().ivMessage.setImageResource(R.drawable.module_home_ic_message_light);
                    getBindingView().ivChangeTheme.setImageResource(R.drawable.module_home_ic_change_theme_light_black);
                }

            }

        } else {//还原初始
            // Reverse of the tint: it runs only when the tag is 0 and fades from the window color
            // back to transparent, then sets the tag to 1.
            if (Integer.parseInt(getBindingView().appBarLayout.getTag() != null ? String.valueOf(getBindingView().appBarLayout.getTag()) : "1") == 0) {
                ValueAnimator colorAnimator = ObjectAnimator.ofInt(getBindingView().appBarLayout,
                        "backgroundColor",
                        getResources().getColor(colorId), getResources().getColor(R.color.transparent));
                colorAnimator.setDuration(1000);//颜色的过渡时间
                colorAnimator.setEvaluator(new ArgbEvaluator());
                colorAnimator.setRepeatMode(ValueAnimator.RESTART);
                colorAnimator.start();
                getBindingView().appBarLayout.setTag(1);
                // Restores the *_dark text colors and icon resources that the light theme uses
                // over the transparent bar, undoing the swap made when tinting.
                if (isLightTheme()) {
                    getBindingView().tvProject.setTextColor(getResources().getColor(R.color.text_dark));
                    getBindingView().tvProject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.module_home_ic_select_dark, 0);
                    getBindingView().tvAddress.setTextColor(getResources().getColor(R.color.text_dark));
                    getBindingView().ivScan.setImageResource(R.drawable.module_home_ic_scan_dark);
                    getBindingView().ivMessage.setImageResource(R.drawable.module_home_ic_message_dark);
                    getBindingView().ivChangeTheme.setImageResource(R.drawable.module_home_ic_change_theme_light);

                }
            }

        }
    }

    @Override
    protected void initData() {
        super.initData();

        // A stored user with a recent pick syncs that pick from the server; without one, a room is
        // chosen from the verified rooms. User info and the play picture are requested whether or
        // not anyone is logged in.
        UserEntity user = SharedPreUtils.get("User", UserEntity.class);
        if (user != null) {
            UserEntity.RecentPickRoom recentPickRoom = user.getRecentPickRoom();
            if (recentPickRoom != null) {
                LogUtils.d("initData---->" + recentPickRoom.getProjectName());
                getRecentPickRoom();
            } else {
                getAllHouseData();
            }


            // gHomeIsRegisterSource is a static flag that this fragment sets before showing the
            // dialog, so later initData calls in the same process skip it. Only a user whose
            // registerSource is 2 sees the binding notice.
            if (!PublicUtils.gHomeIsRegisterSource) {
                if (user.getRegisterSource() == 2) {
                    PublicUtils.gHomeIsRegisterSource = true;
                    DefaultDialog defaultDialog = new DefaultDialog(requireActivity());
                    defaultDialog.setTitle("温馨提示");
                    defaultDialog.setContent("为快速体验金茂荟APP服务功能，\n我们已帮您完成手机号与房产的绑定");
                    defaultDialog.setPositive("我已知晓", view -> {
                    });
                    defaultDialog.show();
                }
            }

        } else {
            LogUtils.i("用户没有登录");
        }

        // Runs even for a logged-out user; updateUserInfo then stops because there is no stored
        // token.
        getUserInfo();

        getPlayPicUrl();
    }

    //获取然后的所有的房产
    private void getAllHouseData() {

        // Unlike refreshVerifiedRoomBeanList, this request also decides the room, either by
        // sending the user to city selection or by picking the first verified room.
        HomeFragmentServiceImpl.getVerifiedRoomList((RxAppCompatActivity) requireActivity(), new VerifiedRoomListParams(), new BaseObserver<List<VerifiedRoomBean>>(getActivity()) {
            @Override
            public void onSuccess(List<VerifiedRoomBean> verifiedRoomBeans) {

                verifiedRoomBeanList.clear();
                verifiedRoomBeanList.addAll(verifiedRoomBeans);
                // With no verified rooms, city selection opens with isFirst set and fromeClass set
                // to this class name. onGetHouse later matches HouseEvent.getFromClass against the
                // same name, so the chosen house comes back here.
                if (verifiedRoomBeanList.isEmpty()) {
                    //跳转到去房产的城市
                    //跳转城市列表
                    ARouter.getInstance().build("/gethouse/view/CityActivity")
                            .withBoolean("isFirst", true)
                            .withString("fromeClass", getClass().getName())
                            .navigation();

                } else {
                    // The first verified room is the default. updateCurrHouse returns early when
                    // it already equals the stored pick, so no reload happens in that case.
                    VerifiedRoomBean verifiedRoomBean = verifiedRoomBeanList.get(0);//默认第一个

                    updateCurrHouse(verifiedRoomBean);
                }

            }
        });
    }

    /**
     * Fetches the member identity for the room code and stores it before calling setRoomInfo,
     * because getHomeData reads identity type and project status from that stored value. Success
     * does not end the refresh itself; the home-data callbacks do.
     */
    private void getProjectStatus(UserEntity.RecentPickRoom recentPickRoom) {

        HomeFragmentServiceImpl.getMemberIdentity((RxAppCompatActivity) requireActivity(), new MemberIdentityParams(recentPickRoom.getRoomCode()), new BaseObserver<UserMemberIdentityBean>(getActivity(), false) {
            @Override
            public void onSuccess(UserMemberIdentityBean result) {

                Log.i("getProjectStatus------>", result.getIdentityType());
                SharedPreUtils.put("member_identity_key", result);

                setRoomInfo(recentPickRoom);
            }

            @Override
            public void onFailed(int code, String error) {
                super.onFailed(code, error);
                getBindingView().smartRefresh.finishRefresh();
            }
        });
    }

    private void getHomeData(UserEntity.RecentPickRoom recentPickRoom) {

        // "7" is the identity type used when no identity has been stored. projectStatus keeps its
        // previous value in that case, starting from "2".
        String identityType = "7";

        UserMemberIdentityBean userMemberIdentityBean = SharedPreUtils.get("member_identity_key", UserMemberIdentityBean.class);

        if (userMemberIdentityBean != null) {
            identityType = userMemberIdentityBean.getIdentityType();

            projectStatus = userMemberIdentityBean.getProjectStatus();
        }

        //获取 icon
        HomeFragmentServiceImpl.getHomeIconList((RxAppCompatActivity) requireActivity(), new HomeIconParams(recentPickRoom.getProjectCode(), projectStatus), new BaseObserver<HomeIconBean>(getActivity(), false) {
            @Override
            public void onSuccess(HomeIconBean result) {
                getBindingView().smartRefresh.finishRefresh(200);
                setIconData(result);

            }

            @Override
            public void onFailed(int code, String error) {
                super.onFailed(code, error);

                getBindingView().smartRefresh.finishRefresh(200);
            }
        });
//        获取请求更多功能icon
        HomeFragmentServiceImpl.getMoreHomeIconList((RxAppCompatActivity) requireActivity(), new MoreHomeIconParams(recentPickRoom.getProjectCode(), projectStatus), new BaseObserver<List<HomeIconBean.IconBean>>(getActivity(), false) {
            @Override
            public void onSuccess(List<HomeIconBean.IconBean> result) {
                downIcon_all.clear();
                downIcon_all.addAll(result);
            }
        });


//获取卡片信息
        HomeFragmentServiceImpl.getHomeCardList((RxAppCompatActivity) requireActivity(), new HomeCardParams(recentPickRoom.getProjectCode(), recentPickRoom.getRoomCode(), identityType, projectStatus), new BaseObserver<HomeCardBean>(getActivity(), false) {
            @Override
            public void onSuccess(HomeCardBean result) {
                getBindingView().smartRefresh.finishRefresh(200);
                if (result != null) {

                    setCardViewData(result);
                }

            }
        });
//获取Banner信息
        HomeFragmentServiceImpl.getHomeBannerList((RxAppCompatActivity) requireActivity(), new HomeBannerParams(recentPickRoom.getProjectCode(), projectStatus), new BaseObserver<List<HomeBannerBean>>(getActivity(), false) {
            @Override
            public void onSuccess(List<HomeBannerBean> result) {
                getBindingView().smartRefresh.finishRefresh(200);
                homeBannerBeanList.clear();
                homeBannerBeanList.addAll(result);
                eventBannerAdapter.notifyDataSetChanged();

                if (homeBannerBeanList.size() > 0) {
                    getBindingView().bannerEvents.setVisibility(View.VISIBLE);
                    getBindingView().bannerIndicator.setVisibility(View.VISIBLE);
                } else {
                    getBindingView().bannerEvents.setVisibility(View.GONE);
                    getBindingView().bannerIndicator.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
//获取精彩活动
        getActivityList(recentPickRoom.getCityCode(), recentPickRoom.getProjectCode());
//获取话题社区
        getTopic();
//获取置业足迹
        HomeFragmentServiceImpl.getHouseRecommendList((RxAppCompatActivity) requireActivity(), new HouseRecommendParams(projectStatus),
                new BaseObserver<List<HomeBannerBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(List<HomeBannerBean> result) {
                        getBindingView().smartRefresh.finishRefresh(200);
                        LogUtils.i("2---->" + result.size());
                        homeRecommendList.clear();
                        homeRecommendList.addAll(result);
                        recommendAdapter.notifyDataSetChanged();

                        if (homeRecommendList.isEmpty()) {
                            getBindingView().layoutRecommend.getRoot().setVisibility(View.GONE);
                        } else {
                            getBindingView().layoutRecommend.getRoot().setVisibility(View.VISIBLE);
                        }


                    }

                });

        // A count above zero shows the number on the badge, so 3 shows "3". Zero, a negative count
        // or a null response hide the badge.
        HomeFragmentServiceImpl.getUnreadCount((RxAppCompatActivity) requireActivity(), new ReqUnreadCount(), new BaseObserver<RespUnreadCount>(getActivity(), false) {
            @Override
            public void onSuccess(RespUnreadCount respUnreadCount) {
                if (respUnreadCount != null) {
                    if (respUnreadCount.getCount() > 0) {
                        getBindingView().tvBadgeTops.setText(String.valueOf(respUnreadCount.getCount()));
                        getBindingView().tvBadgeTops.setVisibility(View.VISIBLE);
                    } else {

                        getBindingView().tvBadgeTops.setVisibility(View.GONE);
                    }

                } else {
                    getBindingView().tvBadgeTops.setVisibility(View.GONE);

                }
            }
        });

        // The response is only stored here; it is used when the recommend "more" button is tapped.
        HomeFragmentServiceImpl.getRecommendWeChat((RxAppCompatActivity) requireActivity(), new ReqRecommendWeChat(), new BaseObserver<RespWeChat>(getActivity(), false) {
            @Override
            public void onSuccess(RespWeChat respWeChat) {
                if (respWeChat != null) {
                    mRespWeChat = respWeChat;

                }


            }
        });

        // Any non-null response shows the go-home block. Service entries fill at most the three
        // image views in order, so five entries use the first three. With two entries, imageView3
        // keeps whatever image and listener it had before.
        HomeFragmentServiceImpl.getChuangMao((RxAppCompatActivity) requireActivity(), new ReqChuangMao(), new BaseObserver<RespChuangMao>(getActivity(), false) {
            @Override
            public void onSuccess(RespChuangMao respChuangMao) {
                if (respChuangMao != null) {
                    getBindingView().layoutGoHome.getRoot().setVisibility(View.VISIBLE);

                    if (respChuangMao.getService() != null) {
                        ImageView[] imageViews = {getBindingView().layoutGoHome.imageView1,
                                getBindingView().layoutGoHome.imageView2, getBindingView().layoutGoHome.imageView3};

                        for (int i = 0; i < respChuangMao.getService().size() && i < imageViews.length; i++) {

                            ImageView imageView = imageViews[i];
                            RespChuangMaoItem item = respChuangMao.getService().get(i);
                            Glide.with(requireActivity()).load(item.getImgUrl()).into(imageView);
                            // item is a fresh local on each pass of the loop, so each image's
                            // click navigates to its own route.
                            imageView.setOnClickListener(v -> ARouter.getInstance().build(item.getRoute()).navigation());

                        }

                    }
                    if (respChuangMao.getMall() != null) {

                        mChuangMaoAdapter.setNewInstance(respChuangMao.getMall());

                    }
                } else {
                    getBindingView().layoutGoHome.getRoot().setVisibility(View.GONE);
                }

            }
        });

        // A non-null response shows the block, fills the list and, when a "more" entry is present,
        // points layoutUplus.tvMoreRecommend at its redirect URL through routeYouZanWeb.
        HomeFragmentServiceImpl.getUCenter((RxAppCompatActivity) requireActivity(), new ReqUCenter(recentPickRoom.getProjectCode()), new BaseObserver<RespUCenter>(getActivity(), false) {
            @Override
            public void onSuccess(RespUCenter respUCenter) {
                if (respUCenter != null) {
                    getBindingView().layoutUplus.getRoot().setVisibility(View.VISIBLE);

                    if (respUCenter.getList() != null) {
                        mUCenterAdapter.setNewInstance(respUCenter.getList());
                    }
                    if (respUCenter.getMore() != null) {

                        getBindingView().layoutUplus.tvMoreRecommend.setOnClickListener(view -> HomeRouteUtil.routeYouZanWeb(respUCenter.getMore().getRedirectUrl()));

                    }
                } else {
                    getBindingView().layoutUplus.getRoot().setVisibility(View.GONE);

                }

            }
        });


        // The bonus dialog is considered only when the static gHomeIsShowDialog flag is false and
        // the identity type is "7", and the activity must not be destroyed. Both of its buttons
        // reveal the floating button afterwards. Otherwise the button is visible exactly when the
        // identity type is "7".
        if (!PublicUtils.gHomeIsShowDialog && "7".equals(identityType)) {

            if (!PublicUtils.isDestroy(getActivity())) {

                DialogBonus.get(getActivity()).
                        setSubmitListener(v -> {

                            showFloatButton(true);
                            //详细规则
                            HomeRouteUtil.routePage("bonusIndexPage");

                        }).setCloseListener(v -> showFloatButton(true)).show();
            }

        } else {
            showFloatButton("7".equals(identityType));
        }


    }


    /**
     * The animated drawable is loaded into the button even when it is hidden, so it is ready
     * whenever the button becomes visible.
     */
    private void showFloatButton(boolean show) {

        getBindingView().btnFloat.setVisibility(show ? View.VISIBLE : View.GONE);

        Glide.with(this).load(R.drawable.module_home_btn_float_gif).centerCrop().into(getBindingView().btnFloat);
    }


    private void getTopic() {

    }


    private void initTopicItemView(RespTopic topic) {

    }

    /**
     * Copies only the profile fields into the stored user, leaving the token and recent pick room
     * as stored. It stops if there is no stored user or the token is empty. Afterwards it sets the
     * NBSAppAgent user identifier to the member id and the JPush alias to the mobile number; the
     * alias result is only logged.
     */
    private void updateUserInfo(UserInfoBean userInfoBean) {

        if (userInfoBean == null) {
            return;
        }

        UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);

        if (userEntity == null || TextUtils.isEmpty(userEntity.getToken())) {
            return;
        }
        userEntity.setMobile(userInfoBean.getMobile());
        userEntity.setSex(userInfoBean.getSex());
        userEntity.setAvatarUrl(userInfoBean.getAvatarUrl());
        userEntity.setEmail(userInfoBean.getEmail());
        userEntity.setRegisterDays(userInfoBean.getRegisterDays());
        userEntity.setUserName(userInfoBean.getUserName());
        userEntity.setCertificateList(userInfoBean.getCertificateList());
        SharedPreUtils.put("User", userEntity);
        Log.i("alias----->", "--" + userEntity.getMobile());

        NBSAppAgent.setUserIdentifier(userEntity.getMemberId());

        JPushInterface.setAlias(requireActivity(), userEntity.getMobile(), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

                Log.i("alias---gotResult-->", i + "---" + s);

            }
        });
    }


    /**
     * Only refreshes the list shown by the house popup; unlike getAllHouseData it never changes
     * the selected room.
     */
    private void refreshVerifiedRoomBeanList() {
        HomeFragmentServiceImpl.getVerifiedRoomList((RxAppCompatActivity) requireActivity(), new VerifiedRoomListParams(), new BaseObserver<List<VerifiedRoomBean>>(getActivity(), false) {
            @Override
            public void onSuccess(List<VerifiedRoomBean> verifiedRoomBeans) {

                verifiedRoomBeanList.clear();
                verifiedRoomBeanList.addAll(verifiedRoomBeans);
            }
        });
    }

    /**
     * Each resume refreshes the popup list and syncs the recent pick from the server, and that
     * sync always leads into onRefresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshVerifiedRoomBeanList();
        getRecentPickRoom();
    }

    /**
     * A non-null pick is written into the stored user before onRefresh, so the refresh uses the
     * server's choice. A null pick or a failure still refreshes with whatever is already stored.
     * If the server returns a pick but no user is stored, nothing happens.
     */
    private void getRecentPickRoom() {

        HomeFragmentServiceImpl.getRecentPickRoom((RxAppCompatActivity) requireActivity(), new RecentPickRoomParams(), new BaseObserver<UserEntity.RecentPickRoom>(getActivity(), false) {
            @Override
            public void onSuccess(UserEntity.RecentPickRoom recentPickRoom) {

                if (recentPickRoom != null) {
                    UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);
                    if (userEntity != null) {
                        userEntity.setRecentPickRoom(recentPickRoom);
                        SharedPreUtils.put("User", userEntity);
                        onRefresh(getBindingView().smartRefresh);
                    }


                } else {
                    onRefresh(getBindingView().smartRefresh);
                }

            }

            @Override
            public void onFailed(int code, String error) {
                super.onFailed(code, error);
                onRefresh(getBindingView().smartRefresh);
            }
        });

    }

    /**
     * Only a RESULT_OK result for REQUEST_CODE_SCAN with data is handled. The HmsScan parcelable
     * under "scanResult" supplies the raw scanned text, which scanRoutePage turns into navigation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN) {
                HmsScan obj = data.getParcelableExtra("scanResult");
                if (obj != null && !TextUtils.isEmpty(obj.getOriginalValue())) {
                    String result = obj.getOriginalValue();
                    if (!TextUtils.isEmpty(result)) {
                        HomeRouteUtil.scanRoutePage(result);
                    }

                }
            }
        }
    }


    /**
     * Shows a fixed picture in ivPlay until an activity is chosen. It returns early when the
     * fragment has no context, because Glide.with needs one.
     */
    private void getPlayPicUrl() {

        Context context = getContext();
        if (context == null) {
            return;
        }


        Glide.with(context)
                .load("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3277095630,2965550267&fm=26&gp=0.jpg")
                .into(getBindingView().layoutPleasure.ivPlay);


    }

    /**
     * Only the success path is handled; on failure the four activity sections keep their previous
     * visibility and data.
     */
    private void getActivityList(String cityCode, String projectCode) {

        ReqActivityList req = new ReqActivityList(cityCode, projectCode);

        HomeFragmentServiceImpl.getActivityList((RxAppCompatActivity) requireActivity(), req, new BaseObserver<RespActivityList>(getActivity(), false) {
            @Override
            public void onSuccess(RespActivityList result) {

                formatActivityData(result);

            }
        });

    }

    //设置activity数据
    private void formatActivityData(RespActivityList result) {
        if (result != null) {


            //展示社区活动 community
            if (result.getCommunity() != null && !result.getCommunity().isEmpty()) {

                getBindingView().layoutCommunity.getRoot().setVisibility(View.VISIBLE);

                mCommunityAdapter.setDatas(result.getCommunity());
            } else {
                getBindingView().layoutCommunity.getRoot().setVisibility(View.GONE);
            }
//             展示活动展览 exhibition
            if (result.getExhibition() != null && !result.getExhibition().isEmpty()) {

                getBindingView().layoutExhibition.getRoot().setVisibility(View.VISIBLE);

                mExhibitionAdapter.setDatas(result.getExhibition());
            } else {
                getBindingView().layoutExhibition.getRoot().setVisibility(View.GONE);
            }
//             电子期刊 journal
            if (result.getJournal() != null && !result.getJournal().isEmpty()) {

                getBindingView().layoutPeriodical.getRoot().setVisibility(View.VISIBLE);
                mPeriodicalAdapter.setDatas(result.getJournal());
            } else {
                getBindingView().layoutPeriodical.getRoot().setVisibility(View.GONE);
            }
//             快乐玩耍 activity
            if (result.getActivity() != null && !result.getActivity().isEmpty()) {

                getBindingView().layoutPleasure.getRoot().setVisibility(View.VISIBLE);
                if (mRespActivityBean == null) {
                    setPleasurePlayImage(result.getActivity().get(0));
                }

                mPleasureAdapter.setDatas(result.getActivity());
            } else {
                getBindingView().layoutPleasure.getRoot().setVisibility(View.GONE);
            }

        } else {
            getBindingView().layoutCommunity.getRoot().setVisibility(View.GONE);

            getBindingView().layoutExhibition.getRoot().setVisibility(View.GONE);

            getBindingView().layoutPeriodical.getRoot().setVisibility(View.GONE);

            getBindingView().layoutPleasure.getRoot().setVisibility(View.GONE);


        }

    }

    /**
     * A null result is ignored, leaving the stored user unchanged.
     */
    private void getUserInfo() {
        UserInfoServiceImpl.getUserInfo((RxAppCompatActivity) requireActivity(), new UserInfoParams(), new BaseObserver<UserInfoBean>(getActivity(), false) {
            @Override
            public void onSuccess(UserInfoBean result) {
                if (result != null) {
                    updateUserInfo(result);
                }

            }
        });
    }


    /**
     * The repair card appears only when it has an order number, and the pay card only when it has
     * a total amount. The general card list is replaced on each call and hidden when empty.
     */
    private void setCardViewData(HomeCardBean result) {

        //维修卡片
        HomeCardBean.HomeRepair homeRepair = result.getRepair();


        if (homeRepair != null && !TextUtils.isEmpty(homeRepair.getOrderNo())) {
            getBindingView().layoutRepairs.llRoot.setVisibility(View.VISIBLE);
            getBindingView().layoutRepairs.llRoot.setOnClickListener(v -> {
                // Only a state of 100000010 opens the evaluation screen, keyed as repairCode. Any
                // other state opens the repair detail, keyed as sourceId. Both use the same order
                // number.
                if (homeRepair.getState() == 100000010) {
                    //已完成则跳到评价
                    ARouter.getInstance().build("/repairs/view/EvaluationActvity")
                            .withString("repairCode", homeRepair.getOrderNo())
                            .navigation();

                } else {
                    ARouter.getInstance().build("/repairs/view/DetailActivity")
                            .withString("sourceId", homeRepair.getOrderNo())
                            .navigation();


                }
            });
            getBindingView().layoutRepairs.tvTitle.setText(homeRepair.getDesc());
            getBindingView().layoutRepairs.tvTimeDes.setText(homeRepair.getTimeDesc());
            getBindingView().layoutRepairs.tvTime.setText(homeRepair.getTime());
            getBindingView().layoutRepairs.tvCode.setText(homeRepair.getOrderNoDesc());
        } else {
            getBindingView().layoutRepairs.llRoot.setVisibility(View.GONE);
        }

        //缴费卡片
        HomeCardBean.HomeRecharge homeRecharge = result.getRecharge();

        if (homeRecharge != null && !TextUtils.isEmpty(homeRecharge.getTotalAmount())) {
            getBindingView().layoutPayCost.llRoot.setVisibility(View.VISIBLE);

            // The route string is passed to ARouter exactly as written.
            getBindingView().layoutPayCost.llRoot.setOnClickListener(v -> ARouter.getInstance().build("/paycost//view/MyBillsActivity").navigation());
            // Each amount is parsed as a double, with empty text treated as "0", and formatted
            // with home_paycost_unit_format. For example, "12.5" becomes 12.5 in that format.
            getBindingView().layoutPayCost.tvCost.setText(getString(R.string.home_paycost_unit_format, Double.parseDouble(TextUtils.isEmpty(homeRecharge.getTotalAmount()) ? "0" : homeRecharge.getTotalAmount())));

            // tvCode shows the wyAmount value and tvTime shows the lvAmount value, each formatted
            // the same way as the total.
            getBindingView().layoutPayCost.tvCode.setText(getString(R.string.home_paycost_unit_format, Double.parseDouble(TextUtils.isEmpty(homeRecharge.getWyAmount()) ? "0" : homeRecharge.getWyAmount())));

            getBindingView().layoutPayCost.tvTime.setText(getString(R.string.home_paycost_unit_format, Double.parseDouble(TextUtils.isEmpty(homeRecharge.getLvAmount()) ? "0" : homeRecharge.getLvAmount())));
        } else {
            getBindingView().layoutPayCost.llRoot.setVisibility(View.GONE);
        }


        //通用卡片
        homeCardList.clear();
        // Clearing first means a refresh replaces the previous cards instead of appending to them.
        homeCardList.addAll(result.getCard());
        if (homeCardList.isEmpty()) {
            getBindingView().rlvCard.setVisibility(View.GONE);
        } else {
            getBindingView().rlvCard.setVisibility(View.VISIBLE);
            homeCardAdapter.setDatas(homeCardList);
        }


    }


    /**
     * 动态设置首页功能图标
     *
     * @param iconData
     */

    private List<HomeIconBean.IconBean> downIcon_all = new ArrayList<>();

    /**
     * The top row shows at most four icons. The bottom row shows at most four plus a synthetic
     * "more" cell whenever the server sends four or more, so six bottom icons become five cells
     * and three stay three. Each cell has weight 1 and the weight sum equals the cell count, so
     * cells share the row width equally. A null list leaves its row untouched.
     */
    private void setIconData(HomeIconBean iconData) {
        // Inflation and image loading below both go through getActivity(), so the method stops
        // once the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        List<HomeIconBean.IconBean> topIcon = iconData.getTopIcon();
        List<HomeIconBean.IconBean> downIcon = iconData.getDownIcon();


        if (topIcon != null) {

            // subList gives a view of the first four icons, so extra top icons are dropped.
            if (topIcon.size() > 4) {
                topIcon = topIcon.subList(0, 4);
            }

            if (topIcon.size() == 0) {
                getBindingView().layoutFunctions0.setVisibility(View.GONE);

            } else {
                getBindingView().layoutFunctions0.setVisibility(View.VISIBLE);
            }


            LinearLayout.LayoutParams layoutParamsAll = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParamsAll.weight = 1;


            // Existing cells are removed first so that repeated refreshes do not stack duplicate
            // icons.
            getBindingView().layoutFunctions0.removeAllViews();
            getBindingView().layoutFunctions0.setWeightSum(topIcon.size());


            for (HomeIconBean.IconBean icon : topIcon) {
                // The cell is inflated without a parent, so its layout parameters are set
                // explicitly before it is added to the row.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.module_home_widget_home_ico, null);
                ((TextView) view.findViewById(R.id.tv_title)).setText(icon.getIconName());
                ImageView viewById = view.findViewById(R.id.iv_icon);

                // The day image is used in the light theme and the night image otherwise.
                Glide.with(getActivity()).asBitmap().
                        load(isLightTheme() ? icon.getDayImgUrl() : icon.getNightImgUrl()).into(viewById);
                view.setOnClickListener(v -> jumpIcon(icon));
                view.setLayoutParams(layoutParamsAll);
                getBindingView().layoutFunctions0.addView(view);
            }
        }


        if (downIcon != null) {



            // The condition is at least four, so exactly four server icons also get the extra
            // "more" cell, making five.
            if (downIcon.size() >= 4) {

                downIcon = downIcon.subList(0, 4);
                // The synthetic cell is recognized only by id 1000. With jumpType 2, jumpIcon
                // opens the all-functions screen for it, and the loop below gives it a local
                // drawable instead of a server image.
                HomeIconBean.IconBean homeIconFake = new HomeIconBean.IconBean();

                homeIconFake.setId(1000);
                homeIconFake.setJumpType(2);
                homeIconFake.setIconName(getString(R.string.module_home_card_more));
                downIcon.add(homeIconFake);


            }


            if (downIcon.size() == 0) {
                getBindingView().layoutFunctions1.setVisibility(View.GONE);
                // Returning here is harmless because the bottom row is the last thing this method
                // builds.
                return;
            } else {
                getBindingView().layoutFunctions1.setVisibility(View.VISIBLE);
            }

            LinearLayout.LayoutParams layoutParamsAll = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParamsAll.weight = 1;


            getBindingView().layoutFunctions1.removeAllViews();
            getBindingView().layoutFunctions1.setWeightSum(downIcon.size());


            for (HomeIconBean.IconBean icon : downIcon) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.module_home_widget_home_ico_down, null);
                ((TextView) view.findViewById(R.id.tv_title)).setText(icon.getIconName());
                ImageView viewById = view.findViewById(R.id.iv_icon);

                // Server icons load their themed URL; the synthetic cell loads the bundled light
                // or dark "more" drawable.
                if (icon.getId() != 1000) {
                    Glide.with(getActivity()).asBitmap().
                            load(isLightTheme() ? icon.getDayImgUrl() : icon.getNightImgUrl()).into(viewById);
                } else {
                    Glide.with(getActivity()).asBitmap().
                            load(isLightTheme() ?
                                    R.drawable.module_home_ic_function_more_light
                                    : R.drawable.module_home_ic_function_more_dark)
                            .into(viewById);
                }


                view.setOnClickListener(v -> jumpIcon(icon));
                view.setLayoutParams(layoutParamsAll);
                getBindingView().layoutFunctions1.addView(view);
            }
        }
    }

    /**
     * 跳转首页icon点击事件
     *
     * @param icon
     */
    private void jumpIcon(HomeIconBean.IconBean icon) {
        // jumpType 2 routes natively, 1 opens a web page through routeWeb, and 3 opens a mini
        // program using the icon's WxAppPageDTO. Any other jump type does nothing.
        if (icon == null) {
            return;
        }

        if (icon.getJumpType() == 2) {
            if (icon.getId() == 1000) {
                Intent intent = new Intent(getContext(), AllFunctionsActivity.class);
                // The list filled by getMoreHomeIconList is passed whole, as a Serializable extra,
                // to AllFunctionsActivity.
                intent.putExtra("functions", (Serializable) downIcon_all);
                startActivity(intent);
            } else {
                // Authentication 0 routes directly. Authentication 1 routes too, except when
                // projectStatus is "2" and the stored identity type is "7", which shows the
                // certificate prompt instead. For example, authentication 1 with status "2" and
                // identity "7" prompts, while the same icon with identity "3" routes.
                if (icon.getAuthentication() == 0) {
                    RoutePage homeIconRedirectVo = new RoutePage(1, icon.getJumpUrl(), true);
                    HomeRouteUtil.routePage(homeIconRedirectVo);
                } else if (icon.getAuthentication() == 1 && "2".equals(projectStatus)) {

                    UserMemberIdentityBean user = SharedPreUtils.get("member_identity_key", UserMemberIdentityBean.class);
                    if (user != null && "7".equals(user.getIdentityType())) {
                        PublicUtils.showCertificate(getContext());
                    } else {
                        RoutePage homeIconRedirectVo = new RoutePage(1, icon.getJumpUrl(), true);
                        HomeRouteUtil.routePage(homeIconRedirectVo);
                    }

                } else {
                    RoutePage homeIconRedirectVo = new RoutePage(1, icon.getJumpUrl(), true);
                    HomeRouteUtil.routePage(homeIconRedirectVo);
                }


            }
        } else if (icon.getJumpType() == 1) {
            RoutePage homeIconRedirectVo = new RoutePage(1, icon.getJumpUrl(), icon.getJumpType(), true);
            HomeRouteUtil.routeWeb(homeIconRedirectVo);
        } else if (icon.getJumpType() == 3) {
            RespWeChat respWeChat = icon.getWxAppPageDTO();
            RoutePage homeIconRedirectVo = new RoutePage(1, icon.getJumpUrl(), icon.getJumpType(), true);
            HomeRouteUtil.routeWX(getActivity(), homeIconRedirectVo, respWeChat);
        }
    }

    /**
     * Dispatches header and section clicks by view id; ids not listed are ignored.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i1 = v.getId();
            if (i1 == R.id.ivChangeTheme) {
                if (getActivity() != null) {
                    // After switching the theme, an empty String is posted on the default
                    // EventBus. This class's only subscriber takes a HouseEvent, so it does not
                    // receive that post itself.
                    ThemeManager.switchTheme(getActivity().getApplication());

                    EventBus.getDefault().post("");
                }


            } else if (i1 == R.id.tvAddress || i1 == R.id.tvProject) { //显示房产的popwin
                // Both the project name and the room address open the same house selection popup.
                showPopWin();
            } else if (i1 == R.id.ivMessage) {
                //跳转到我的消息
                ARouter.getInstance().build("/message/view/MessagesActivity").navigation();
            } else if (i1 == R.id.tvMoreCommunity) {//更多社区活动
                //跳转城市社区列表页面
                HomeRouteUtil.routePage("association");
            } else if (i1 == R.id.tvMorePleasure) {
                //跳转到快乐玩耍列表
                HomeRouteUtil.routePage("activityRegister");

            } else if (i1 == R.id.tvMorePeriodical) {//跳转电子期刊
                ARouter.getInstance().build("/NeighborhoodLife/ElectronicJournalsActivity").navigation();
            } else if (i1 == R.id.tvMoreExhibition) {//跳转展览展会
                ARouter.getInstance().build("/NeighborhoodLife/ChildrenPaintingActivity").navigation();

            } else if (i1 == R.id.ivScan) {//扫描
                // The scanner opens only after permissions are granted; its result comes back
                // through onActivityResult.
                scan();
            } else if (i1 == R.id.ivPlay) {

                // The activity detail uses whichever activity the play image currently shows.
                if (mRespActivityBean != null) {
                    ARouter.getInstance().build("/NeighborhoodLife/ActivityDetailsActivity").withString("detailId", mRespActivityBean.getId()).navigation();
                }


            } else if (i1 == R.id.tvMoreRecommend) {
                if (mRespWeChat != null) {
                    WeChat.launchMiniProgram(getActivity(), mRespWeChat);
                }


            }

        }
    };

    /**
     * 扫描
     */
    private static final int REQUEST_CODE_SCAN = 1111;

    /**
     * RxPermissions emits true only when both the camera and storage permissions are granted, so a
     * partial grant does not open the scanner. The scan screen is started for REQUEST_CODE_SCAN,
     * the code onActivityResult checks.
     */
    private void scan() {
        new RxPermissions(this)
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe((granted) -> {
                    if (granted) {
                        ARouter.getInstance().build("/base/view/ScanActivity").navigation(getActivity(), REQUEST_CODE_SCAN);
                    }
                });

    }


    /**
     * The tapped view's id selects which adapter the position belongs to. The whole community item
     * and its tvGo button open the same association detail, and the pleasure item and its tvApply
     * button open the same activity detail.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            int i = view.getId();
            if (i == R.id.itemCommunity) {//跳转社区详情
                RespCommunity bean = mCommunityAdapter.getDatas().get(position);

                ARouter.getInstance().build("/NeighborhoodLife/AssociationDetailsActivity").withString("detailId", bean.getId()).navigation();

            } else if (i == R.id.tvGo) {


                RespCommunity respCommunity = mCommunityAdapter.getDatas().get(position);
                ARouter.getInstance().build("/NeighborhoodLife/AssociationDetailsActivity").withString("detailId", respCommunity.getId()).navigation();


            } else if (i == R.id.itemPeriodical) {

                // Journals pass their id, name and file to the reader screen, not just the id.
                RespJournal bean = mPeriodicalAdapter.getDatas().get(position);
                ARouter.getInstance().build("/NeighborhoodLife/JournalsActivity")
                        .withString("detailId", bean.getId())
                        .withString("title", bean.getName())
                        .withString("url", bean.getFile())
                        .navigation();


            } else if (i == R.id.itemExhibition) {

                RespExhibition bean = mExhibitionAdapter.getDatas().get(position);
                ARouter.getInstance().build("/NeighborhoodLife/ExhibitionDetailsActivity").withString("detailId", bean.getId()).navigation();
            } else if (i == R.id.tvApply || i == R.id.itemPleasure) {
                //报名跳转详情时对应的activity
                RespActivityBean bean = mPleasureAdapter.getDatas().get(position);
                ARouter.getInstance().build("/NeighborhoodLife/ActivityDetailsActivity").withString("detailId", bean.getId()).navigation();

            }


        }


    };


    /**
     * 更新服务器的选择房产
     *
     * @param recentPickRoom
     */
    private void updateRecentPickRoom(UserEntity.RecentPickRoom recentPickRoom) {

        // The identity type sent is the stored one, or an empty string when none is stored.
        // Because onGetHouse and updateCurrHouse call this before getProjectStatus, it is whatever
        // was stored for the previously selected room.
        UserMemberIdentityBean userMemberIdentityBean = SharedPreUtils.get("member_identity_key", UserMemberIdentityBean.class);

        UpdateRecentPickRoomParams updateRecentPickRoomParams = new UpdateRecentPickRoomParams(
                recentPickRoom.getCityCode(), recentPickRoom.getCityName(), recentPickRoom.getProjectCode(), recentPickRoom.getProjectName(), recentPickRoom.getRoomCode(),
                recentPickRoom.getRoomName(), recentPickRoom.getBuildCode(), recentPickRoom.getBuildName(), recentPickRoom.getMasterHouseId(), recentPickRoom.getMasterProjectId(), userMemberIdentityBean != null ? userMemberIdentityBean.getIdentityType() : "");

        // The server's reply is not used; the screen reloads through getProjectStatus
        // independently of this call.
        HomeFragmentServiceImpl.updateRecentPickRoom((RxAppCompatActivity) requireActivity(), updateRecentPickRoomParams, new BaseObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String result) {
                //选择房产成功

            }
        });
    }

    /**
     * Shows the project and room names in the header, then loads all home data for that room; a
     * null pick does nothing.
     */
    private void setRoomInfo(UserEntity.RecentPickRoom recentPickRoom) {

        if (recentPickRoom == null) {
            return;
        }

        //设置到view
        getBindingView().tvProject.setText(recentPickRoom.getProjectName());

        getBindingView().tvAddress.setText(recentPickRoom.getRoomName());
        //获取数据

        getHomeData(recentPickRoom);


    }

    /**
     * Only events whose fromClass equals this class name are handled, which is the value sent to
     * city selection in getAllHouseData. Choosing the room already stored is ignored. Otherwise
     * ten fields are copied, the pick is saved locally and on the server, and the screen reloads.
     * With no stored user nothing changes.
     */
    @Subscribe
    public void onGetHouse(HouseEvent houseEvent) {


        if (!houseEvent.getFromClass().equals(this.getClass().getName())) {
            return;
        }

        HouseEntity houseEntity = houseEvent.getHouseEntity();

        Log.i("onGetHouse------>", houseEntity.getRoomCode() + "--" + houseEntity.getProjectCode());


        UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);

        if (userEntity != null) {

            UserEntity.RecentPickRoom recentPickRoom = userEntity.getRecentPickRoom();
            if (recentPickRoom == null) {
                recentPickRoom = new UserEntity.RecentPickRoom();

            }

            // A freshly created pick has no codes, so this comparison is false and the new house
            // is applied. The house must match on both project code and room code to be skipped.
            if (houseEntity.getProjectCode().equals(recentPickRoom.getProjectCode()) && houseEntity.getRoomCode().equals(recentPickRoom.getRoomCode())) {
                return;
            }

            recentPickRoom.setCityCode(houseEntity.getCityCode());
            recentPickRoom.setCityName(houseEntity.getCityName());
            recentPickRoom.setProjectCode(houseEntity.getProjectCode());
            recentPickRoom.setProjectName(houseEntity.getProjectName());
            recentPickRoom.setRoomCode(houseEntity.getRoomCode());
            recentPickRoom.setRoomName(houseEntity.getRoomName());
            recentPickRoom.setBuildName(houseEntity.getBuildName());
            recentPickRoom.setBuildCode(houseEntity.getBuildCode());
            recentPickRoom.setMasterHouseId(houseEntity.getMasterHouseId());
            recentPickRoom.setMasterProjectId(houseEntity.getMasterProjectId());

            userEntity.setRecentPickRoom(recentPickRoom);
            SharedPreUtils.put("User", userEntity);


            //更新服务器

            updateRecentPickRoom(recentPickRoom);
            getProjectStatus(recentPickRoom);


        }


    }

    /**
     * Applies the same steps as onGetHouse, but from a verified room. It serves both the default
     * first-room choice and the popup selection, and returns early when that room is already the
     * stored pick.
     */
    private void updateCurrHouse(VerifiedRoomBean verifiedRoomBean) {
        UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);

        if (userEntity != null) {

            UserEntity.RecentPickRoom recentPickRoom = userEntity.getRecentPickRoom();
            if (recentPickRoom == null) {
                recentPickRoom = new UserEntity.RecentPickRoom();

            }

            if (verifiedRoomBean.getProjectCode().equals(recentPickRoom.getProjectCode()) && verifiedRoomBean.getRoomCode().equals(recentPickRoom.getRoomCode())) {
                return;
            }

            recentPickRoom.setCityCode(verifiedRoomBean.getCityCode());
            recentPickRoom.setCityName(verifiedRoomBean.getCityName());
            recentPickRoom.setProjectCode(verifiedRoomBean.getProjectCode());
            recentPickRoom.setProjectName(verifiedRoomBean.getProjectName());
            recentPickRoom.setRoomCode(verifiedRoomBean.getRoomCode());
            recentPickRoom.setRoomName(verifiedRoomBean.getRoomName());
            recentPickRoom.setBuildCode(verifiedRoomBean.getBuildCode());
            recentPickRoom.setBuildName(verifiedRoomBean.getBuildName());
            recentPickRoom.setMasterHouseId(verifiedRoomBean.getMasterHouseId());
            recentPickRoom.setMasterProjectId(verifiedRoomBean.getMasterProjectId());

            userEntity.setRecentPickRoom(recentPickRoom);
            SharedPreUtils.put("User", userEntity);
            //updateServer
            updateRecentPickRoom(recentPickRoom);

            getProjectStatus(recentPickRoom);


        }
    }

    /**
     * Marks as selected each verified room whose room code and project code both match the stored
     * pick, and clears the mark on all others. Without a stored pick, the previous marks stay. A
     * popup tap selects the room through updateCurrHouse, and "more house" routes to
     * "certificatePage"; both dismiss the popup first.
     */
    private void showPopWin() {

        SelectHousePop selectHousePop = new SelectHousePop(getContext());
        selectHousePop.setPopWinTitle("选择您的房产");

        UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);

        if (userEntity != null) {

            UserEntity.RecentPickRoom recentPickRoom = userEntity.getRecentPickRoom();
            if (recentPickRoom != null) {
                for (VerifiedRoomBean verifiedRoomBean : verifiedRoomBeanList) {
                    if (verifiedRoomBean.getRoomCode().equals(recentPickRoom.getRoomCode())
                            && verifiedRoomBean.getProjectCode().equals(recentPickRoom.getProjectCode())) {
                        verifiedRoomBean.setSelect(true);
                    } else {
                        verifiedRoomBean.setSelect(false);
                    }
                }
            }

        }


        selectHousePop.setItems(verifiedRoomBeanList);
        selectHousePop.setOnItemClickListener((adapter, view, position) -> {
            updateCurrHouse(verifiedRoomBeanList.get(position));
            selectHousePop.dismiss();
        });

        selectHousePop.setOnViewCallBack(new SelectHousePop.OnViewCallBack() {
            @Override
            public void onMoreHouse() {
                selectHousePop.dismiss();

                HomeRouteUtil.routePage("certificatePage");

            }
        });
        // The popup is anchored to the fragment's root view.
        selectHousePop.show(getBindingView().getRoot());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Mirrors the registration in initWidget, so HouseEvents stop arriving once the view is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
