/*
 * Hosts a four-tab community-life screen: a ViewPager of child fragments obtained by route, linked
 * to a SlidingTabLayout whose selected title is enlarged and underlined with a drawable. Tab taps
 * and page swipes both go through choosePosition, which restyles the titles and records the index
 * in oldPosition and in the fragment arguments under "JMNeighborhoodType". Each time the fragment
 * is shown again, onHiddenChanged moves to the index stored in the arguments, then loads basic
 * data and resolves the current property from preferences. When that property differs from the
 * last one seen, it is saved and each child page reloads its data.
 */
package com.qualelin.neighborhoodlife.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.listener.NlBasicDataFromAliListener;
import com.qualelin.neighborhoodlife.ui.adapter.TabsPagerAdapter;
import com.qualelin.neighborhoodlife.utils.NlSharedPreferencesUtils;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.qualelin.sdk.data.UserInfoEntity;
import com.qualelin.sdk.data.UserMemberIdentityBean;
import com.qualelin.sdk.data.VerifiedRoomBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * description：社区生活页
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = NeighborhoodLifeFragment.PATH)
public class NeighborhoodLifeFragment extends NlBaseFragment {
    private static final String TAG = "AllFragment";
    /**
     * 页面路由标签
     */
    public static final String PATH = "/NeighborhoodLife/AllFragment";
    public NBSTraceUnit _nbs_trace;
    //切换的fragment
    private ArrayList<Fragment> list;
    //viewPager适配器
    private TabsPagerAdapter adapter;
    //tab选中的设置
    private Drawable tabDrawable;
    //当前选中标识
    private int oldPosition = 0;
    //上次选中的房产
    private VerifiedRoomBean oldRoom;
    /**
     * ui
     */
    private ImageView ivTop;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private RelativeLayout rlBg;

    /**
     * Loads tabDrawable before building the view because initTabLayout and choosePosition attach
     * it under the selected title; setCompoundDrawables draws a drawable with its existing bounds,
     * so without setBounds it would have zero size.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The tracing calls bracket view creation; the view comes from the base class setLayout
        // with this fragment's layout.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.NeighborhoodLifeFragment", container);
        //选中文字类型设置
        tabDrawable = getResources().getDrawable(R.drawable.nl_tab_bg1);
        // 这一步必须要做,否则不会显示.
        tabDrawable.setBounds(0, 0, 200, 20);
        View view = setLayout(inflater, container, R.layout.nl_fragment_neighborhood_life);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.NeighborhoodLifeFragment");
        return view;
    }

    /**
     * Runs when a transaction shows or hides this fragment; work is done only on showing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //选中对应下标
            Bundle bundle = getArguments();
            if (bundle != null) {
                // getInt returns 0 when the key is absent, so missing arguments select the first
                // tab.
                int position = bundle.getInt("JMNeighborhoodType");
                if (position != oldPosition) {
                    // setCurrentItem normally fires onPageSelected and so choosePosition, which
                    // restyles the titles; setPosition then records the index either way.
                    viewPager.setCurrentItem(position);
                    setPosition(position);
                }
            }
            // Only onSuccess acts; onError leaves room, roomList and the child pages untouched.
            getBasicDataFromAli(new NlBasicDataFromAliListener() {
                @Override
                public void onSuccess() {
                    Gson gson = new Gson();
                    // The saved room list is a JSON string, read with an empty default when
                    // nothing was saved.
                    String jsonStr = NlSharedPreferencesUtils.getString("VerifiedRoomBeanList", "");
                    Type type = new TypeToken<List<VerifiedRoomBean>>() {
                    }.getType();
                    // Because gson is a Gson, the instrumented fromJson branch is taken; either
                    // way the JSON becomes a list of VerifiedRoomBean, cast to a raw ArrayList.
                    roomList = (ArrayList) (!(gson instanceof Gson) ? gson.fromJson(jsonStr, type)
                            : NBSGsonInstrumentation.fromJson((Gson) gson, jsonStr, type));
                    recentPickRoom = NlSharedPreferencesUtils.getObject("RecentPickRoom", UserInfoEntity.RecentPickRoom.class);
                    if (roomList.size() > 0) {
                        // Adds each room name to projectList and picks as room the entry whose
                        // roomCode equals the recent pick; with duplicate codes, the last match
                        // wins.
                        for (VerifiedRoomBean verifiedRoomBean : roomList) {
                            projectList.add(verifiedRoomBean.roomName);
                            if (recentPickRoom.roomCode.equals(verifiedRoomBean.roomCode)) {
                                room = verifiedRoomBean;

                            }
                        }
                    }

                    // When room is still unset, a VerifiedRoomBean is built from the recent pick
                    // so there is always a current property.
                    if (room == null) {
                        UserMemberIdentityBean userMemberIdentityBean = NlSharedPreferencesUtils.getObject("UserMemberIdentityBean", UserMemberIdentityBean.class);
                        //roomList 中没有 recentPickRoom 时补充进去
                        VerifiedRoomBean verifiedRoomBean = new VerifiedRoomBean();
                        verifiedRoomBean.projectName = recentPickRoom.projectName;
                        verifiedRoomBean.projectCode = recentPickRoom.projectCode;
                        verifiedRoomBean.buildName = recentPickRoom.buildName;
                        verifiedRoomBean.buildCode = recentPickRoom.buildCode;
                        verifiedRoomBean.roomName = recentPickRoom.roomName;
                        verifiedRoomBean.roomCode = recentPickRoom.roomCode;
                        verifiedRoomBean.cityCode = recentPickRoom.cityCode;
                        verifiedRoomBean.cityName = recentPickRoom.cityName;
                        // identityType is held as a string here; Integer.parseInt throws
                        // NumberFormatException if it is not a plain integer.
                        verifiedRoomBean.identityType = Integer.parseInt(userMemberIdentityBean.identityType);
                        room = verifiedRoomBean;
                        // Appending the synthesized room keeps roomList consistent with room.
                        roomList.add(verifiedRoomBean);
                    }
                    // Refreshes only on a property change: on the first success oldRoom is null,
                    // so it always refreshes; afterwards codes "A" then "B" refresh, "A" then "A"
                    // does nothing.
                    if (oldRoom == null || !oldRoom.roomCode.equals(room.roomCode)) {
                        oldRoom = room;
                        // The chosen room is saved under "room" before the child pages reload.
                        NlSharedPreferencesUtils.putObject("room", room);
                        //当前房产刷新页面
                        for (Fragment fragment : list) {
                            if (fragment instanceof ActivityRegistrationFragment) {
                                ((ActivityRegistrationFragment) fragment).getDataFirst();
                            } else if (fragment instanceof AssociationFragment) {
                                ((AssociationFragment) fragment).getDataFirst();
                            } else if (fragment instanceof MarvellousFragment) {
                                ((MarvellousFragment) fragment).getDataFirst();
                            } else if (fragment instanceof TopicSquareFragment) {
                                ((TopicSquareFragment) fragment).getDataFirst();
                            }
                        }
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Views are bound first; the pager must have its adapter before initTabLayout, because
     * setViewPager reads titles from it.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        rlBg = view.findViewById(R.id.nl_rl_fragment_neighborhood_life);
        ivTop = view.findViewById(R.id.nl_iv_fragment_neighborhood_life);
        tabLayout = view.findViewById(R.id.nl_stl_fragment_neighborhood_life);
        viewPager = view.findViewById(R.id.nl_vp_fragment_neighborhood_life);
        initViewPager();
        initTabLayout();
    }

    /**
     * Depends on the views bound in initView; the selected title is re-enlarged because theming
     * leaves text size unchanged.
     */
    @Override
    public void initTheme() {
        super.initTheme();
        rlBg.setBackgroundResource(NlThemeManager.getCurrentThemeRes(getActivity(), R.color.nl_bg_list_page));
        ivTop.setBackgroundResource(NlThemeManager.getCurrentThemeRes(getActivity(), R.drawable.nl_bg));
        tabLayout.setTextSelectColor(getActivity().getResources().getColor(NlThemeManager.getCurrentThemeRes(getActivity(), R.color.nl_white)));
        tabLayout.setTextUnselectColor(getActivity().getResources().getColor(NlThemeManager.getCurrentThemeRes(getActivity(), R.color.nl_tv_signup_title)));
        tabLayout.getTitleView(oldPosition).setTextSize(18);
    }

    /**
     * 选择对应位置
     */
    private void choosePosition(int position) {
        // Example moving from tab 0 to tab 2: title 0 returns to 14 and loses its drawable, title
        // 2 grows to 18 and gains tabDrawable, and the negative padding pulls the drawable up
        // under the text. The equality guard makes repeated calls for the same index no-ops.
        if (position != oldPosition) {
            tabLayout.getTitleView(oldPosition).setTextSize(14);
            tabLayout.getTitleView(oldPosition).setCompoundDrawables(null, null, null, null);
            tabLayout.getTitleView(position).setTextSize(18);
            tabLayout.getTitleView(position).setCompoundDrawables(null, null, null, tabDrawable);
            tabLayout.getTitleView(position).setCompoundDrawablePadding(-30);
            setPosition(position);
        }
    }


    /**
     * tab切换效果
     */
    OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        // Tab taps also move the linked pager, so both listeners can report one change; whichever
        // arrives second finds position equal to oldPosition and does nothing.
        @Override
        public void onTabSelect(int position) {
            choosePosition(position);

        }

        // Tapping the current tab changes nothing.
        @Override
        public void onTabReselect(int position) {

        }
    };

    /**
     * viewPage切换效果
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The tracing enter and exit calls wrap the shared choosePosition handling of swipes.
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            choosePosition(position);
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * List order fixes tab indices: 0 topic square, 1 marvellous, 2 activity registration, 3
     * association; these indices are what "JMNeighborhoodType" holds. Each cast throws
     * ClassCastException if a route yields another type.
     */
    private void initViewPager() {
        list = new ArrayList<>();
        list.add((TopicSquareFragment) ARouter.getInstance().build("/NeighborhoodLife/TopicSquareFragment").navigation());
        list.add((MarvellousFragment) ARouter.getInstance().build("/NeighborhoodLife/MarvellousFragment").navigation());
        list.add((ActivityRegistrationFragment) ARouter.getInstance().build("/NeighborhoodLife/ActivityRegistrationFragment").navigation());
        list.add((AssociationFragment) ARouter.getInstance().build("/NeighborhoodLife/AssociationFragment").navigation());
        // Child pages are managed by the child fragment manager, tying them to this fragment's
        // lifecycle.
        adapter = new TabsPagerAdapter(getChildFragmentManager(), getActivity(), list);
        // A limit equal to the page count keeps all four pages alive off screen instead of
        // destroying them.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

    }

    /**
     * 初始化tab
     */
    private void initTabLayout() {
        // The built-in indicator is hidden with height 0; the selected tab is marked instead by
        // larger text and tabDrawable.
        tabLayout.setTextsize(14);
        tabLayout.setTabWidth(90f);
        tabLayout.setPadding(15, 0, 15, 0);
        tabLayout.setTabPadding(0);
        tabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.nl_white));
        tabLayout.setTextUnselectColor(getActivity().getResources().getColor(R.color.nl_tv_signup_title));
        tabLayout.setIndicatorHeight(0);
        tabLayout.setViewPager(viewPager);
        // Styles the tab at oldPosition, which is 0 on first build, as selected before any
        // listener is attached.
        tabLayout.setCurrentTab(oldPosition);
        tabLayout.getTitleView(oldPosition).setTextSize(18);
        tabLayout.getTitleView(oldPosition).setCompoundDrawables(null, null, null, tabDrawable);
        tabLayout.getTitleView(oldPosition).setCompoundDrawablePadding(-30);
        tabLayout.setOnTabSelectListener(tabSelectListener);
    }

    /**
     * Replaces the arguments with a bundle holding only the index, so onHiddenChanged reads back
     * the last tab shown; setArguments throws IllegalStateException once the fragment's state is
     * saved.
     */
    private void setPosition(int position) {
        oldPosition = position;
        Bundle bundle = new Bundle();
        bundle.putInt("JMNeighborhoodType", oldPosition);
        setArguments(bundle);
    }

    /**
     * The lifecycle overrides from here on only wrap the superclass calls with tracing start, end,
     * pause and resume hooks.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.NeighborhoodLifeFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.NeighborhoodLifeFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.NeighborhoodLifeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.qualelin.neighborhoodlife.ui.fragment.NeighborhoodLifeFragment");
    }

    /**
     * Reports the visibility hint to tracing before passing it on.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
